/*
 * Wraps the app's default SharedPreferences in named getters and setters for timestamps, feature
 * switches, language, do-not-disturb times and a cached campaign response. Each setter puts one
 * value into the single Editor taken in the constructor and commits it at once, so the value is
 * written before the setter returns. Each getter reads one key with a fixed default that stands
 * for the unset state, such as 0 for a time or true for most switches. The only call order needed
 * is to build an instance with a Context first.
 */
package mtools.appupdate.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.campaign.CampaignConstant;

public class SoftwarePreference {
	/**
	 * These keys live in the app-wide default preferences file, so each must stay unique among
	 * everything else written there; renaming a key loses the value saved under the old name.
	 */
	private static final String KEY_BATT_DRAIN = "bat_drain";
	private static final String KEY_LOW_ALERT = "low_alert";
	private static final String KEY_FULL_ALERT = "full_alert";
	private static final String KEY_HIGH_CACHE = "high_cache";
	private static final String KEY_HIGH_MEM = "high_mem";
	private static final String KEY_HIGH_JUNK = "high_junk";
	private static final String KEY_DND = "_dnd_";
	private static final String KEY_END_TIME = "_end_time_";
	private static final String KEY_START_TIME = "_start_time_";
	private static final String BATTERY_KEY = "battery";
	private static final String RAM_KEY = "ram";
	private static final String STORAGE_KEY = "storage";
	private static final String CACHE_KEY = "cache";
	private static final String JUNK_KEY = "junk";
	private static final String TEMP_KEY = "temp";
	private static final String IMAGE_DUPLICATE_KEY = "image_duplicate";
	private static final String KEY_SPLASH = "splash";
	private static final String KEY_IMAGE = "image";
	private static final String KEY_NAME = "me";
	/**
	 * Created once in the constructor and reused; every setter commits right after its put, so no
	 * pending edit carries over into the next call.
	 */
	private SharedPreferences.Editor editor;
	private Context context;

	private static final String  KEY_ENABLESERVICE = "misssmsValue";
	private static final String KEY_BATTERY = "_battery";
	private static final String KEY_RAM = "_ram";
	private static final String KEY_STORAGE = "_storage";
	private static final String KEY_CACHE = "_cache";
	private static final String KEY_JUNK = "_junk";
	private static final String KEY_TEMP = "_temp";
	private static final String KEY_IMAGEDUPLICATE = "_image";
	private static final String KEY_SPINNER = "spinner";
	private static final String KEY_LANG = "Language";
	private static final String KEY_NEW_APP_ALERT= "new_app_alert";
	private static final String KEY_IMG_DUP_ALERT= "img_dup_alert";
	private CampaignConstant campaignConstant;

	private SharedPreferences preferences;

	public SoftwarePreference(Context con) {
		context = con;
		// Opens the app's default preferences file, which is shared with any other code that opens
		// it the same way.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();
		// Used only by getCampResponse, to supply its default value.
		campaignConstant = new CampaignConstant(con);

	}

	public long getLastExitTime() {
		// Returns 0 when no exit time has ever been stored.
		return preferences.getLong("_exitTime_", 0);
	}

	public void setLastTimeStamp(long time) {

		editor.putLong("_exitTime_", time);
		// commit writes to disk synchronously, so a caller on the main thread is blocked for the
		// duration of that write.
		editor.commit();
	}

	//*******enable service Function*******//

	public void setenableService(boolean status) {

		editor.putBoolean(KEY_ENABLESERVICE, status);
		editor.commit();
	}
	public boolean getenableService() {

		// Defaults to true, so the service counts as enabled until it is explicitly turned off.
		return preferences.getBoolean(KEY_ENABLESERVICE, true);

	}
	public long getLastRamExitTime() {
		return preferences.getLong("_exit_ram_Time_", 0);
	}

	public void setLastRamTimeStamp(long time) {

		editor.putLong("_exit_ram_Time_", time);
		editor.commit();
	}

	public long getLastCPUExitTime() {
		return preferences.getLong("_exit_cpu_Time_", 0);
	}

	public void setLastCPUTimeStamp(long time) {

		editor.putLong("_exit_cpu_Time_", time);
		editor.commit();
	}

	public void setCreateShort(boolean preference) {
		editor.putBoolean("IS_ICON_CREATED", preference);
		editor.commit();

	}

	public boolean getCreateShort() {
		// Returns true until a value has been stored.
		return preferences.getBoolean("IS_ICON_CREATED", true);

	}

	
	public void saveLocal(String lang) {
		editor.putString(KEY_LANG, lang);
		editor.commit();
	}

	
	public String loadLocale() {
		// Stores only the language name and falls back to English; the spinner index is kept under
		// a separate key through setPosition, and nothing here keeps the two in step.
		return preferences.getString(KEY_LANG, "English");
	}

	//********Function for Language set To spinner..***********//
	public void setPosition(int position) {
		editor.putInt(KEY_SPINNER, position);
		editor.commit();
	}

	public int getPosition() {
		// Returns 0, the first spinner entry, when no position has been saved.
		return preferences.getInt(KEY_SPINNER, 0);
	}

	//***********Battery Entries******************//
	public long getLastBatteryTime() {
		// This getter and the matching ones below, for RAM, storage, cache, junk, temp and
		// duplicate images, each return 0 until their setter has stored a time.
		return preferences.getLong(BATTERY_KEY, 0);
	}

	public void setLastBatteryTime(long time) {
		editor.putLong(BATTERY_KEY, time);
		editor.commit();
	}
	//***********Ram Entries******************//

	public long getLastRAMTime() {
		return preferences.getLong(RAM_KEY, 0);
	}

	public void setLastRAMTime(long storageTime) {
		editor.putLong(RAM_KEY, storageTime);
		editor.commit();
	}
	//********Storage Entries......***********//

	public long getLastStorageTime() {
		return preferences.getLong(STORAGE_KEY, 0);
	}

	public void setLastStorageTime(long storageTime) {
		editor.putLong(STORAGE_KEY, storageTime);
		editor.commit();
	}

	public long getLastCacheTime() {
		return preferences.getLong(CACHE_KEY, 0);
	}

	public void setLastCacheTime(long storageTime) {
		editor.putLong(CACHE_KEY, storageTime);
		editor.commit();
	}
	//********Clean Junk Entries......***********//

	public long getLastJunkTime() {
		return preferences.getLong(JUNK_KEY, 0);
	}

	public void setLastJunkTime(long storageTime) {
		editor.putLong(JUNK_KEY, storageTime);
		editor.commit();
	}
	//********Clean Temp Files Entries......***********//

	public long getLastTempTime() {
		return preferences.getLong(TEMP_KEY, 0);
	}

	public void setLastTempTime(long storageTime) {
		editor.putLong(TEMP_KEY, storageTime);
		editor.commit();
	}

	//********Clean Image Duplicate Entries......***********//

	public long getLastImageDupTime() {
		return preferences.getLong(IMAGE_DUPLICATE_KEY, 0);
	}

	public void setLastImageDupTime(long storageTime) {
		editor.putLong(IMAGE_DUPLICATE_KEY, storageTime);
		editor.commit();
	}

	//***************SplashScreen Facebook Profile..****************//
	public boolean getsplashScreen() {
		// Returns false until set, unlike the notification switches, which default to true.
		return preferences.getBoolean(KEY_SPLASH, false);
	}

	public void setsplashScreen(boolean check) {
		editor.putBoolean(KEY_SPLASH, check);
		editor.commit();
	}

	public boolean getFacebookImage() {
		return preferences.getBoolean(KEY_IMAGE, false);
	}

	public void setFacebookImage(boolean albumsimage) {
		editor.putBoolean(KEY_IMAGE, albumsimage);
		editor.commit();
	}

	public String getFacebookName() {
		// Falls back to "Me" when no name has been saved.
		return preferences.getString(KEY_NAME, "Me");
	}

	public void setFacebookName(String check) {
		editor.putString(KEY_NAME, check);
		editor.commit();
	}


	//***********Dnd Mode Entries.........**********//


	//*********Start time.....***********//
	public void setStartTime(String start) {
		editor.putString(KEY_START_TIME, start);
		editor.commit();
	}

	public String getStartTime() {
		// Times are kept as strings. The defaults, a start of 22:00 and an end of 08:00, put the
		// start after the end, so the default window crosses midnight.
		return preferences.getString(KEY_START_TIME, "22:00");
	}
	//*********End time.....***********//
	public void setEndTime(String end) {
		editor.putString(KEY_END_TIME, end);
		editor.commit();
	}

	public String getEndTime() {
		return preferences.getString(KEY_END_TIME, "08:00");
	}
	//*********Dnd Mode Status.............***********//
	public void setDNDService(boolean status) {
		editor.putBoolean(KEY_DND, status);
		editor.commit();
	}

	public boolean getDNDService() {
		// Do-not-disturb defaults to on.
		return preferences.getBoolean(KEY_DND, true);
	}

	//********** Notification Entries Start................. **************//
	public void setLowPowerSwitch(boolean status){
		editor.putBoolean(KEY_LOW_ALERT, status);
		editor.commit();
	}
	public boolean getLowPowerSwitch(){
		// Every notification switch from here down defaults to true, so each alert counts as on
		// until it is explicitly turned off.
		return preferences.getBoolean(KEY_LOW_ALERT, true);
	}
	public void setBatteryChargeSwitch(boolean status){
		editor.putBoolean(KEY_FULL_ALERT, status);
		editor.commit();
	}
	public boolean getBatteryChargeSwitch(){
		return preferences.getBoolean(KEY_FULL_ALERT, true);
	}
	public void setBatteryDrainSwitch(boolean status){
		editor.putBoolean(KEY_BATT_DRAIN, status);
		editor.commit();
	}
	public boolean getBatteryDrainSwitch(){
		return preferences.getBoolean(KEY_BATT_DRAIN, true);
	}
	public void setHighJunkSwitch(boolean status){
		editor.putBoolean(KEY_HIGH_JUNK, status);
		editor.commit();
	}
	public boolean getHighJunkSwitch(){
		return preferences.getBoolean(KEY_HIGH_JUNK, true);
	}
	public void setHighMemSwitch(boolean status){
		editor.putBoolean(KEY_HIGH_MEM, status);
		editor.commit();
	}
	public boolean getHighMemSwitch(){
		return preferences.getBoolean(KEY_HIGH_MEM, true);
	}
	public void setHighCacheSwitch(boolean status){
		editor.putBoolean(KEY_HIGH_CACHE, status);
		editor.commit();
	}
	public boolean getHighCacheSwitch(){
		return preferences.getBoolean(KEY_HIGH_CACHE, true);
	}
	public void setImageDupSwitch(boolean status){
		editor.putBoolean(KEY_IMG_DUP_ALERT, status);
		editor.commit();
	}
	public boolean getImageDupSwitch(){
		return preferences.getBoolean(KEY_IMG_DUP_ALERT, true);
	}
	public void setNewAppSwitch(boolean status){
		editor.putBoolean(KEY_NEW_APP_ALERT, status);
		editor.commit();
	}
	public boolean getNewAppSwitch(){
		return preferences.getBoolean(KEY_NEW_APP_ALERT, true);
	}

	//********** Notification Entries End................. **************//

	public long getLastFloatTime() {
		// Uses its own key, separate from the _exitTime_ key read by getLastExitTime.
		return preferences.getLong("home_exitTime_", 0);
	}

	public void setLastFloatTime(long time) {

		editor.putLong("home_exitTime_", time);
		editor.commit();
	}

	//*****************Launch Logic**********************************//

	private static final String KEY_LAUNCH = "_launch_count";

	public int getLaunchCounter() {
		// Returns 0 until a count has been stored.
		return preferences.getInt(KEY_LAUNCH,0);
	}
	public void setLaunchCounter(int counter) {
		editor.putInt(KEY_LAUNCH, counter);
		editor.commit();
	}

	private static final String KEY_CAMP_RESP = "_camp_resp";
	public String getCampResponse() {
		System.out.println("check for logs 02");
		// Java evaluates the default argument first, so value.txt is read from assets on every
		// call, even when a stored response exists; the asset text is returned only when nothing
		// has been stored.
		return preferences.getString(KEY_CAMP_RESP, campaignConstant.readFromAssets("value.txt"));
	}
	public void setCampResponse(String camp_resp) {
		// Overwrites any earlier response; from then on, getCampResponse returns this string
		// instead of the asset text.
		editor.putString(KEY_CAMP_RESP, camp_resp);
		editor.commit();
	}



}
