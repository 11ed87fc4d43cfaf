// A stand-in for the maker's SDK: the keys of push/deep-link routing (distinct ignoring case).
package app.fcm;

public class MapperUtils {

    public static final String keyValue = "key_value";
    public static final String mapperType = "mapper_type";

    public static final String DL_KEY_UPDATE_FOUND = "dl_update_found";
    public static final String DL_KEY_DOWNLOAD_APP = "dl_download_app";
    public static final String DL_KEY_SYSTEM_APP = "dl_system_app";
    public static final String DL_SETTING = "dl_setting";
    public static final String DL_OS_Update = "dl_os_update";
    public static final String LAUNCH_SPLASH = "launch_splash";

    public static final String gcmAppLaunch = "gcm_app_launch";
    public static final String gcmRemoveAds = "gcm_remove_ads";
    public static final String gcmFeedbackApp = "gcm_feedback_app";
    public static final String gcmMoreApp = "gcm_more_app";
    public static final String gcmRateApp = "gcm_rate_app";
    public static final String gcmShareApp = "gcm_share_app";
}
