// A stand-in for the maker's SDK: remotely configured values, here plain defaults.
package app.adshandler;

public class DataHub {

    /** Banner pager interval in milliseconds. */
    public static String ETC_2 = "10000";
}
