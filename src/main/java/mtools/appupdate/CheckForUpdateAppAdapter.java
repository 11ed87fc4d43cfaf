/*
 * Adapts a list of AppDetail objects to ListView rows, showing each app's icon, name, size and
 * install date. getView inflates a row only when no recycled view is passed in, keeps its child
 * views in a ViewHolder stored as the row's tag, and reuses that holder when the row is recycled.
 * The adapter holds the caller's list reference, so getCount follows that list's current size.
 */
package mtools.appupdate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolin.software.R;

import java.util.ArrayList;
import java.util.List;

public class CheckForUpdateAppAdapter extends BaseAdapter{
    Context context;
    private List<AppDetail> appList;
    private ArrayList<String> arrayList;
    LayoutInflater inflater;


    public CheckForUpdateAppAdapter(Context context , List<AppDetail> appList) {

        this.context=context;
        this.appList=appList;
    }
    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Object getItem(int position) {
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once. Otherwise the holder comes back from the tag and findViewById
        // is skipped.
        if(convertView==null){

            viewHolder = new ViewHolder();
            inflater  = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.checkforupdateappview,parent,false);
            viewHolder.icon = convertView.findViewById(R.id.iconImage);
            viewHolder.AppName = convertView.findViewById(R.id.listAppName);
            viewHolder.ApkSize = convertView.findViewById(R.id.listApkSize);
            viewHolder.AppDate = convertView.findViewById(R.id.listInstallAppDate);
            viewHolder.button = convertView.findViewById(R.id.listUpdateButton);
            viewHolder.pkgName =convertView.findViewById(R.id.listAppName);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        // Every shown field is set on each call, because a recycled row still holds the previous
        // item's values.
        viewHolder.icon.setImageDrawable(appList.get(position).getImage());
        viewHolder.AppName.setText(appList.get(position).getAppName());
        viewHolder.ApkSize.setText(appList.get(position).getAppSize());
        viewHolder.AppDate.setText(appList.get(position).getInstallDate());
        return convertView;
    }

    private class ViewHolder
    {
        ImageView icon;
        Button button;
        TextView AppName;
        TextView ApkSize;
        TextView AppDate;
        TextView pkgName;

    }
}
