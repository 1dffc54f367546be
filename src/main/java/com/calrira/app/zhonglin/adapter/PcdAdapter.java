/*
 * Inflates list_item_pcd for each map in dataList and writes the map's "name" value into the row's
 * single TextView. A tap forwards the exact map bound to that row to the listener that is set at
 * tap time; with no listener set, the tap does nothing.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrira.app.zhonglin.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * One column of the region picker: shows each row's "name" and hands the tapped row to the
 * listener.
 */
public class PcdAdapter extends RecyclerView.Adapter<PcdAdapter.ViewHolder> {
    /**
     * Public, and swapped wholesale by notifyDataSetChanged(List). A list passed in is stored as
     * is, not copied, so later edits by the caller show up on the next rebind.
     */
    public List<HashMap<String, String>> dataList = new LinkedList<>();
    Context context;
    IOnMyClickListener listener;

    public interface IOnMyClickListener {
        void onMyClick(HashMap<String, String> data);
    }

    public PcdAdapter(Context ctx) {
        this.context = ctx;
    }

    public void setOnMyClickListener(IOnMyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows; null empties the column.
     */
    public void notifyDataSetChanged(List<HashMap<String, String>> data) {
        this.dataList = data == null ? new LinkedList<>() : data;
        super.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_pcd, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Held final so the click reports the row's map as it was at bind time. Rebinding a
        // recycled holder installs a fresh listener for the new map.
        final HashMap<String, String> map = dataList.get(position);
        holder.tvName.setText(map.get("name"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so a listener set after binding still
                // receives taps on rows that are already shown.
                if (listener != null) {
                    listener.onMyClick(map);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
