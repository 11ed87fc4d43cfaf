/*
 * Shows a full-screen prompt with a shaking icon, two buttons and a native ad view that slides in
 * from the side. A click on the icon passes the activity to Utils.moreApps, and both buttons just
 * finish the activity. The ad view is added half a second after onCreate through a Handler on the
 * main thread.
 */
package mtools.appupdate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adshandler.AHandler;
import app.serviceprovider.Utils;

import com.zennolin.software.R;

public class AdPromptActivity extends AppCompatActivity{
	
	private TextView btn_cancel,btn_exit;
	private LinearLayout layoutTop,layoutBottom;
	private Animation anim;
	private Context context;
	private AHandler aHandler;
	private ImageView icon;

    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, because Android throws
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.adprompt);

        aHandler = new AHandler();

		icon = findViewById(com.smaato.soma.R.id.icon);
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils serviceProvider = new Utils();
				serviceProvider.moreApps(AdPromptActivity.this);
			}
		});

		Animation shakeAnim = AnimationUtils.loadAnimation(this, app.pnd.adshandler.R.anim.shake);
		icon.setAnimation(shakeAnim);
		
		btn_cancel = findViewById(R.id.Btn_Cancel);
		btn_exit = findViewById(R.id.Btn_Exit);
		
		layoutTop = findViewById(R.id.layoutTop);
		// Raising layoutTop draws it above its siblings in the same parent.
		layoutTop.bringToFront();
		
		layoutBottom = findViewById(R.id.layoutBottom);
		anim = AnimationUtils.loadAnimation(this, R.anim.right_to_left);
		// The animation is set on layoutBottom just before the ad view is added, 500 ms after
		// onCreate. The runnable is never removed, so it still runs if the activity finishes
		// first.
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run() {
				layoutBottom.setAnimation(anim);
                layoutBottom.addView(aHandler.showNativeLarge(AdPromptActivity.this));
            }
			
		},500);
		
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AdPromptActivity.this.finish();
			}
		});
		btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AdPromptActivity.this.finish();
			}
		});
	}

	

}
