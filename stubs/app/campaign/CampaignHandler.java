// A stand-in for the maker's SDK: campaigns do nothing here.
package app.campaign;

import android.app.Activity;

public class CampaignHandler {

    private static CampaignHandler instance;

    private CampaignHandler() {
    }

    public static synchronized CampaignHandler getInstance() {
        if (instance == null) {
            instance = new CampaignHandler();
        }
        return instance;
    }

    /** Starts a campaign: nothing to do; the second argument (a listener, may be null) is unused. */
    public void initCampaign(Activity activity, Object listener) {
    }
}
