/*
 * Supplies a fixed home-screen menu to a list: the row count comes from the R.array.mainActivity
 * string array, and each of positions 0 to 5 gets its own card color plus the title, subtitle and
 * icon at that same index. Rows are recycled through a ViewHolder kept in the view tag, so only
 * new rows inflate the layout and look up their children. The title, subtitle and icon arrays are
 * all read by position, so they have to stay in the same order.
 */
package mtools.appupdate;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adshandler.AHandler;

import com.zennolin.software.R;

public class HomeActivityAdapter extends BaseAdapter {

    private final int TYPE_NATIVE_LARGE = 1;
    private final int TYPE_LIST_VIEW = 0;
    private LayoutInflater layoutInflater;
    private String[] text, text2,buttonText;
    private Context context;
    private AHandler aHandler;
    /**
     * Icons are listed in menu order; getView reads icon[position] for positions 0 to 5, so this
     * array needs at least six entries.
     */
    private int[] icon = {
            R.drawable.update100,
            R.drawable.download100,
            R.drawable.android100,
            R.drawable.phone100,
            R.drawable.setting100,
            R.drawable.moreapp100,
    };

    /**
     * Holds the child views found once per inflated row; the button field is declared but never
     * looked up.
     */
    private static class ViewHolder {
        private TextView text,text2;
        private ImageView image;
        private TextView button;
        private LinearLayout linearLayout;
        private CardView cardView;
    }

    /**
     * Loads the three string arrays once; getCount uses only the length of mainActivity, so
     * mainActivity2 must cover every index that getView binds.
     */
    public HomeActivityAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.aHandler = new AHandler();
        this.context = context;
        text = this.context.getResources().getStringArray(R.array.mainActivity);
        text2 = this.context.getResources().getStringArray(R.array.mainActivity2);
        buttonText = this.context.getResources().getStringArray(R.array.button);
    }

    @Override
    public int getCount() {
        return text.length;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both return the position itself, so a row's index doubles as its
        // item and its id.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        System.out.println("viewType LIST VIEW");
        // A null convertView means a new row: the layout is inflated, its children are found, and
        // the holder is stored in the tag; otherwise the tag supplies the cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.homefrag_row, null);

            // The title, subtitle and image ids are taken from a separate R class imported by full
            // name, not from the app's own R.
            holder.text = convertView.findViewById(com.smaato.soma.R.id.text);
            holder.text2 = convertView.findViewById(com.smaato.soma.R.id.text2);

            holder.image = convertView.findViewById(com.smaato.soma.R.id.image);

            holder.linearLayout = convertView.findViewById(R.id.backgrndclr);
            holder.cardView = convertView.findViewById(R.id.cardviewid);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each case pairs one color resource with both the card and its inner layout, then fills
        // the texts and the icon from the same index; for example, position 1 gets R.color.icon1
        // and icon[1]. A position outside 0 to 5 matches no case, so its row is returned without
        // being rebound.
        switch (position) {
            case 0:
                // getColor resolves the resource to a color int for the card, while
                // setBackgroundResource takes the resource id directly.
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.icon2));
                holder.linearLayout.setBackgroundResource(R.color.icon2);
                holder.text.setText(text[position]);
                holder.text2.setText(text2[position]);
                holder.image.setImageResource(icon[position]);
                break;
            case 1:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.icon1));
                holder.linearLayout.setBackgroundResource(R.color.icon1);
                holder.text.setText(text[position]);
                holder.text2.setText(text2[position]);
                holder.image.setImageResource(icon[position]);
                break;
            case 2:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.icon4));
                holder.linearLayout.setBackgroundResource(R.color.icon4);
                holder.text.setText(text[position]);
                holder.text2.setText(text2[position]);
                holder.image.setImageResource(icon[position]);
                break;
            case 3:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.icon3));
                holder.linearLayout.setBackgroundResource(R.color.icon3);
                holder.text.setText(text[position]);
                holder.text2.setText(text2[position]);
                holder.image.setImageResource(icon[position]);

                break;
            case 4:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.icon6));
                holder.linearLayout.setBackgroundResource(R.color.icon6);
                holder.text.setText(text[position]);
                holder.text2.setText(text2[position]);
                holder.image.setImageResource(icon[position]);
                break;
            case 5:
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.icon5));
                holder.linearLayout.setBackgroundResource(R.color.icon5);
                holder.text.setText(text[position]);
                holder.text2.setText(text2[position]);
                holder.image.setImageResource(icon[position]);
                break;
        }


        return convertView;
    }

}
