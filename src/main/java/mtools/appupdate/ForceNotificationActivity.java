/*
 * Reads a stored list of package names, turns each package's icon into a bitmap, and posts one
 * notification with custom layouts: a collapsed row of up to 7 icons and an expanded grid of up to
 * 24. onCreate gets the list from Preference and builds a title from the first package's label
 * plus how many packages follow it. It passes that title and the icon list to addNotification.
 * addNotification fills two RemoteViews, attaches a tap intent that opens UpdateForDownLoadedApp
 * with the package list, binds a button broadcast to NotificationActionReceiver, and posts under
 * id 1202. getAppIcon, getAppName and getBitmapFromDrawable are the helpers it relies on.
 */
package mtools.appupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.RemoteViews;

import com.zennolin.software.R;

import java.util.ArrayList;

import services.NotificationActionReceiver;

/**
 * State here is filled by onCreate and read by addNotification. updatePackageName must be set
 * before addNotification runs, because the tap intent carries that field and not the icon list
 * passed in. The Bitmap fields are written only by the switch cases in addNotification. The
 * branches for more than 7 or more than 24 icons declare locals with the same names instead, so
 * those branches leave the fields untouched. After one call, each field holds whatever the last
 * matching switch case stored in it.
 */
public class ForceNotificationActivity extends AppCompatActivity {
    /**
     * Package names from preference.getUpdateApps(). Order matters: index 0 supplies the title,
     * and icons fill the layout slots in list order. A null or empty value means nothing is
     * posted. The same list object is attached to listIntent as an extra, so the screen opened by
     * a tap receives exactly these names, in this order.
     */
    private ArrayList<String> updatePackageName;
    /**
     * Tap target built fresh in each addNotification call; it opens UpdateForDownLoadedApp with
     * the package list attached under "_key_notification".
     */
    Intent listIntent;
    /**
     * Broadcast intent for NotificationActionReceiver with action "btn_action". It carries
     * notificationId under "TYPE_4" and is rebuilt on each addNotification call.
     */
    Intent dismissIntent;
    /**
     * Used in four places: the request code of both PendingIntents, the "TYPE_4" extra on
     * dismissIntent, and the id passed to notify. Posting again with 1202 replaces the
     * notification already showing instead of adding a second one. Change all four uses together;
     * changing one alone would leave the broadcast's extra naming a different id than the posted
     * notification.
     */
    int notificationId=1202;
    /**
     * Set to the activity itself in onCreate. It is then passed as the Context argument to
     * getAppName, getAppIcon and addNotification, so package lookups, resources and the
     * notification manager all come from this activity.
     */
    private Context context;
    /**
     * Label of the first package, from getAppName. It is "(unknown)" when that package cannot be
     * found on the device.
     */
    private String firstappName;
    /**
     * Created in onCreate with this activity as its Context; only its getUpdateApps result is used
     * in this class.
     */
    private Preference preference;
    /**
     * Number of packages after the first, which is size minus one. It is 0 when the list holds a
     * single package, and it appears in the title after the "+".
     */
    private int appSize;
    /**
     * The lower-case fields b1 to b24 receive bitmaps in the switch cases that fill the expanded
     * grid, in both SDK branches. Case n writes b1 to bn and leaves the higher-numbered fields as
     * they were. Each value is read only by the setImageViewBitmap call that follows it in the
     * same case.
     */
    private Bitmap b2;
    private Bitmap b3;
    /**
     * The upper-case fields B1 to B7 receive bitmaps in the switch cases that fill the collapsed
     * view. Case n writes B1 to Bn, in both SDK branches.
     */
    private Bitmap B1;
    private Bitmap B2;
    private Bitmap B3;
    private Bitmap B4;
    private Bitmap B5;
    private Bitmap B6;
    private Bitmap B7;
    private Bitmap b1;
    private Bitmap b4;
    private Bitmap b5;
    private Bitmap b6;
    private Bitmap b7;
    private Bitmap b8;
    private Bitmap b9;
    private Bitmap b10;
    private Bitmap b11;
    private Bitmap b12;
    private Bitmap b13;
    private Bitmap b14;
    private Bitmap b15;
    private Bitmap b16;
    private Bitmap b17;
    private Bitmap b18;
    private Bitmap b19;
    private Bitmap b20;
    private Bitmap b21;
    private Bitmap b22;
    private Bitmap b23;
    private Bitmap b24;
    /**
     * Loads the package list and, when it holds at least one entry, builds the title and icon list
     * and posts the notification before finish(). Example with three stored packages whose first
     * label is Notes: firstappName is "Notes", appSize is 2, and the title becomes "Notes+2 "
     * followed by the notification_msg string.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first; the framework throws SuperNotCalledException when an Activity's onCreate
        // does not call through to the superclass.
        super.onCreate(savedInstanceState);
        // The activity itself serves as the Context, so both PendingIntents and both RemoteViews
        // are built with this app's package name.
        context =this;
        // A new Preference is created each time the activity starts. The package list therefore
        // comes from what getUpdateApps reads, not from the Intent that launched this activity.
        preference=new Preference(context);
        // The result may be null or empty; the next check handles both cases.
        updatePackageName=preference.getUpdateApps();
        // Null and size 0 both go straight to finish(). An empty store posts nothing and leaves
        // any notification already showing under id 1202 in place.
        if (updatePackageName!=null&&updatePackageName.size()>0) {
            // Only index 0 is looked up for the title. A first package that is not installed
            // yields "(unknown)" instead of an exception.
            firstappName = getAppName(context, updatePackageName);
            // Example: 5 packages give appSize 4, so the title reads the first label followed by
            // "+4". With 1 package it reads "+0".
            appSize=updatePackageName.size()-1;
            // The title is the label, then "+", then the count of remaining packages, then a space
            // and the notification_msg string. getAppIcon walks the same list, so icon i belongs
            // to package i and the first icon matches the label in the title.
            addNotification(firstappName +"+"+appSize+" "+context.getString(R.string.notification_msg),getAppIcon(context, updatePackageName), context);
        }
        // Finishes straight after posting, or at once with nothing stored, so the activity exists
        // only to raise the notification.
        finish();
    }



    /**
     * Builds and posts one notification titled with name. The collapsed view shows up to 7 icons
     * and the expanded grid up to 24. list supplies the icons, but the package list sent with a
     * tap comes from the updatePackageName field, so that field must be set first. A null or empty
     * list still posts the notification, with titles but no icons. From O on, icons are redrawn
     * into new bitmaps. Below O, every drawable must be a BitmapDrawable.
     */
    public void addNotification(String name, ArrayList<Drawable> list, Context ctx) {
        // Writes to standard output, which Android routes to logcat under the System.out tag.
        System.out.println("NotificationService.addNotification hello notification");

        // Obtained from ctx rather than from this activity, so the post goes through whatever
        // Context the caller passes. onCreate passes the activity.
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Explicit intent for UpdateForDownLoadedApp. It becomes the notification's contentIntent,
        // so tapping the notification body opens that screen.
        listIntent =new Intent(ctx, UpdateForDownLoadedApp.class);
        // Categories count in Intent.filterEquals. Adding the package name as a category makes
        // this intent, and any PendingIntent built from it, distinct from an otherwise equal
        // intent that lacks the category.
        listIntent.addCategory(ctx.getPackageName());
        // The "_data" extra holds the string "_key_notification", which is the key the next line
        // uses to store the package list.
        listIntent.putExtra("_data", "_key_notification");
        // Stores the updatePackageName field, not the icon list, through the Serializable overload
        // of putExtra. The receiving screen gets the package names in the same order used for the
        // icons.
        listIntent.putExtra("_key_notification",updatePackageName);
        // Explicit broadcast to NotificationActionReceiver. Further down it is bound to the button
        // in the expanded view.
        dismissIntent =new Intent(ctx, NotificationActionReceiver.class);
        // Same package-name category as listIntent, for the same filterEquals reason.
        dismissIntent.addCategory(ctx.getPackageName());
        // Action and category both take part in filterEquals, so "btn_action" also decides which
        // existing PendingIntent the FLAG_UPDATE_CURRENT call below matches.
        dismissIntent.setAction("btn_action");
        // Sends 1202 under "TYPE_4". This is the same id later passed to notify, so the broadcast
        // carries the id of the notification it is attached to.
        dismissIntent.putExtra("TYPE_4",notificationId);
        dismissIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1202 with FLAG_UPDATE_CURRENT: if a matching PendingIntent already exists,
        // its extras are replaced with this call's. A repeat post therefore carries the newest
        // package list rather than the one from an earlier post.
        PendingIntent listPendingIntent = PendingIntent.getActivity(ctx, notificationId, listIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Shares request code 1202 with the activity PendingIntent. The system keeps getActivity
        // and getBroadcast records apart, so the two do not replace each other.
        // FLAG_UPDATE_CURRENT refreshes the "TYPE_4" extra on an existing match.
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(ctx, notificationId, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Collapsed view inflated from R.layout.notification. This method writes into its image1
        // to image7, tv and contentTitle ids.
        RemoteViews contentView = new RemoteViews(ctx.getPackageName(), R.layout.notification);
        // A null or empty list skips all icon work for the collapsed view; only its title is set
        // further down.
        if(list!=null&&list.size()!=0) {
            // From O on, each Drawable is drawn onto a new bitmap, which works for any Drawable
            // type with a positive intrinsic size. Below O the code casts to BitmapDrawable and
            // takes its bitmap directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // More than 7 icons: the first 7 fill all slots and tv shows "..." for the rest.
                // Example: 10 icons put icons 0 to 6 into image1 to image7, and icons 7 to 9 do
                // not appear in this view. A list of exactly 7 goes to the switch below and gets
                // no "...".
                if(list.size()>7) {
                    // Declared as locals, so these shadow the b1 to b7 fields and leave them
                    // unchanged.
                    Bitmap b1 = getBitmapFromDrawable(list.get(0));
                    Bitmap b2 = getBitmapFromDrawable(list.get(1));
                    Bitmap b3 = getBitmapFromDrawable(list.get(2));
                    Bitmap b4 = getBitmapFromDrawable(list.get(3));
                    Bitmap b5 = getBitmapFromDrawable(list.get(4));
                    Bitmap b6 = getBitmapFromDrawable(list.get(5));
                    Bitmap b7 = getBitmapFromDrawable(list.get(6));

                    contentView.setImageViewBitmap(R.id.image1, b1);
                    contentView.setImageViewBitmap(R.id.image2, b2);
                    contentView.setImageViewBitmap(R.id.image3, b3);
                    contentView.setImageViewBitmap(R.id.image4, b4);
                    contentView.setImageViewBitmap(R.id.image5, b5);
                    contentView.setImageViewBitmap(R.id.image6, b6);
                    contentView.setImageViewBitmap(R.id.image7, b7);
                    // "..." is written only in this branch and its below-O twin. The switch cases
                    // never touch tv, so lists of 1 to 7 icons leave tv as the layout defines it.
                    contentView.setTextViewText(R.id.tv, "...");

                }
                else{
                    // Sizes 1 to 7 each have a case that fills image1 to imageN in order and
                    // leaves the higher slots unset. The enclosing checks exclude 0 and anything
                    // above 7, so every size that reaches this switch has a matching case.
                    switch (list.size()) {
                        case 1:
                           // Stores the bitmap in the B1 field rather than a local, so B1 keeps it
                           // after the method returns.
                           B1 = getBitmapFromDrawable(list.get(0));
                            contentView.setImageViewBitmap(R.id.image1, B1);
                            break;
                        // Example: 2 icons fill image1 and image2. image3 to image7 receive no
                        // bitmap from this code.
                        case 2:
                           B1 = getBitmapFromDrawable(list.get(0));
                           B2 = getBitmapFromDrawable(list.get(1));
                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            break;
                        case 3:
                           B1 = getBitmapFromDrawable(list.get(0));
                           B2 = getBitmapFromDrawable(list.get(1));
                           B3 = getBitmapFromDrawable(list.get(2));
                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            break;
                        // Example: 4 icons go to image1 to image4 in list order, so the first
                        // package's icon is always leftmost, in slot image1.
                        case 4:
                           B1 = getBitmapFromDrawable(list.get(0));
                           B2 = getBitmapFromDrawable(list.get(1));
                           B3 = getBitmapFromDrawable(list.get(2));
                           B4 = getBitmapFromDrawable(list.get(3));

                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            contentView.setImageViewBitmap(R.id.image4, B4);
                            break;
                        case 5:
                           B1 = getBitmapFromDrawable(list.get(0));
                           B2 = getBitmapFromDrawable(list.get(1));
                           B3 = getBitmapFromDrawable(list.get(2));
                           B4 = getBitmapFromDrawable(list.get(3));
                           B5 = getBitmapFromDrawable(list.get(4));
                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            contentView.setImageViewBitmap(R.id.image4, B4);
                            contentView.setImageViewBitmap(R.id.image5, B5);
                            break;
                        case 6:
                           B1 = getBitmapFromDrawable(list.get(0));
                           B2 = getBitmapFromDrawable(list.get(1));
                           B3 = getBitmapFromDrawable(list.get(2));
                           B4 = getBitmapFromDrawable(list.get(3));
                           B5 = getBitmapFromDrawable(list.get(4));
                           B6 = getBitmapFromDrawable(list.get(5));

                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            contentView.setImageViewBitmap(R.id.image4, B4);
                            contentView.setImageViewBitmap(R.id.image5, B5);
                            contentView.setImageViewBitmap(R.id.image6, B6);
                            break;
                        // Case 7 fills every collapsed slot. Unlike the branch for more than 7, it
                        // does not set tv.
                        case 7:

                            B1 = getBitmapFromDrawable(list.get(0));
                            B2 = getBitmapFromDrawable(list.get(1));
                            B3 = getBitmapFromDrawable(list.get(2));
                            B4 = getBitmapFromDrawable(list.get(3));
                            B5 = getBitmapFromDrawable(list.get(4));
                            B6 = getBitmapFromDrawable(list.get(5));
                            B7 = getBitmapFromDrawable(list.get(6));

                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            contentView.setImageViewBitmap(R.id.image4, B4);
                            contentView.setImageViewBitmap(R.id.image5, B5);
                            contentView.setImageViewBitmap(R.id.image6, B6);
                            contentView.setImageViewBitmap(R.id.image7, B7);
                            break;
                    }
                }
            }
            else {
                // Below O the rule is the same as above: the first 7 icons, plus "..." when the
                // list has more than 7.
                if(list.size()>7) {
                    // Each cast requires a BitmapDrawable. An icon of any other Drawable type
                    // throws ClassCastException here; nothing in this method catches it, so the
                    // notification is not posted.
                    Bitmap b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                    Bitmap b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                    Bitmap b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                    Bitmap b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                    Bitmap b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                    Bitmap b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                    Bitmap b7 = ((BitmapDrawable) list.get(6)).getBitmap();

                    contentView.setImageViewBitmap(R.id.image1, b1);
                    contentView.setImageViewBitmap(R.id.image2, b2);
                    contentView.setImageViewBitmap(R.id.image3, b3);
                    contentView.setImageViewBitmap(R.id.image4, b4);
                    contentView.setImageViewBitmap(R.id.image5, b5);
                    contentView.setImageViewBitmap(R.id.image6, b6);
                    contentView.setImageViewBitmap(R.id.image7, b7);
                    contentView.setTextViewText(R.id.tv, "...");

                }
                else{
                    // Same 1-to-7 switch as in the O branch, with getBitmap() instead of
                    // redrawing. It writes the same B1 to B7 fields.
                    switch (list.size()) {
                        case 1:
                          // Example: a single icon goes to image1 only; image2 to image7 stay
                          // unset.
                          B1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, B1);
                            break;
                        case 2:
                            B1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            B2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            break;
                        case 3:
                            B1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            B2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            B3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            break;
                        // Example: 4 icons need four successful casts. If list.get(2) is not a
                        // BitmapDrawable, the cast throws before any setImageViewBitmap call in
                        // this case runs.
                        case 4:
                            B1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            B2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            B3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            B4 = ((BitmapDrawable) list.get(3)).getBitmap();

                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            contentView.setImageViewBitmap(R.id.image4, B4);
                            break;
                        case 5:
                            B1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            B2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            B3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            B4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            B5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            contentView.setImageViewBitmap(R.id.image4, B4);
                            contentView.setImageViewBitmap(R.id.image5, B5);
                            break;
                        case 6:
                            B1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            B2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            B3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            B4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            B5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            B6 = ((BitmapDrawable) list.get(5)).getBitmap();

                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            contentView.setImageViewBitmap(R.id.image4, B4);
                            contentView.setImageViewBitmap(R.id.image5, B5);
                            contentView.setImageViewBitmap(R.id.image6, B6);
                            break;
                        // Case 7 is the largest size this switch handles; 8 or more take the "..."
                        // branch above.
                        case 7:

                            B1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            B2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            B3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            B4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            B5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            B6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            B7 = ((BitmapDrawable) list.get(6)).getBitmap();

                            contentView.setImageViewBitmap(R.id.image1, B1);
                            contentView.setImageViewBitmap(R.id.image2, B2);
                            contentView.setImageViewBitmap(R.id.image3, B3);
                            contentView.setImageViewBitmap(R.id.image4, B4);
                            contentView.setImageViewBitmap(R.id.image5, B5);
                            contentView.setImageViewBitmap(R.id.image6, B6);
                            contentView.setImageViewBitmap(R.id.image7, B7);
                            break;
                    }
                }
            }
        }
        // Runs after the icon code and outside the list check, so even a null or empty list gives
        // a titled collapsed view.
        contentView.setTextViewText(R.id.contentTitle, name);
        // expanded notification layout
        RemoteViews contentViewbig = new RemoteViews(ctx.getPackageName(), R.layout.notification_grid);
        // Same null and empty check as for the collapsed view. Without icons, the expanded grid
        // shows only its title.
        if(list!=null&&list.size()!=0) {
            // Same SDK split as the collapsed view: redraw from O on, cast below O. The icons are
            // converted again here instead of reusing the collapsed view's bitmaps, so from O on
            // each shared icon is drawn into two separate bitmaps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // More than 24 icons: slots 1 to 23 take icons 0 to 22, and slot 24 takes the
                // moreapp drawable. Example: 30 icons show icons 0 to 22 plus moreapp; icons 23 to
                // 29 are not shown. A list of exactly 24 goes to the switch and shows all 24 icons
                // without moreapp.
                if(list.size()>24) {
                    // Locals again, shadowing the b1 to b23 fields. b24 below is also a local.
                    Bitmap b1 = getBitmapFromDrawable(list.get(0));
                    Bitmap b2 = getBitmapFromDrawable(list.get(1));
                    Bitmap b3 = getBitmapFromDrawable(list.get(2));
                    Bitmap b4 = getBitmapFromDrawable(list.get(3));
                    Bitmap b5 = getBitmapFromDrawable(list.get(4));
                    Bitmap b6 = getBitmapFromDrawable(list.get(5));
                    Bitmap b7 = getBitmapFromDrawable(list.get(6));
                    Bitmap b8 = getBitmapFromDrawable(list.get(7));
                    Bitmap b9 = getBitmapFromDrawable(list.get(8));
                    Bitmap b10 = getBitmapFromDrawable(list.get(9));
                    Bitmap b11 = getBitmapFromDrawable(list.get(10));
                    Bitmap b12 = getBitmapFromDrawable(list.get(11));
                    Bitmap b13 = getBitmapFromDrawable(list.get(12));
                    Bitmap b14 = getBitmapFromDrawable(list.get(13));
                    Bitmap b15 = getBitmapFromDrawable(list.get(14));
                    Bitmap b16 = getBitmapFromDrawable(list.get(15));
                    Bitmap b17 = getBitmapFromDrawable(list.get(16));
                    Bitmap b18 = getBitmapFromDrawable(list.get(17));
                    Bitmap b19 = getBitmapFromDrawable(list.get(18));
                    Bitmap b20 = getBitmapFromDrawable(list.get(19));
                    Bitmap b21 = getBitmapFromDrawable(list.get(20));
                    Bitmap b22 = getBitmapFromDrawable(list.get(21));
                    Bitmap b23 = getBitmapFromDrawable(list.get(22));
                    // Decoded from the app's resources rather than taken from list, so slot 24
                    // shows the same image whichever packages are stored.
                    // BitmapFactory.decodeResource returns null for a resource it cannot decode as
                    // a bitmap.
                    Bitmap b24 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapp);

                    contentViewbig.setImageViewBitmap(R.id.image1, b1);
                    contentViewbig.setImageViewBitmap(R.id.image2, b2);
                    contentViewbig.setImageViewBitmap(R.id.image3, b3);
                    contentViewbig.setImageViewBitmap(R.id.image4, b4);
                    contentViewbig.setImageViewBitmap(R.id.image5, b5);
                    contentViewbig.setImageViewBitmap(R.id.image6, b6);
                    contentViewbig.setImageViewBitmap(R.id.image7, b7);
                    contentViewbig.setImageViewBitmap(R.id.image8, b8);
                    contentViewbig.setImageViewBitmap(R.id.image9, b9);
                    contentViewbig.setImageViewBitmap(R.id.image10, b10);
                    contentViewbig.setImageViewBitmap(R.id.image11, b11);
                    contentViewbig.setImageViewBitmap(R.id.image12, b12);
                    contentViewbig.setImageViewBitmap(R.id.image13, b13);
                    contentViewbig.setImageViewBitmap(R.id.image14, b14);
                    contentViewbig.setImageViewBitmap(R.id.image15, b15);
                    contentViewbig.setImageViewBitmap(R.id.image16, b16);
                    contentViewbig.setImageViewBitmap(R.id.image17, b17);
                    contentViewbig.setImageViewBitmap(R.id.image18, b18);
                    contentViewbig.setImageViewBitmap(R.id.image19, b19);
                    contentViewbig.setImageViewBitmap(R.id.image20, b20);
                    contentViewbig.setImageViewBitmap(R.id.image21, b21);
                    contentViewbig.setImageViewBitmap(R.id.image22, b22);
                    contentViewbig.setImageViewBitmap(R.id.image23, b23);
                    contentViewbig.setImageViewBitmap(R.id.image24, b24);
                }
                else{
                    // Sizes 1 to 24 each have a case. Case n converts icons 0 to n-1 into b1 to bn
                    // and sets image1 to imageN. Size 0 never reaches this switch, and sizes above
                    // 24 take the branch above.
                    switch (list.size()) {
                        case 1:
                            // Assigns the b1 field, not a new local, unlike the branch for more
                            // than 24.
                            b1 = getBitmapFromDrawable(list.get(0));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            break;
                        // Example: 2 icons set image1 and image2. The other 22 grid slots receive
                        // no bitmap from this code.
                        case 2:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            break;
                        case 3:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            break;
                        case 4:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            break;
                        case 5:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            break;
                        case 6:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            break;
                        case 7:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            break;
                        // Case 8 is the smallest size the collapsed view cannot show in full. Here
                        // all 8 appear in the grid, while the collapsed view shows 7 followed by
                        // "...".
                        case 8:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            break;
                        case 9:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            break;
                        // Example: 10 icons fill image1 to image10. The grid keeps its other 14
                        // slots for longer lists.
                        case 10:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);

                            break;
                        // Example: 11 icons convert list positions 0 to 10 into fields b1 to b11,
                        // so field number n always holds list position n-1.
                        case 11:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);

                            break;
                        case 12:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);

                            break;
                        // Example: 13 icons fill image1 to image13; image14 to image24 get no
                        // bitmap.
                        case 13:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);


                            break;
                        case 14:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);

                            break;
                        case 15:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);

                            break;
                        case 16:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            b16 = getBitmapFromDrawable(list.get(15));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            break;
                        // Example: 17 icons fill image1 to image17. Each getBitmapFromDrawable
                        // call allocates a new bitmap, so this case allocates 17.
                        case 17:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            b16 = getBitmapFromDrawable(list.get(15));
                            b17 = getBitmapFromDrawable(list.get(16));

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);


                            break;
                        case 18:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            b16 = getBitmapFromDrawable(list.get(15));
                            b17 = getBitmapFromDrawable(list.get(16));
                            b18 = getBitmapFromDrawable(list.get(17));

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);


                            break;
                        // Example: 19 icons fill image1 to image19, leaving five slots, image20 to
                        // image24, without a bitmap.
                        case 19:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            b16 = getBitmapFromDrawable(list.get(15));
                            b17 = getBitmapFromDrawable(list.get(16));
                            b18 = getBitmapFromDrawable(list.get(17));
                            b19 = getBitmapFromDrawable(list.get(18));

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);

                            break;
                        case 20:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            b16 = getBitmapFromDrawable(list.get(15));
                            b17 = getBitmapFromDrawable(list.get(16));
                            b18 = getBitmapFromDrawable(list.get(17));
                            b19 = getBitmapFromDrawable(list.get(18));
                            b20 = getBitmapFromDrawable(list.get(19));


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);

                            break;
                        // Example: 21 icons fill image1 to image21. Only three more icons fit
                        // before the branch for more than 24 takes over.
                        case 21:
                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            b16 = getBitmapFromDrawable(list.get(15));
                            b17 = getBitmapFromDrawable(list.get(16));
                            b18 = getBitmapFromDrawable(list.get(17));
                            b19 = getBitmapFromDrawable(list.get(18));
                            b20 = getBitmapFromDrawable(list.get(19));
                            b21 = getBitmapFromDrawable(list.get(20));
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);
                            contentViewbig.setImageViewBitmap(R.id.image21, b21);

                            break;
                        case 22:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            b16 = getBitmapFromDrawable(list.get(15));
                            b17 = getBitmapFromDrawable(list.get(16));
                            b18 = getBitmapFromDrawable(list.get(17));
                            b19 = getBitmapFromDrawable(list.get(18));
                            b20 = getBitmapFromDrawable(list.get(19));
                            b21 = getBitmapFromDrawable(list.get(20));
                            b22 = getBitmapFromDrawable(list.get(21));

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);
                            contentViewbig.setImageViewBitmap(R.id.image21, b21);
                            contentViewbig.setImageViewBitmap(R.id.image22, b22);

                            break;
                        case 23:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            b16 = getBitmapFromDrawable(list.get(15));
                            b17 = getBitmapFromDrawable(list.get(16));
                            b18 = getBitmapFromDrawable(list.get(17));
                            b19 = getBitmapFromDrawable(list.get(18));
                            b20 = getBitmapFromDrawable(list.get(19));
                            b21 = getBitmapFromDrawable(list.get(20));
                            b22 = getBitmapFromDrawable(list.get(21));
                            b23 = getBitmapFromDrawable(list.get(22));

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);
                            contentViewbig.setImageViewBitmap(R.id.image21, b21);
                            contentViewbig.setImageViewBitmap(R.id.image22, b22);
                            contentViewbig.setImageViewBitmap(R.id.image23, b23);

                            break;
                        // Case 24 puts list.get(23), the 24th icon, in the last slot. With 25 or
                        // more icons, that slot holds moreapp instead.
                        case 24:

                            b1 = getBitmapFromDrawable(list.get(0));
                            b2 = getBitmapFromDrawable(list.get(1));
                            b3 = getBitmapFromDrawable(list.get(2));
                            b4 = getBitmapFromDrawable(list.get(3));
                            b5 = getBitmapFromDrawable(list.get(4));
                            b6 = getBitmapFromDrawable(list.get(5));
                            b7 = getBitmapFromDrawable(list.get(6));
                            b8 = getBitmapFromDrawable(list.get(7));
                            b9 = getBitmapFromDrawable(list.get(8));
                            b10 = getBitmapFromDrawable(list.get(9));
                            b11 = getBitmapFromDrawable(list.get(10));
                            b12 = getBitmapFromDrawable(list.get(11));
                            b13 = getBitmapFromDrawable(list.get(12));
                            b14 = getBitmapFromDrawable(list.get(13));
                            b15 = getBitmapFromDrawable(list.get(14));
                            b16 = getBitmapFromDrawable(list.get(15));
                            b17 = getBitmapFromDrawable(list.get(16));
                            b18 = getBitmapFromDrawable(list.get(17));
                            b19 = getBitmapFromDrawable(list.get(18));
                            b20 = getBitmapFromDrawable(list.get(19));
                            b21 = getBitmapFromDrawable(list.get(20));
                            b22 = getBitmapFromDrawable(list.get(21));
                            b23 = getBitmapFromDrawable(list.get(22));
                            b24 = getBitmapFromDrawable(list.get(23));

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);
                            contentViewbig.setImageViewBitmap(R.id.image21, b21);
                            contentViewbig.setImageViewBitmap(R.id.image22, b22);
                            contentViewbig.setImageViewBitmap(R.id.image23, b23);
                            contentViewbig.setImageViewBitmap(R.id.image24, b24);
                            break;
                    }
                }
            }
            else {
                // Below O with more than 24 icons the layout matches the O branch: 23 cast icons,
                // then moreapp in slot 24.
                if(list.size()>24) {
                    // All 23 casts need a BitmapDrawable. The first icon of another type throws
                    // ClassCastException, and the notification is not posted.
                    Bitmap b1 =  ((BitmapDrawable) list.get(0)).getBitmap();
                    Bitmap b2 = ((BitmapDrawable)list.get(1)).getBitmap();
                    Bitmap b3 =  ((BitmapDrawable)list.get(2)).getBitmap();
                    Bitmap b4 =  ((BitmapDrawable)list.get(3)).getBitmap();
                    Bitmap b5 = ((BitmapDrawable)list.get(4)).getBitmap();
                    Bitmap b6 = ((BitmapDrawable)list.get(5)).getBitmap();
                    Bitmap b7 =  ((BitmapDrawable)list.get(6)).getBitmap();
                    Bitmap b8 = ((BitmapDrawable)list.get(7)).getBitmap();
                    Bitmap b9 = ((BitmapDrawable)list.get(8)).getBitmap();
                    Bitmap b10 =  ((BitmapDrawable)list.get(9)).getBitmap();
                    Bitmap b11 = ((BitmapDrawable)list.get(10)).getBitmap();
                    Bitmap b12 =  ((BitmapDrawable)list.get(11)).getBitmap();
                    Bitmap b13 = ((BitmapDrawable)list.get(12)).getBitmap();
                    Bitmap b14 =  ((BitmapDrawable)list.get(13)).getBitmap();
                    Bitmap b15 =  ((BitmapDrawable)list.get(14)).getBitmap();
                    Bitmap b16 =  ((BitmapDrawable)list.get(15)).getBitmap();
                    Bitmap b17 =  ((BitmapDrawable)list.get(16)).getBitmap();
                    Bitmap b18 =  ((BitmapDrawable)list.get(17)).getBitmap();
                    Bitmap b19 =  ((BitmapDrawable)list.get(18)).getBitmap();
                    Bitmap b20 =  ((BitmapDrawable)list.get(19)).getBitmap();
                    Bitmap b21 =  ((BitmapDrawable)list.get(20)).getBitmap();
                    Bitmap b22 =  ((BitmapDrawable)list.get(21)).getBitmap();
                    Bitmap b23 =  ((BitmapDrawable)list.get(22)).getBitmap();
                    // moreapp is decoded the same way in both SDK branches because it does not
                    // come from list.
                    Bitmap b24 =  BitmapFactory.decodeResource(ctx.getResources(),R.drawable.moreapp);

                    contentViewbig.setImageViewBitmap(R.id.image1, b1);
                    contentViewbig.setImageViewBitmap(R.id.image2, b2);
                    contentViewbig.setImageViewBitmap(R.id.image3, b3);
                    contentViewbig.setImageViewBitmap(R.id.image4, b4);
                    contentViewbig.setImageViewBitmap(R.id.image5, b5);
                    contentViewbig.setImageViewBitmap(R.id.image6, b6);
                    contentViewbig.setImageViewBitmap(R.id.image7, b7);
                    contentViewbig.setImageViewBitmap(R.id.image8, b8);
                    contentViewbig.setImageViewBitmap(R.id.image9, b9);
                    contentViewbig.setImageViewBitmap(R.id.image10, b10);
                    contentViewbig.setImageViewBitmap(R.id.image11, b11);
                    contentViewbig.setImageViewBitmap(R.id.image12, b12);
                    contentViewbig.setImageViewBitmap(R.id.image13, b13);
                    contentViewbig.setImageViewBitmap(R.id.image14, b14);
                    contentViewbig.setImageViewBitmap(R.id.image15, b15);
                    contentViewbig.setImageViewBitmap(R.id.image16, b16);
                    contentViewbig.setImageViewBitmap(R.id.image17, b17);
                    contentViewbig.setImageViewBitmap(R.id.image18, b18);
                    contentViewbig.setImageViewBitmap(R.id.image19, b19);
                    contentViewbig.setImageViewBitmap(R.id.image20, b20);
                    contentViewbig.setImageViewBitmap(R.id.image21, b21);
                    contentViewbig.setImageViewBitmap(R.id.image22, b22);
                    contentViewbig.setImageViewBitmap(R.id.image23, b23);
                    contentViewbig.setImageViewBitmap(R.id.image24, b24);
                }
                else{
                    // Same 1-to-24 layout as the O switch, using getBitmap() on each cast drawable
                    // and writing the same b1 to b24 fields.
                    switch (list.size()) {
                        case 1:
                            b1 =  ((BitmapDrawable) list.get(0)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            // Each case in this switch prints its size to standard output; the
                            // matching O switch prints nothing.
                            System.out.println("NotificationService.addNotification 1");
                            break;
                        case 2:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            System.out.println("NotificationService.addNotification 2");
                            break;
                        case 3:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            System.out.println("NotificationService.addNotification 3");
                            break;
                        case 4:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            System.out.println("NotificationService.addNotification 4");
                            break;
                        case 5:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            System.out.println("NotificationService.addNotification 5");
                            break;
                        case 6:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            System.out.println("NotificationService.addNotification 6");
                            break;
                        // Example: 7 icons fill image1 to image7. That is also the largest count
                        // the collapsed view shows without "...".
                        case 7:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            System.out.println("NotificationService.addNotification 7");
                            break;
                        case 8:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            System.out.println("NotificationService.addNotification 8");
                            break;
                        case 9:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            System.out.println("NotificationService.addNotification 9");
                            break;
                        case 10:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);

                            System.out.println("NotificationService.addNotification 10");
                            break;
                        // Example: 11 icons need 11 successful casts before the 11 image slots are
                        // set.
                        case 11:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            System.out.println("NotificationService.addNotification 11");

                            break;
                        case 12:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            System.out.println("NotificationService.addNotification 12");

                            break;
                        case 13:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            System.out.println("NotificationService.addNotification 13");


                            break;
                        // Example: 14 icons fill image1 to image14; image15 to image24 stay unset.
                        case 14:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            System.out.println("NotificationService.addNotification 14");


                            break;
                        case 15:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            System.out.println("NotificationService.addNotification 15");


                            break;
                        case 16:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            b16 = ((BitmapDrawable) list.get(15)).getBitmap();
                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            System.out.println("NotificationService.addNotification 16");

                            break;
                        // Example: 17 icons fill image1 to image17, taken directly from each
                        // BitmapDrawable rather than redrawn.
                        case 17:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            b16 = ((BitmapDrawable) list.get(15)).getBitmap();
                            b17 = ((BitmapDrawable) list.get(16)).getBitmap();

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            System.out.println("NotificationService.addNotification 17");


                            break;
                        case 18:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            b16 = ((BitmapDrawable) list.get(15)).getBitmap();
                            b17 = ((BitmapDrawable) list.get(16)).getBitmap();
                            b18 = ((BitmapDrawable) list.get(17)).getBitmap();

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            System.out.println("NotificationService.addNotification 18");

                            break;
                        // Example: 19 icons fill image1 to image19 and write fields b1 to b19.
                        case 19:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            b16 = ((BitmapDrawable) list.get(15)).getBitmap();
                            b17 = ((BitmapDrawable) list.get(16)).getBitmap();
                            b18 = ((BitmapDrawable) list.get(17)).getBitmap();
                            b19 = ((BitmapDrawable) list.get(18)).getBitmap();

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            System.out.println("NotificationService.addNotification 19");

                            break;
                        case 20:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            b16 = ((BitmapDrawable) list.get(15)).getBitmap();
                            b17 = ((BitmapDrawable) list.get(16)).getBitmap();
                            b18 = ((BitmapDrawable) list.get(17)).getBitmap();
                            b19 = ((BitmapDrawable) list.get(18)).getBitmap();
                            b20 = ((BitmapDrawable) list.get(19)).getBitmap();


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);
                            System.out.println("NotificationService.addNotification 20");


                            break;
                        // Example: 21 icons fill image1 to image21, leaving image22 to image24
                        // unset.
                        case 21:
                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            b16 = ((BitmapDrawable) list.get(15)).getBitmap();
                            b17 = ((BitmapDrawable) list.get(16)).getBitmap();
                            b18 = ((BitmapDrawable) list.get(17)).getBitmap();
                            b19 = ((BitmapDrawable) list.get(18)).getBitmap();
                            b20 = ((BitmapDrawable) list.get(19)).getBitmap();
                            b21 = ((BitmapDrawable) list.get(20)).getBitmap();

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);
                            contentViewbig.setImageViewBitmap(R.id.image21, b21);
                            System.out.println("NotificationService.addNotification 21");


                            break;
                        case 22:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            b16 = ((BitmapDrawable) list.get(15)).getBitmap();
                            b17 = ((BitmapDrawable) list.get(16)).getBitmap();
                            b18 = ((BitmapDrawable) list.get(17)).getBitmap();
                            b19 = ((BitmapDrawable) list.get(18)).getBitmap();
                            b20 = ((BitmapDrawable) list.get(19)).getBitmap();
                            b21 = ((BitmapDrawable) list.get(20)).getBitmap();
                            b22 = ((BitmapDrawable) list.get(21)).getBitmap();

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);
                            contentViewbig.setImageViewBitmap(R.id.image21, b21);
                            contentViewbig.setImageViewBitmap(R.id.image22, b22);
                            System.out.println("NotificationService.addNotification 22");


                            break;
                        case 23:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            b16 = ((BitmapDrawable) list.get(15)).getBitmap();
                            b17 = ((BitmapDrawable) list.get(16)).getBitmap();
                            b18 = ((BitmapDrawable) list.get(17)).getBitmap();
                            b19 = ((BitmapDrawable) list.get(18)).getBitmap();
                            b20 = ((BitmapDrawable) list.get(19)).getBitmap();
                            b21 = ((BitmapDrawable) list.get(20)).getBitmap();
                            b22 = ((BitmapDrawable) list.get(21)).getBitmap();
                            b23 = ((BitmapDrawable) list.get(22)).getBitmap();


                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);
                            contentViewbig.setImageViewBitmap(R.id.image21, b21);
                            contentViewbig.setImageViewBitmap(R.id.image22, b22);
                            contentViewbig.setImageViewBitmap(R.id.image23, b23);
                            System.out.println("NotificationService.addNotification 23");


                            break;
                        // Case 24 fills every grid slot from list. One more icon would switch to
                        // the branch that puts moreapp in slot 24.
                        case 24:

                            b1 = ((BitmapDrawable) list.get(0)).getBitmap();
                            b2 = ((BitmapDrawable) list.get(1)).getBitmap();
                            b3 = ((BitmapDrawable) list.get(2)).getBitmap();
                            b4 = ((BitmapDrawable) list.get(3)).getBitmap();
                            b5 = ((BitmapDrawable) list.get(4)).getBitmap();
                            b6 = ((BitmapDrawable) list.get(5)).getBitmap();
                            b7 = ((BitmapDrawable) list.get(6)).getBitmap();
                            b8 = ((BitmapDrawable) list.get(7)).getBitmap();
                            b9 = ((BitmapDrawable) list.get(8)).getBitmap();
                            b10 = ((BitmapDrawable) list.get(9)).getBitmap();
                            b11 = ((BitmapDrawable) list.get(10)).getBitmap();
                            b12 = ((BitmapDrawable) list.get(11)).getBitmap();
                            b13 = ((BitmapDrawable) list.get(12)).getBitmap();
                            b14 = ((BitmapDrawable) list.get(13)).getBitmap();
                            b15 = ((BitmapDrawable) list.get(14)).getBitmap();
                            b16 = ((BitmapDrawable) list.get(15)).getBitmap();
                            b17 = ((BitmapDrawable) list.get(16)).getBitmap();
                            b18 = ((BitmapDrawable) list.get(17)).getBitmap();
                            b19 = ((BitmapDrawable) list.get(18)).getBitmap();
                            b20 = ((BitmapDrawable) list.get(19)).getBitmap();
                            b21 = ((BitmapDrawable) list.get(20)).getBitmap();
                            b22 = ((BitmapDrawable) list.get(21)).getBitmap();
                            b23 = ((BitmapDrawable) list.get(22)).getBitmap();
                            b24 = ((BitmapDrawable) list.get(23)).getBitmap();

                            contentViewbig.setImageViewBitmap(R.id.image1, b1);
                            contentViewbig.setImageViewBitmap(R.id.image2, b2);
                            contentViewbig.setImageViewBitmap(R.id.image3, b3);
                            contentViewbig.setImageViewBitmap(R.id.image4, b4);
                            contentViewbig.setImageViewBitmap(R.id.image5, b5);
                            contentViewbig.setImageViewBitmap(R.id.image6, b6);
                            contentViewbig.setImageViewBitmap(R.id.image7, b7);
                            contentViewbig.setImageViewBitmap(R.id.image8, b8);
                            contentViewbig.setImageViewBitmap(R.id.image9, b9);
                            contentViewbig.setImageViewBitmap(R.id.image10, b10);
                            contentViewbig.setImageViewBitmap(R.id.image11, b11);
                            contentViewbig.setImageViewBitmap(R.id.image12, b12);
                            contentViewbig.setImageViewBitmap(R.id.image13, b13);
                            contentViewbig.setImageViewBitmap(R.id.image14, b14);
                            contentViewbig.setImageViewBitmap(R.id.image15, b15);
                            contentViewbig.setImageViewBitmap(R.id.image16, b16);
                            contentViewbig.setImageViewBitmap(R.id.image17, b17);
                            contentViewbig.setImageViewBitmap(R.id.image18, b18);
                            contentViewbig.setImageViewBitmap(R.id.image19, b19);
                            contentViewbig.setImageViewBitmap(R.id.image20, b20);
                            contentViewbig.setImageViewBitmap(R.id.image21, b21);
                            contentViewbig.setImageViewBitmap(R.id.image22, b22);
                            contentViewbig.setImageViewBitmap(R.id.image23, b23);
                            contentViewbig.setImageViewBitmap(R.id.image24, b24);
                            System.out.println("NotificationService.addNotification 24");
                            break;
                    }
                }
            }

        }
        // Runs after the grid icons and outside the list check, so the expanded view always gets
        // its title.
        contentViewbig.setTextViewText(R.id.contentTitle, name);
        // The button id comes from another package's generated R class, not the app's own R. Only
        // the expanded view gets this click handler; nothing here binds a button in the collapsed
        // view. The dismiss broadcast can therefore be sent only after the notification is
        // expanded.
        contentViewbig.setOnClickPendingIntent(com.smaato.soma.R.id.button,dismissPendingIntent);
        // Assigned in both branches below. The only difference between them is that the O branch
        // registers the channel first.
        NotificationCompat.Builder mBuilder;
        // Channels exist only from O on. NotificationChannel is not in the platform below O, so it
        // must not be touched there.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            // Channel id "12345" has to match the id given to the builder. The pre-O builder
            // passes the same literal.
            String channel_id="12345";
            // IMPORTANCE_HIGH allows sound and heads-up display from O on. The channel name shown
            // to the user is the app_name string.
            NotificationChannel channel =new NotificationChannel(channel_id,ctx.getResources().getString(R.string.app_name),NotificationManager.IMPORTANCE_HIGH);
            // Description shown to the user in the system's settings for this channel.
            channel.setDescription("Software update notification");
            // Creating the channel on every post does no harm: an existing channel with the same
            // id is kept, only its name and description are updated, and the importance the user
            // chose stays in place.
            mNotificationManager.createNotificationChannel(channel);

            // setCustomContentView supplies the collapsed layout and setCustomBigContentView the
            // expanded grid. setContentText still carries name as plain text.
            mBuilder = new NotificationCompat.Builder(ctx,channel_id)
                    .setContentText(name)
                    .setCustomContentView(contentView)
                    .setCustomBigContentView(contentViewbig);
        }
        else{
             // Below O, NotificationCompat ignores the channel id, so "12345" has no effect here
             // and no channel is needed.
             mBuilder = new NotificationCompat.Builder(ctx,"12345")
                    .setContentText(name)
                    .setCustomContentView(contentView)
                    .setCustomBigContentView(contentViewbig);
        }
        // A small icon is required; the system rejects a notification posted without one. Below
        // LOLLIPOP the status bar uses app_icon100, and from LOLLIPOP on it uses status_app_icon.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSmallIcon(R.drawable.app_icon100);
        } else {
            mBuilder.setSmallIcon(R.drawable.status_app_icon);
        }
        // The Notification fields set below are applied after build, so they add to or replace
        // what the builder produced.
        Notification notification = mBuilder.build();
        // Sets the tap target directly on the built object instead of through setContentIntent. A
        // tap opens UpdateForDownLoadedApp with the package list.
        notification.contentIntent = listPendingIntent;
        // FLAG_AUTO_CANCEL removes the notification when its body is tapped. The |= keeps any
        // flags the builder already set.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Default sound and vibration take effect below O. From O on, the channel's settings
        // decide sound and vibration instead.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Posts under 1202. A second call replaces the notification already showing rather than
        // stacking a new one, and the FLAG_UPDATE_CURRENT calls above have already updated both
        // PendingIntents to match it.
        mNotificationManager.notify(notificationId,notification);
    }

    /**
     * Returns one Drawable per package name, in the same order and of the same length as pkg.
     * Example: ["a", "b", "c"] where only "b" is not installed gives [icon of a, default activity
     * icon, icon of c]. An empty pkg returns an empty list; a null pkg throws NullPointerException
     * at pkg.size().
     */
    private ArrayList<Drawable> getAppIcon(Context ctx, ArrayList<String> pkg) {

        ArrayList<Drawable> versionIcon;
        // A new list is created on each call, so repeated calls never share entries.
        versionIcon=new ArrayList<>();

        // A package that cannot be found still takes a place in the list, with the default app
        // icon, so later icons keep their positions.
        for(int i=0;i<pkg.size();i++)
        {
            Drawable icon=null;
            try {
                // Throws NameNotFoundException for a package that is not installed; the catch
                // gives that index the default app icon.
                icon=ctx.getPackageManager().getApplicationIcon(pkg.get(i));
            } catch (PackageManager.NameNotFoundException e) {
                // Prints the stack trace from the failed lookup, then continues with the fallback
                // icon.
                e.printStackTrace();
                icon=ctx.getPackageManager().getDefaultActivityIcon();
            }
            versionIcon.add(icon);
        }
        // The list is returned as built. addNotification reads it only by index, so positions have
        // to line up with the package list.
        return  versionIcon;
    }

    /**
     * Returns the label of packageList's first entry, "(unknown)" when that package cannot be
     * found, or "" when the list is empty. The loop condition i<1 stops after index 0, so later
     * entries are never read.
     */
    private String getAppName(Context ctx, ArrayList<String> packageList) {

        // Stays "" only when the loop body never runs, which happens for an empty list.
        String name = "";
        PackageManager packageManager;
        // Declared outside the loop and set to null. A failed lookup leaves it null, which selects
        // "(unknown)" below.
        ApplicationInfo applicationInfo=null;
        // only the first package is looked up
        for(int i=0;i<1&&i<packageList.size();i++)
        {
            // Prints the package name being looked up to standard output.
            System.out.println("checking pkgName "+packageList.get(i));
            // Taken from the application Context rather than directly from ctx. It is fetched
            // inside the loop, which runs at most once.
            packageManager = ctx.getApplicationContext().getPackageManager();
            try {
                // Flag 0 requests no extra metadata. The NameNotFoundException thrown for a
                // missing package is caught by the empty catch below, leaving applicationInfo
                // null.
                applicationInfo = packageManager.getApplicationInfo(packageList.get(i), 0);
            }
            catch (final PackageManager.NameNotFoundException e) {
            }

            // Example: an installed package labelled Notes gives "Notes", and a missing package
            // gives "(unknown)". The label from getApplicationLabel is cast to String.
            name = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
        }
      return name;

    }

    /**
     * Draws any Drawable at its intrinsic size onto a new ARGB_8888 bitmap and returns that
     * bitmap. Example: a 48x48 icon gives a 48x48 bitmap of 48*48*4 = 9216 bytes. A Drawable with
     * no intrinsic size reports -1, and createBitmap throws IllegalArgumentException for a width
     * or height of 0 or less, so such drawables cannot be converted here.
     */
    @NonNull
    private Bitmap getBitmapFromDrawable(@NonNull Drawable drawable) {
        // ARGB_8888 keeps an alpha channel, so transparent parts of an icon stay transparent in
        // the notification.
        final Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // The canvas draws directly into bmp; nothing is shown on screen.
        final Canvas canvas = new Canvas(bmp);
        // The bounds cover the whole bitmap, and the bitmap has the drawable's intrinsic size, so
        // the icon is drawn at its natural size without scaling. setBounds changes the passed
        // drawable, which keeps these bounds after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // After this call bmp holds the rendered icon, ready for setImageViewBitmap.
        drawable.draw(canvas);
        return bmp;
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
