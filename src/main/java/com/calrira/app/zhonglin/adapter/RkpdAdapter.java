/*
 * Shows a list of string maps as rows inflated from list_item_rkpd, and writes only the plaName
 * value of each map into the row's text. Rows arrive through notifyDataSetChanged(List), which
 * appends them and refreshes every row. A map from Integer to Boolean is created with the adapter
 * and handed out by getselected; no method in this class reads it or writes to it.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RkpdAdapter extends RecyclerView.Adapter<RkpdAdapter.ViewHolder> {

    public List<Map<String, String>> dataList = null;

    Context context;

    HashMap<Integer, Boolean> selected;

    public RkpdAdapter(Context context) {
        this.context = context;
        this.selected = new HashMap<Integer, Boolean>();
    }

    /**
     * A null list clears the rows; a non-null list is appended, then every row is refreshed.
     */
    public void notifyDataSetChanged(List<Map<String, String>> list) {
        if (list == null) {
            this.dataList = new LinkedList<Map<String, String>>();
        } else {
            if (this.dataList == null) {
                this.dataList = new LinkedList<Map<String, String>>();
            }
            this.dataList.addAll(list);
        }
        super.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own map and not a copy, so any change the caller makes is seen through
     * this adapter.
     */
    public HashMap<Integer, Boolean> getselected() {
        return this.selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rkpd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is in range only while dataList has not changed since the last notify.
        Map<String, String> map = dataList.get(position);
        if (map != null) {
            holder.itemView.setTag(map);
            // If the map has no plaName key, null is passed to setText.
            holder.tvName.setText(map.get("plaName"));
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList != null ? this.dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.image_tick)
        ImageView imageTick;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
