/*
 * Builds a screen of option rows with its own toolbar. onCreateView inflates the layout, installs
 * the toolbar as the host's action bar, adds a banner view, tints the row icons and gives each row
 * a click listener. Every row listener first asks a new AHandler for a full-screen ad, then opens
 * a language picker, about, rating, more-apps, share or feedback. The language picker depends on
 * three lists kept in the same order: getLanguageNames() for the dialog, the pos branches that
 * call changeLang, and getLangCode() used by the static setLanguage. changeLang switches the
 * resource locale and restarts the main activity in a cleared task. The picked index is saved in
 * Preference, in the same form setLanguage accepts.
 */
package mtools.appupdate.v2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.adshandler.AHandler;
import app.adshandler.ANG_PromptHander;
import app.serviceprovider.Utils;

import com.zennolin.software.R;

import java.util.Locale;

import mtools.appupdate.Preference;

public class MoreFragment extends Fragment {
    private RelativeLayout layoutLang;
    private RelativeLayout layoutAboutus;
    private RelativeLayout layoutRate;
    private RelativeLayout layoutFreeAp;
    private RelativeLayout layoutShare;
    private RelativeLayout layoutFeedback;
    private RelativeLayout layoutOsUpdate;
    private RelativeLayout layoutAds;

    private ImageView imageLang;
    private ImageView imageAboutus;
    private ImageView imageRate;
    private ImageView imageFreeAp;
    private ImageView imageShare;
    private ImageView imageFeedback;
    private ImageView imageOsUpdate;
    private ImageView imageAds;

    /**
     * Created in onCreateView. The language dialog uses it to store the picked index, so it is
     * always set before any click can reach it.
     */
    private Preference preference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With attachToRoot false, the container only supplies layout params and the fragment
        // manager attaches the returned view.
        View view = inflater.inflate(R.layout.more_fragment, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getActivity().getResources().getString(R.string.more));
        toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        LinearLayout linearLayout = view.findViewById(R.id.adsbanner);
        // A new AHandler is created for each use in this class, and none is kept in a field.
        linearLayout.addView(new AHandler().getBannerHeader(getActivity()));
        preference = new Preference(getActivity());
        layoutLang = view.findViewById(R.id.layoutLang);
        layoutAboutus = view.findViewById(R.id.layoutAboutUs);
        layoutRate = view.findViewById(R.id.layoutRate);
        layoutFreeAp = view.findViewById(R.id.layoutFreeApp);
        layoutShare = view.findViewById(R.id.layoutshare);
        layoutFeedback = view.findViewById(R.id.layoutFeedback);
        layoutOsUpdate = view.findViewById(R.id.layoutOsUpdate);


        imageLang = view.findViewById(R.id.ivTwo);
        // Applies the same brown color filter to each of the seven icons looked up below. They are
        // tinted only here, when the view is created.
        imageLang.setColorFilter(getContext().getResources().getColor(R.color.brown));
        imageAboutus = view.findViewById(R.id.ivThree);
        imageAboutus.setColorFilter(getContext().getResources().getColor(R.color.brown));
        imageRate = view.findViewById(R.id.ivFour);
        imageRate.setColorFilter(getContext().getResources().getColor(R.color.brown));
        imageFreeAp = view.findViewById(R.id.ivFive);
        imageFreeAp.setColorFilter(getContext().getResources().getColor(R.color.brown));
        imageShare = view.findViewById(R.id.ivSix);
        imageShare.setColorFilter(getContext().getResources().getColor(R.color.brown));
        imageFeedback = view.findViewById(R.id.ivSeven);
        imageFeedback.setColorFilter(getContext().getResources().getColor(R.color.brown));
        imageOsUpdate = view.findViewById(R.id.ivOs);
        imageOsUpdate.setColorFilter(getContext().getResources().getColor(R.color.brown));

        layoutLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row listener makes this call before its own action, so one click triggers
                // both the ad request and the action.
                new AHandler().showFullAds(getActivity(), false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getResources().getString(R.string.titleInLanguage));
                // The dialog shows getLanguageNames(), and pos indexes that array. The names,
                // getLangCode() and the branches below must stay in the same order, so pos 3 is
                // French and "fr".
                builder.setItems(MoreFragment.getLanguageNames(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int pos) {
                        // Every pos from 0 to 9, the length of the names array, has a branch. Each
                        // branch shows its own position string as a toast and passes the code at
                        // that index to changeLang.
                        if (pos == 0) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position0), Toast.LENGTH_SHORT).show();
                            // The literal "system" reaches changeLang unchanged, so the locale is
                            // built from that string. setLanguage instead turns index 0 into the
                            // device's default language.
                            changeLang("system");
                        } else if (pos == 1) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position1), Toast.LENGTH_SHORT).show();
                            changeLang("es");
                        } else if (pos == 2) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position2), Toast.LENGTH_SHORT).show();
                            changeLang("ar");
                        } else if (pos == 3) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position3), Toast.LENGTH_SHORT).show();
                            changeLang("fr");
                        } else if (pos == 4) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position4), Toast.LENGTH_SHORT).show();
                            changeLang("hi");
                        } else if (pos == 5) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position5), Toast.LENGTH_SHORT).show();
                            changeLang("ru");
                        } else if (pos == 6) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position6), Toast.LENGTH_SHORT).show();
                            changeLang("th");
                        } else if (pos == 7) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position7), Toast.LENGTH_SHORT).show();
                            changeLang("de");
                        } else if (pos == 8) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position8), Toast.LENGTH_SHORT).show();
                            changeLang("fa");
                        } else if (pos == 9) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.position9), Toast.LENGTH_SHORT).show();
                            changeLang("id");
                        }

                        // This runs after changeLang even when changeLang finished the activity,
                        // because finish() does not stop this code. The stored index is the value
                        // setLanguage takes.
                        preference.setPosition(pos);
                        System.out.println("preference value is " + pos);
                    }

                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        layoutAboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AHandler().showFullAds(getActivity(), false);
                new AHandler().showAboutUs(getActivity());
            }
        });

        layoutRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AHandler().showFullAds(getActivity(), false);
                // Shows the rating prompt with the app_icon100 drawable and false, whereas the
                // mapper activity passes app_icon and true.
                new ANG_PromptHander().ratee(getActivity(), getResources().getDrawable(R.drawable.app_icon100), false);
            }
        });

        layoutFreeAp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AHandler().showFullAds(getActivity(), false);
                new Utils().moreApps(getActivity());
            }
        });
        layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AHandler().showFullAds(getActivity(), false);
                new Utils().shareUrl(getActivity());
            }
        });
        layoutFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AHandler().showFullAds(getActivity(), false);
                new Utils().sendFeedback(getActivity());
            }
        });

        layoutOsUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AHandler().showFullAds(getActivity(), false);
                new Utils().rateUs(getActivity());
            }
        });

        return view;
    }

    /**
     * Returns a new array on each call, so changing a returned array never alters what the dialog
     * shows. Its ten entries bound the pos values the dialog can report.
     */
    public static String[] getLanguageNames() {
        return new String[]{"English(US)", "Spanish", "Arabic", "French", "Hindi"
                , "Russian", "Thai", "German", "Persian", "Indonasian"};
    }

    /**
     * Codes in the same order as getLanguageNames(). Index 0 is not a real language code;
     * setLanguage replaces it with the device default.
     */
    public static String[] getLangCode() {
        // Has ten entries, matching getLanguageNames(). setLanguage indexes this array directly,
        // so an index of 10 or more throws ArrayIndexOutOfBoundsException.
        return new String[]{"system", "es", "ar", "fr", "hi"
                , "ru", "th", "de", "fa", "id"};
    }

    public void changeLang(String lang) {

        // getResources() and getActivity() need the fragment to be attached to its host.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Compares only the language part of the current locale. Example: the current locale is
        // "en" and lang is "fr". They differ, so the locale becomes fr and the app restarts.
        // Picking French again finds "fr" equal and does nothing, leaving only the toast and the
        // stored index.
        if (!conf.locale.getLanguage().equals(lang)) {
            conf.locale = new Locale(lang);
            // updateConfiguration changes the shared Resources configuration, and the restart
            // below then recreates the main screen after the change.
            res.updateConfiguration(conf, dm);

            Intent refresh = new Intent(getActivity(), MainActivityV2.class);
            // NEW_TASK combined with CLEAR_TASK removes the task's existing activities before the
            // main activity starts, so no screen built under the old locale stays on the back
            // stack.
            refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The host is only marked as finishing here. The fragment is still attached, so the
            // fragment's startActivity on the next line still goes through.
            getActivity().finish();
            startActivity(refresh);

        }
    }

    /**
     * Example: which 3 gives getLangCode()[3], which is "fr". Which 0 skips the array and uses
     * Locale.getDefault().getLanguage(), such as "en". Unlike changeLang, it sets the locale
     * unconditionally and restarts nothing, so only resources read after the call see the change.
     */
    public static void setLanguage(Context context, int which) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // index 0 means the device's default language
        conf.locale = new Locale(which == 0 ? Locale.getDefault().getLanguage() : getLangCode()[which]);
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
