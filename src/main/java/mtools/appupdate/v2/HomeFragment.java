/*
 * Builds the home screen: four colored cards that open the update list, the downloaded-apps list,
 * the system-apps list and the device-info settings, plus an auto-scrolling banner pager and a
 * badge counting pending updates. onCreateView inflates the layout, calls init to bind and style
 * the cards, sets up the pager only when a network is active, then attaches click handlers through
 * setListeners. onResume reloads the pending-update list from Preference and refreshes the badge
 * and the adapter. It relies on the lifecycle running onCreateView first, since onResume and the
 * click handlers use the fields set there.
 */
package mtools.appupdate.v2;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adshandler.AHandler;
import app.adshandler.DataHub;
import app.campaign.CampaignHandler;
import app.serviceprovider.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.zennolin.software.R;

import java.util.ArrayList;

import mtools.appupdate.Preference;
import mtools.appupdate.UpdateForDownLoadedApp;

import static mtools.appupdate.UpdateUtils.REQUEST_CODE_ONE;

public class HomeFragment extends Fragment{

    private CardView cardOne, cardTwo, cardThree, cardFour;
    private ImageView imageOne, imageTwo, imageThree, imageFour;
    private TextView tv1, tv2, tv3, tv4;
    private TextView stv1, stv2, stv3, stv4;
    private LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4;
    private AutoScrollViewPager homePager;
    /**
     * Created once per view in onCreateView and reused by onResume, which passes it the current
     * count of pending updates.
     */
    private HomePagerAdapter adapter;
    private CampaignHandler handler;
    private int mCounter;
    TextView updateText;
    /**
     * Replaced on every onResume with the list held by Preference; its size sets both the badge
     * text and whether updateRL is shown.
     */
    private ArrayList<String> updateData;
    FrameLayout frameLayout;
    LinearLayout linearAds;
    Preference preference;
    LinearLayout linearLayout;
    RelativeLayout updateRL,moreLayout;
    /**
     * Placeholder image over the pager; it stays visible when offline and is hidden 2 seconds
     * after creation when a network is active.
     */
    private ImageView default_banner;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.home_frag_new,container,false);
        setHasOptionsMenu(true);
        // init must run before setListeners further down, because the click handlers are attached
        // to the card fields that init looks up.
        init(view);
        frameLayout = view.findViewById(R.id.topFrame);
        linearLayout = view.findViewById(R.id.secLayout);
        homePager = view.findViewById(R.id.homePager);
        default_banner=view.findViewById(R.id.image);
        adapter = new HomePagerAdapter(getActivity());
        handler = CampaignHandler.getInstance();
        preference = new Preference(getActivity());
        updateData = new ArrayList<>();
        homePager.setAdapter(adapter);
        default_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Utils().moreApps(getContext());
            }
        });
        // Offline, the pager gets no interval, direction or auto-scroll, and the default banner
        // stays in place as a tappable more-apps entry.
        if(isInternetConnected()) {
            // The Handler binds to the calling thread's looper, here the main thread, so the
            // visibility change runs on the UI thread after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    default_banner.setVisibility(View.GONE);
                }
            }, 2000);
            try {
                System.out.println("here is the time 0 "+DataHub.ETC_2);
                // DataHub.ETC_2 is read as milliseconds; values of at least 5000 are used as they
                // are, so "7000" gives a 7-second interval, while "3000" falls to the 10-second
                // default.
                if(Integer.parseInt(DataHub.ETC_2)>=5000){
                    homePager.setInterval(Integer.parseInt(DataHub.ETC_2));
                    System.out.println("here is the time 1 "+DataHub.ETC_2);
                }else{
                    System.out.println("here is the time 2 "+DataHub.ETC_2);
                    // default interval: 10 sec
                    homePager.setInterval(10000);
                }
            }catch (Exception e){
                // default interval: 10 sec
                System.out.println("here is the time 3 "+DataHub.ETC_2);
                // Reached when ETC_2 is null or not a whole number, because Integer.parseInt
                // throws NumberFormatException for both, for example "7.5" or "abc".
                homePager.setInterval(10000);
            }

            homePager.setDirection(AutoScrollViewPager.RIGHT);
            homePager.startAutoScroll();
            homePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Once the pager reports a position past page 0, its background is cleared;
                    // View.setBackground exists only from API 16 (JELLY_BEAN), hence the version
                    // guard.
                    if(position != 0)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            homePager.setBackground(null);
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        setListeners(view);

        updateText = view.findViewById(R.id.update_text);
        updateRL=view.findViewById(R.id.updateRL);
        linearAds = view.findViewById(R.id.gridAds);
        moreLayout = view.findViewById(R.id.moreLayout);

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AHandler().showFullAds(getActivity(), false);
                new Utils().moreApps(getActivity());
            }
        });

        moreLayout.setVisibility(View.GONE);
        linearLayout4.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment returns to the foreground, so the badge follows whatever
        // list Preference holds at that moment. Example: a stored list of 3 apps shows updateRL,
        // passes 3 to adapter.updateAppList and sets the badge to "3"; an empty list hides
        // updateRL and sets "0".
        updateData = preference.getUpdateApps();
        if(updateData != null && updateData.size() > 0){
            updateRL.setVisibility(View.VISIBLE);
            System.out.println("bhanu check logs 01 "+updateData.size());
            adapter.updateAppList(getActivity(),updateData.size());
        }
        else
            updateRL.setVisibility(View.GONE);


        updateText.setText(String.valueOf(updateData.size()));
    }

    /**
     * Each card calls AHandler.showFullAds with false before it navigates. Only cardOne checks
     * connectivity; cardTwo and cardThree open UpdateForDownLoadedApp with a different "_data"
     * label, and cardFour opens a system settings screen.
     */
    private void setListeners(View view) {
        cardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan prompt flag is cleared on every tap, even when the device is offline
                // and no screen opens.
                preference.setScanPrompt(false);
                    if (isInternetConnected()) {
                        new AHandler().showFullAds(getActivity(),
                                false);
                        // REQUEST_CODE_ONE is shared with cardTwo; cardThree and cardFour start
                        // activities without expecting a result.
                        startActivityForResult(new Intent(getActivity(),
                                UpdateForDownLoadedApp.class).putExtra("_data", "Update Found"), REQUEST_CODE_ONE);


                    } else {
                        // Offline, only a short toast with the internetConnetion string appears;
                        // no showFullAds call or navigation happens.
                        Toast.makeText(getActivity(),
                                getActivity().getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
                    }
            }
        });

        cardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AHandler().showFullAds(getActivity(),
                        false);

                Intent intent = new Intent(getActivity(),
                        UpdateForDownLoadedApp.class);

                intent.putExtra("_data",
                        "Downloaded Apps");
                startActivityForResult(intent, REQUEST_CODE_ONE);
            }
        });

        cardThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AHandler().showFullAds(getActivity(),
                        false);

                Intent  intent = new Intent(getActivity(),
                        UpdateForDownLoadedApp.class);
                intent.putExtra("_data",
                        "System Apps");
                startActivity(intent);
            }
        });

        cardFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AHandler().showFullAds(getActivity(),
                        false);

                // ACTION_DEVICE_INFO_SETTINGS is a platform settings action, so this leaves the
                // app for the system's device information screen.
                Intent intent = new Intent(android.provider.Settings.ACTION_DEVICE_INFO_SETTINGS);
                startActivity(intent);
            }
        });

    }

    /**
     * Binds the four cards and their child views, then gives each card a background color, title,
     * subtitle and icon by index 0 to 3. Both string arrays need at least four entries or the text
     * lookups throw ArrayIndexOutOfBoundsException; the icon array holds six drawables but only
     * the first four are used.
     */
    private void init(View view) {
        String[] text = getResources().getStringArray(R.array.mainActivity);
        String[] subtitles = getResources().getStringArray(R.array.mainActivity2);
        int[] icon = {R.drawable.update100, R.drawable.download100, R.drawable.android100,
                R.drawable.phone100, R.drawable.setting100, R.drawable.moreapp100};

        cardOne = view.findViewById(R.id.viewOne);
        cardTwo = view.findViewById(R.id.viewTwo);
        cardThree = view.findViewById(R.id.viewThree);
        cardFour = view.findViewById(R.id.viewFour);
        imageOne = view.findViewById(R.id.iv1);
        imageTwo = view.findViewById(R.id.iv2);
        imageThree = view.findViewById(R.id.iv3);
        imageFour = view.findViewById(R.id.iv4);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        stv1 = view.findViewById(R.id.stv1);
        stv2 = view.findViewById(R.id.stv2);
        stv3 = view.findViewById(R.id.stv3);
        stv4 = view.findViewById(R.id.stv4);
        linearLayout1 = view.findViewById(R.id.linearlayout1);
        linearLayout2 = view.findViewById(R.id.linearlayout2);
        linearLayout3 = view.findViewById(R.id.linearlayout3);
        linearLayout4 = view.findViewById(R.id.linearlayout4);

        //for line1 firstCardView

        cardOne.setCardBackgroundColor(getResources().getColor(R.color.icon2));
        // Each card and its inner layout get the same color: card one uses icon2, card two icon1,
        // card three icon4 and card four icon3.
        linearLayout1.setBackgroundResource(R.color.icon2);
        tv1.setText(text[0]);
        stv1.setText(subtitles[0]);
        imageOne.setImageResource(icon[0]);

        //for line1 Second CardView

        cardTwo.setCardBackgroundColor(getResources().getColor(R.color.icon1));
        linearLayout2.setBackgroundResource(R.color.icon1);
        tv2.setText(text[1]);
        stv2.setText(subtitles[1]);
        imageTwo.setImageResource(icon[1]);

        //for line2 First CardView

        cardThree.setCardBackgroundColor(getResources().getColor(R.color.icon4));
        linearLayout3.setBackgroundResource(R.color.icon4);
        tv3.setText(text[2]);
        stv3.setText(subtitles[2]);
        imageThree.setImageResource(icon[2]);

        //for line2 second CardView

        cardFour.setCardBackgroundColor(getResources().getColor(R.color.icon3));
        linearLayout4.setBackgroundResource(R.color.icon3);
        tv4.setText(text[3]);
        stv4.setText(subtitles[3]);
        imageFour.setImageResource(icon[3]);
    }

    /**
     * Asks ConnectivityManager for the active network and returns true only when one exists and is
     * connected; with no active network it returns false. getActivity() must be non-null here, so
     * it only works while the fragment is attached.
     */
    private boolean isInternetConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Requests the four permissions only when checkPermissionNew reports at least one of them
     * missing.
     */
    private void askPermission() {
        if (!checkPermissionNew()) {
            System.out.println("MainActivityLauncher.askPermission.......222");

            requestPermissionNew();
        }
    }

    /**
     * Returns true only if coarse location, fine location, phone state and external-storage read
     * are all granted; a single denial makes it false.
     */
    private boolean checkPermissionNew() {
        int coarseLocation = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocation = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int phoneState = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE);
        int readExternalStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return coarseLocation == PackageManager.PERMISSION_GRANTED && fineLocation == PackageManager.PERMISSION_GRANTED && phoneState == PackageManager.PERMISSION_GRANTED && readExternalStorage == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionNew() {
        System.out.println("MainActivityLauncher.askPermission.......33333");
        // Request code 1 is the value onRequestPermissionsResult switches on, and this array order
        // fixes the order of grantResults there.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled; any other code matches no case and nothing happens.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    System.out.println("MainActivityLauncher.askPermission....kjnk");
                    // Results come back in the order requested in requestPermissionNew: coarse
                    // location, fine location, phone state, storage.
                    boolean coarseLocationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean fineLocationAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean phoneStateAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean readExternalStorageAccepted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    System.out.println("MainActivityLauncher.askPermission.......44");

                    // The rationale path runs only on API 23 (M) or later and only when at least
                    // one of the four results is a denial. Example: on API 26 with fine location
                    // denied and the rest granted, the condition is true; on API 21 it is false
                    // whatever the results.
                    if (!(phoneStateAccepted && fineLocationAccepted && coarseLocationAccepted & readExternalStorageAccepted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                        System.out.println("MainActivityLauncher.askPermission.......666");

                        // The dialog appears only if the platform says a rationale should be shown
                        // for fine location; when that returns false, nothing further happens.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            showMessageOKCancel(getResources().getString(R.string.perms),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                // The positive button asks again with the same code
                                                // 1, so the answer comes back through this same
                                                // method.
                                                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                            }
                                        }
                                    });
                        }
                    }
                }
                return;
        }
    }

    /**
     * Shows a dialog with a fixed title and the given message; the positive button runs
     * okListener, and Cancel finishes the host activity instead of continuing without the
     * permissions.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getContext())
                .setTitle(("You Are Not Open The Permission"))
                .setMessage(message)
                .setPositiveButton(getResources().getString(app.pnd.adshandler.R.string.yes), okListener)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
