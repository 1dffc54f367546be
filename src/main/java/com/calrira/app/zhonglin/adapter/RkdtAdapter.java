/*
 * Renders one row per map in dataList with four labelled values, orderNumber, platform, wrcnt and
 * rkcnt, and shows empty text after the label when a key is absent. notifyDataSetChanged(List)
 * either resets or appends, so replacing the rows takes a call with null and then a call with the
 * new list. ViewHolder binds its fields through Butterknife and then rescales the row with
 * AutoUtils.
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

/**
 * Lists a customer's inbound orders (入库动态), one string map per row; each row's map is also the
 * item view's tag.
 */
public class RkdtAdapter extends RecyclerView.Adapter<RkdtAdapter.ViewHolder> {

    /**
     * Null until the first notifyDataSetChanged(List) call. getItemCount reports 0 for null, so no
     * row is bound before that call.
     */
    public List<Map<String, String>> dataList = null;

    Context context;

    public RkdtAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the rows; a non-null list is appended to them. Either way the whole list
     * is redrawn.
     */
    public void notifyDataSetChanged(List<Map<String, String>> list) {
        if (list == null) {
            this.dataList = new LinkedList<Map<String, String>>();
        } else {
            if (this.dataList == null) {
                this.dataList = new LinkedList<Map<String, String>>();
            }
            // Appends rather than replaces: two calls with the same 10-item list leave 20 rows.
            this.dataList.addAll(list);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rkdt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, String> map = dataList.get(position);
        if (map != null) {
            holder.itemView.setTag(map);
            // Each label is followed by the value or "", so a missing orderNumber shows "提单号："
            // with nothing after it.
            holder.tvOrdernumber.setText("提单号：" + (map.get("orderNumber") == null ? "" : map.get("orderNumber")));
            holder.tvXhpt.setText("卸货平台：" + (map.get("platform") == null ? "" : map.get("platform")));
            holder.tvWrgs.setText("未入库箱数：" + (map.get("wrcnt") == null ? "" : map.get("wrcnt")));
            holder.tvYrgs.setText("已入库箱数：" + (map.get("rkcnt") == null ? "" : map.get("rkcnt")));
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList != null ? this.dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ordernumber)
        TextView tvOrdernumber;
        @BindView(R.id.tv_xhpt)
        TextView tvXhpt;
        @BindView(R.id.tv_wrgs)
        TextView tvWrgs;
        @BindView(R.id.tv_yrgs)
        TextView tvYrgs;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields and throws if any of their ids is missing from
            // list_item_rkdt.
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
