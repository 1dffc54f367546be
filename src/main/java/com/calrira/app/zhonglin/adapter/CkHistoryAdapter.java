/*
 * Feeds a RecyclerView from dataList, a list of string maps that grows through
 * notifyDataSetChanged(list) and is reset by passing null. onBindViewHolder reads the keys
 * companyMy, status, name and date, prefixes the first and third with labels, and colours the
 * status green for 已完成, orange for 待完成, and with the layout's own colour otherwise. Each
 * ViewHolder saves that original colour once when it is created, because holders are reused and a
 * recycled row would otherwise keep the colour of a row bound earlier.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
 * Lists an outbound driver's past jobs (出库历史), one string map per row; each row's map is also
 * the item view's tag.
 */
public class CkHistoryAdapter extends RecyclerView.Adapter<CkHistoryAdapter.ViewHolder> {

    /**
     * Public so callers can read rows directly; it stays null until the first notifyDataSetChanged
     * call, and getItemCount counts null as zero rows.
     */
    public List<Map<String, String>> dataList = null;

    Context context;

    public CkHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the rows; a non-null list is appended to them. Either way the whole list
     * is redrawn.
     */
    public void notifyDataSetChanged(List<Map<String, String>> list) {
        // Example: two pages of 10 rows give 20 rows; passing null then gives a fresh empty list
        // and 0 rows.
        if (list == null) {
            this.dataList = new LinkedList<Map<String, String>>();
        } else {
            if (this.dataList == null) {
                this.dataList = new LinkedList<Map<String, String>>();
            }
            this.dataList.addAll(list);
        }
        // Calls RecyclerView's own no-argument version, not this overload, so the whole list is
        // redrawn after each change.
        super.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ck_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry leaves the holder's views as they were.
        Map<String, String> map = dataList.get(position);
        if (map != null) {
            // The tag lets any code holding the item view get back the row's map with getTag.
            holder.itemView.setTag(map);
            holder.tvCompanyMy.setText("贸易公司：" + (map.get("companyMy") == null ? "" : map.get("companyMy")));
            String status = map.get("status");
            holder.tvStatus.setText(status == null ? "" : status);
            // Comparing from the literal side keeps a null status out of equals, so it falls
            // through to the original colour.
            if ("已完成".equals(status)) {
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_green));
            } else if ("待完成".equals(status)) {
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_orange));
            } else {
                holder.tvStatus.setTextColor(holder.statusColors);
            }
            holder.tvLhyName.setText("理货员：" + (map.get("name") == null ? "" : map.get("name")));
            // The date is shown without a label, and a null date shows as empty text.
            holder.tvDate.setText(map.get("date"));
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList != null ? this.dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_my)
        TextView tvCompanyMy;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_lhy_name)
        TextView tvLhyName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        /**
         * Captured in the constructor, before any bind, so it always holds the layout's original
         * status colour.
         */
        ColorStateList statusColors;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            statusColors = tvStatus.getTextColors();
            // Applied once per inflated row, so reused holders are not resized again.
            AutoUtils.autoSize(view);
        }
    }
}
