package mtools.appupdate.v2;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.serviceprovider.Utils;

import com.zennolin.software.R;

/**
 * Home's banner pages: the pending-update count, then the more-apps banner.
 */
public class HomePagerAdapter extends PagerAdapter {
    private Activity activity;
    /**
     * -1 until updateAppList hands a count; the first page then asks the user to look for updates.
     */
    private int count = -1;

    public HomePagerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void updateAppList(Activity activity, int count) {
        this.activity = activity;
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.home_pager_page, container, false);
        TextView text = page.findViewById(R.id.pagerText);
        ImageView image = page.findViewById(R.id.pagerImage);
        if (position == 0) {
            image.setVisibility(View.GONE);
            text.setText(count < 0 ? activity.getString(R.string.pager_check_updates)
                    : activity.getString(R.string.pager_pending, count));
        } else {
            text.setVisibility(View.GONE);
            image.setImageResource(R.drawable.moreapp);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Utils().moreApps(activity);
                }
            });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a new count.
        return POSITION_NONE;
    }
}
