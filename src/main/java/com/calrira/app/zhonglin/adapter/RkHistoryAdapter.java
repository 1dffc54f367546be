/*
 * Feeds a RecyclerView from a list of string maps, one row per map, inflating list_item_rk_history
 * and filling its five text views. Callers supply rows through notifyDataSetChanged(List), which
 * appends and refreshes every row, or through addData, which appends without notifying.
 * onBindViewHolder reads fixed keys from each map and puts a label before most values. It also
 * stores the map as the row view's tag, so code holding the view can reach its data.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RkHistoryAdapter extends RecyclerView.Adapter<RkHistoryAdapter.ViewHolder> {

    /**
     * Stays null until the first non-null list arrives; getItemCount counts null as zero rows.
     */
    public List<Map<String, String>> dataList = null;

    /**
     * Used only to look up the two status colors.
     */
    Context context;

    public RkHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list resets the rows to an empty list; otherwise the new rows go after the existing
     * ones, so 3 existing plus 2 new gives 5 rows. The refresh runs in both cases.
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
     * Unlike notifyDataSetChanged(List), this calls no notify method, so the caller must refresh
     * the RecyclerView itself.
     */
    public void addData(List<Map<String, String>> list) {
        if (list != null) {
            if (this.dataList == null) {
                this.dataList = new LinkedList<Map<String, String>>();
            }
            this.dataList.addAll(list);
        } else {
            this.dataList = list;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rk_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is within the range of dataList only while the list has not changed since
        // the last notify.
        Map<String, String> map = dataList.get(position);
        if (map != null) {
            holder.itemView.setTag(map);
            // A missing key leaves only the label, because the ternary stops concatenation from
            // writing "null".
            holder.tvOrdernumber.setText("提单号：" + (map.get("orderNumber") == null ? "" : map.get("orderNumber")));

            String status = map.get("status");
            if (status != null) {
                holder.tvStatus.setText(status);
                // Only these two status values set a color; any other value leaves the text color
                // as it is.
                if (status.equals("已完成")) {
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_green));
                } else if (status.equals("待完成")) {
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_orange));
                }
            } else {
                holder.tvStatus.setText("");
            }

            holder.tvBoxnumber.setText("箱号：" + (map.get("boxNumber") == null ? "" : map.get("boxNumber")));
            holder.tvXhpt.setText("卸货平台：" + (map.get("shpt") == null ? "" : map.get("shpt")));
            // The date has no label and no null check.
            holder.tvDate.setText(map.get("date"));
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList != null ? this.dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ordernumber)
        TextView tvOrdernumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_boxnumber)
        TextView tvBoxnumber;
        @BindView(R.id.tv_xhpt)
        TextView tvXhpt;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
