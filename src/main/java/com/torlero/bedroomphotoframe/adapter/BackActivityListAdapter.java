/*
 * Supplies list rows that each show a name and a remote icon, taken from two parallel lists given
 * by the caller. Rows are reused through a ViewHolder kept in the row's tag, and icons are loaded
 * with Glide.
 */
package com.torlero.bedroomphotoframe.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlero.bedroomphotoframe.R;

import java.util.ArrayList;

public class BackActivityListAdapter extends BaseAdapter {

    String TAG = "ListAdapter";
    int width;
    ArrayList<String> iconArray = new ArrayList<String>();
    ArrayList<String> nameArray = new ArrayList<String>();
    private Activity mContext;
    private LayoutInflater infalter;

    /**
     * Stores the given list references, so later changes by the caller appear when rows are next
     * drawn.
     */
    public BackActivityListAdapter(Activity c, ArrayList<String> listIcon, ArrayList<String> listName) {
        infalter = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = c;
        iconArray = listIcon;
        nameArray = listName;

    }

    @Override
    public int getCount() {
        // The count comes from the icon list, so the name list must be at least as long or getView
        // throws an IndexOutOfBoundsException.
        return iconArray.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself instead of a list entry.
        return i;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder;

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Inflates a row only when there is none to recycle, and caches its views in the tag so
        // reused rows skip findViewById.
        if (row == null) {
            row = LayoutInflater.from(mContext).inflate(R.layout.layout_back_activity_list_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) row.findViewById(R.id.imglogo);
            holder.title = (TextView) row.findViewById(R.id.txtname);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        holder.title.setText(nameArray.get(position));

        // Loads the icon asynchronously, cropped to fill the view, and shows the launcher icon
        // until it arrives.
        Glide.with(mContext)
                .load(iconArray.get(position))
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .crossFade()
                .into(holder.image);

        System.gc();

        return row;
    }

    public class ViewHolder {

        ImageView image;
        TextView title, des;

    }
}
