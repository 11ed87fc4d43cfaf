/*
 * Builds the after-purchase view. It inflates the layout and fills the centred pending-updates
 * label from the update-app list stored in Preference: an instruction text when the list is empty,
 * and a count of packages otherwise.
 */
package mtools.appupdate.v2.callrado;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolin.software.R;

import mtools.appupdate.Preference;

public class HomeStaticFragment
{

    public View afterPurchaseView(Activity activity, LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.after_purchase_view, container, false);
        Preference preference = new Preference(activity);
        if (view != null) {
            System.out.println("in here log 3 " + preference.getUpdateApps().size());
            TextView tv_Pending = view.findViewById(R.id.tv_Pending);
            tv_Pending.setGravity(Gravity.CENTER);

            // An empty list selects the instruction text. A list of three packages gives "3 apps"
            // with "pending update found on play store" on the next line.
            if (preference.getUpdateApps().size() == 0) {
                tv_Pending.setText("Click on All Pending Updates to get pending update app list");
            } else {
                tv_Pending.setText(preference.getUpdateApps().size() + " apps \n pending update found on play store");
            }
        }

        return view;
    }


}
