package mtools.appupdate.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.zennolin.software.R;

import mtools.appupdate.Preference;

/**
 * The launcher: shows the app's icon and name, re-applies the stored language, then opens the main
 * screen.
 */
public class ZennoLinSplash extends AppCompatActivity {
    private static final long SPLASH_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoreFragment.setLanguage(this, new Preference(this).getPosition());
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ZennoLinSplash.this, MainActivityV2.class));
                finish();
            }
        }, SPLASH_TIME);
    }
}
