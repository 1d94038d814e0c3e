/*
 * Supplies one thumbnail view per FrameModel, in list order. getItem returns the model itself, so
 * a click handler can read its full-size drawable, and the item id is just the position.
 */
package com.torlero.bedroomphotoframe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.model.FrameModel;

import java.util.ArrayList;

/**
 * Shows each frame's thumbnail, in list order.
 */
public class FrameAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so getCount and getView always read the caller's current list.
     */
    private ArrayList<FrameModel> frameList;

    public FrameAdapter(Context c, ArrayList<FrameModel> frameList) {
        mContext = c;
        this.frameList = frameList;
    }

    @Override
    public int getCount() {
        return frameList.size();
    }

    @Override
    public Object getItem(int i) {
        return frameList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder;

        // A view is inflated only when there is none to reuse. A recycled view already carries its
        // holder in its tag, so the child lookup runs once per view.
        if (row == null) {
            row = LayoutInflater.from(mContext).inflate(R.layout.layout_frame_item, parent, false);
            holder = new ViewHolder();
            holder.thumb = (ImageView) row.findViewById(R.id.imgFrameThumb);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Set on every call, because a reused view still shows the thumbnail of the position it
        // was last bound to.
        holder.thumb.setImageResource(frameList.get(position).getThumbId());

        return row;
    }

    public class ViewHolder {

        ImageView thumb;

    }
}
