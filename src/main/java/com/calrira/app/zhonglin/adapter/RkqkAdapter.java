/*
 * Fills rows of list_item_rkqk from a list of string maps, one map per row, with four labelled
 * values. notifyDataSetChanged(List) appends the new rows and refreshes the view; addData appends
 * but leaves the refresh to the caller. Each map is stored as its row's tag so code holding the
 * view can reach the data.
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

public class RkqkAdapter extends RecyclerView.Adapter<RkqkAdapter.ViewHolder> {

    /**
     * Stays null until a non-null list arrives; getItemCount then reports zero rows.
     */
    public List<Map<String, String>> dataList = null;

    Context context;

    public RkqkAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list resets the rows to an empty list; a non-null list is added after the existing
     * rows, and the refresh follows in both cases.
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
     * No notify call is made here, so the rows on screen do not change until the caller refreshes.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rkqk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, String> map = dataList.get(position);
        if (map != null) {
            holder.itemView.setTag(map);
            // A boxNum of "123" shows as the label followed by NO.123; a missing boxNum leaves the
            // label and NO. with nothing after them.
            holder.tvOrderNumber.setText("箱号：NO." + (map.get("boxNum") == null ? "" : map.get("boxNum")));
            holder.tvXhpt.setText("卸货平台：" + (map.get("platform") == null ? "" : map.get("platform")));
            // The key is read exactly as singntime, so the data must use that spelling.
            holder.tvQdsj.setText("签到时间：" + (map.get("singntime") == null ? "" : map.get("singntime")));
            holder.tvWcsj.setText("掏箱完成时间：" + (map.get("completiontime") == null ? "" : map.get("completiontime")));
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList != null ? this.dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_boxnumber)
        TextView tvOrderNumber;
        @BindView(R.id.tv_pt)
        TextView tvXhpt;
        @BindView(R.id.tv_sign)
        TextView tvQdsj;
        @BindView(R.id.tv_finish)
        TextView tvWcsj;

        /**
         * The holder's fields are bound before autoSize runs on the same row view.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
