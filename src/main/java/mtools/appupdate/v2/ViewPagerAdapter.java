/*
 * Supplies three fixed pages to a ViewPager: settings at position 0, home at 1 and more at 2.
 */
package mtools.appupdate.v2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private HomeFragment homeFragment = new HomeFragment();
    private MoreFragment moreFragment = new MoreFragment();
    private SettingFragment settingFragment = new SettingFragment();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Any position other than 0 or 1 returns moreFragment; getCount keeps positions within 0
        // to 2.
        return position == 0 ? settingFragment : position == 1 ?  homeFragment : moreFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
