/*
 * Backs a ListView of downloaded apps in which app rows are mixed with native ad slots. The
 * constructor and setListMenu build dataList by inserting placeholder entries at position 5 and at
 * each multiple of ten above 10, and getItemViewType applies the same position rule, so those
 * slots render an ad view instead of an app row. Tapping an app row makes a full-screen ad call
 * and then, if a network is connected, opens DownLoadAppDetails for that row's package name,
 * expecting a result under REQUEST_CODE_TWO. The filter searches allApps, which holds no
 * placeholders, and its results go back through setListMenu, which rebuilds dataList with fresh
 * placeholders and refreshes the list.
 */
package mtools.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adshandler.AHandler;

import com.zennolin.software.R;

import java.util.ArrayList;
import java.util.List;

import static mtools.appupdate.UpdateUtils.REQUEST_CODE_TWO;

/**
 * List adapter for downloaded apps that mixes app rows with native-ad rows. dataList holds the
 * shown rows including ad placeholders, and allApps keeps the unmodified input list, which is what
 * the filter searches.
 */
public class DownloadedAppListViewAdapter extends BaseAdapter implements Filterable {
    /**
     * These are the view type ids; getViewTypeCount returns 2, so both values must stay in the
     * range 0..1 for the ListView to keep ad rows and app rows in separate recycling pools.
     */
    private final int TYPE_VIEW_ADS = 0;
    private final int TYPE_VIEW_LIST = 1;
    /**
     * The context is cast to Activity for the ad calls and for startActivityForResult, so callers
     * must pass an Activity.
     */
    private Context context;
    /**
     * Holds the rows as shown, placeholders included; setListMenu and publishResults replace it
     * with a new list, and a filter that finds nothing clears it in place.
     */
    private List<AppDetail> dataList;
    private List<AppDetail> allApps;
    /**
     * Rebuilt on each filtering pass and handed out as that pass's FilterResults values.
     */
    private ArrayList<AppDetail> searchList;
    private PackageManager packageManager;
    private LayoutInflater inflater;
    /**
     * Sets the row label mode; when it equals "Update Found", ignoring case, app rows show "Update
     * Now" on their button.
     */
    private String type;
    private AHandler aHandler;

    public DownloadedAppListViewAdapter(Context context, List<AppDetail> applicationInfos, String type) {
        this.context = context;
        dataList = new ArrayList<>(applicationInfos);
        allApps = new ArrayList<>(applicationInfos);
        this.type = type;
        aHandler = new AHandler();

        // Insert an ad placeholder at position 5 and at every tenth position after 10.
        for (int i = 0; i < dataList.size(); i++) {
            // The size is read again on every pass, so each insert shifts later apps down and
            // extends the loop. With 25 apps, a placeholder goes in at 5 (size 26) and then at 20
            // (size 27), and the loop stops before 30. Position 10 stays an app because the rule
            // needs i > 10.
            if (i != 0)
                if ((i == 5 || ((i % 10) == 0 && (i > 10)))) {
                    dataList.add(i, getDummyApp());
                }
        }

    }

    /**
     * Copies the given list, inserts placeholders by the same rule as the constructor, and
     * notifies the view; allApps is left unchanged, so later filtering still searches the
     * constructor's list.
     */
    public void setListMenu(List<AppDetail> applicationInfos) {
        dataList = new ArrayList<>(applicationInfos);
        for (int i = 0; i < dataList.size(); i++) {
            if (i != 0)
                if ((i == 5 || ((i % 10) == 0 && (i > 10)))) {
                    dataList.add(i, getDummyApp());
                }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors the insertion rule, so each placeholder index yields TYPE_VIEW_ADS; for example,
        // positions 5, 20 and 30 are ads, while 0, 10 and 15 are app rows.
        return ((position != 0) && (position == 5 || ((position % 10) == 0 && (position > 10)))) ? TYPE_VIEW_ADS : TYPE_VIEW_LIST;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This local type shadows the field of the same name; the field is read further down
        // through this.type.
        int type = getItemViewType(position);
        ViewHolder holder = null;
        View view = null;
        if (type == TYPE_VIEW_LIST) {
            System.out.println("checking viewType List");
            // Only a freshly inflated row looks up its child views; a recycled row reuses the
            // ViewHolder stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.updatedownloadedapplistview, parent, false);
                holder.imageView = convertView.findViewById(R.id.iconList);
                holder.appName = convertView.findViewById(R.id.listViewAppDisplay);
                holder.appUpdate = convertView.findViewById(R.id.listViewClickUpdate);
                holder.apkSize = convertView.findViewById(R.id.listViewApkSize);
                holder.installDate = convertView.findViewById(R.id.listViewInstallationDate);
                // appUpdate and appUpdateButton are found by the same id, so both refer to one
                // view.
                holder.appUpdateButton = convertView.findViewById(R.id.listViewClickUpdate);
                holder.layout = convertView.findViewById(R.id.holeLayoutClick);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.imageView.setImageDrawable(dataList.get(position).getImage());
            holder.appName.setText(dataList.get(position).getAppName());
            holder.apkSize.setText(String.valueOf(dataList.get(position).getAppSize()));
            holder.installDate.setText(dataList.get(position).getInstallDate());
            // The button text is set only in this mode; in any other mode the label is left as it
            // is.
            if (this.type.equalsIgnoreCase("Update Found")) {
                System.out.println("here is button text change " + this.type);
                holder.appUpdateButton.setText("Update Now");
            }

            // The listener captures this call's position, so each rebind gives a recycled row a
            // new listener that points at its current item.
            holder.appUpdateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-screen ad call comes before the connectivity check, so it runs
                    // whether or not a network is available.
                    aHandler.showFullAds((Activity) context, false);
                    if (isInternetConnected()) {
                        Intent intent = new Intent(context, DownLoadAppDetails.class);
                        // The package name travels under the "PackageName" extra, and the result
                        // returns to the hosting Activity with REQUEST_CODE_TWO.
                        intent.putExtra("PackageName", dataList.get(position).getPkgName());
                        System.out.println("package name is here " + dataList.get(position).getPkgName());
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_TWO);
                    } else Toast.makeText(context, R.string.internetConnetion, Toast.LENGTH_SHORT).show();
                }
            });

            // Tapping anywhere on the row's layout does the same as tapping the button.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aHandler.showFullAds((Activity) context, false);
                    if (isInternetConnected()) {
                        Intent intent = new Intent(context, DownLoadAppDetails.class);
                        intent.putExtra("PackageName", dataList.get(position).getPkgName());
                        System.out.println("package name is here " + dataList.get(position).getPkgName());
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_TWO);
                    } else Toast.makeText(context, R.string.internetConnetion, Toast.LENGTH_SHORT).show();
                }
            });

            view = convertView;

        } else {
            System.out.println("checking viewType ADS");
            // Ad rows ignore convertView and ask the ad handler for a new medium native view on
            // every bind.
            view = aHandler.showNativeMedium((Activity) context);

        }

        return view;
    }


    /**
     * Matching is a case-insensitive prefix match on app names from allApps, so ad placeholders are
     * never matched.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                System.out.println("here is the final 0432 " + constraint);
                // Under Android's Filter, this runs on a worker thread, and publishResults then
                // applies the outcome on the UI thread.
                FilterResults filterResults = new FilterResults();
                searchList = new ArrayList<AppDetail>();
                // A null or empty query hands back every app.
                if (constraint == null || constraint.length() == 0) {
                    System.out.println("here is the final 0432  if ");
                    searchList.addAll(allApps);
                    filterResults.count = searchList.size();
                    filterResults.values = searchList;
                } else {
                    System.out.println("here is the final 0432  else " + constraint + "  " + dataList.size());
                    String filterPattern = constraint.toString().toLowerCase();

                    // Matches keep the order of allApps; for the query "ca", names such as
                    // "Camera" and "calendar" match, but "Maps Cam" does not.
                    for (int i = 0; i < allApps.size(); i++) {
                        System.out.println("here is the final dummy" + allApps.size());
                        String data = String.valueOf(allApps.get(i).getAppName());

                        if (data.toLowerCase().startsWith(filterPattern)) {
                            // Each match is a new AppDetail built from the source entry's name,
                            // size, length, install date, package and image.
                            AppDetail appDetail = new AppDetail();
                            appDetail.setAppName(allApps.get(i).getAppName());
                            appDetail.setAppSize(allApps.get(i).getAppSize());
                            appDetail.setApklength(allApps.get(i).getApklength());
                            appDetail.setInstallDate(allApps.get(i).getInstallDate());
                            appDetail.setPkgName(allApps.get(i).getPkgName());
                            appDetail.setImage(allApps.get(i).getImage());
                            searchList.add(appDetail);
                            System.out.println("here is the final data " + searchList.size());
                            // count and values are set only when a match is found, so a non-empty
                            // query with no match returns null values and a count of 0.
                            filterResults.count = searchList.size();
                            filterResults.values = searchList;
                        }
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                System.out.println("constraint " + constraint);
                System.out.println("here if the final result value " + results.values);
                System.out.println("here is final  result count " + results.count);
                System.out.println("here is the final count " + results.count);

                // The null-and-zero case comes from a non-empty query with no matches, and it
                // leaves an empty list with no placeholders.
                if (results.values == null && (results.count <= 0)) {
                    dataList.clear();
                    notifyDataSetChanged();
                    System.out.println("here is the final count array " + dataList.size());
                } else {
                    // The cast relies on performFiltering storing an ArrayList of AppDetail as the
                    // values whenever they are not null.
                    dataList = (ArrayList<AppDetail>) results.values;
                    // setListMenu re-inserts ad placeholders into this result's matches, not a
                    // later pass's searchList, and refreshes the view.
                    setListMenu(dataList);
                }
            }


        };
    }


    private boolean isInternetConnected() {
        // Reports connected only when an active network exists and is connected; with no active
        // network it returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Builds a placeholder that only occupies an ad slot; getView never binds its "demo" fields,
     * because positions following the ad rule render a native ad instead.
     */
    public AppDetail getDummyApp() {
        AppDetail dummy = new AppDetail();
        dummy.setAppName("demo");
        dummy.setInstallDate("demo");
        dummy.setAppSize("demo");
        dummy.setPkgName("demo");
        dummy.setImage(context.getResources().getDrawable(R.drawable.app_icon100));
        dummy.setApklength(1);
        dummy.setVersion("demo");
        return dummy;
    }

    /**
     * Caches a row's child views in the view tag so that recycled rows skip the findViewById
     * lookups.
     */
    private class ViewHolder {
        private ImageView imageView;
        private TextView appName, appUpdate, apkSize, installDate,version;
        private Button appUpdateButton;
        private LinearLayout layout;
    }
}
