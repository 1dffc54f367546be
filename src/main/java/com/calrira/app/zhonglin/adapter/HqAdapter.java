/*
 * Shows each string map as a row with an order number and four quantity fields, each with a fixed
 * label. Data goes into the shared dataList through the notifyDataSetChanged(List) overload or
 * addData. getItemCount and onBindViewHolder read that list. A null list counts as zero rows.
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

public class HqAdapter extends RecyclerView.Adapter<HqAdapter.ViewHolder> {


    Context context;
    public List<Map<String, String>> dataList = null;

    public HqAdapter(Context context) {
        this.context = context;
    }

    // A null list clears the data; otherwise the items are appended.
    public void notifyDataSetChanged(List<Map<String, String>> list) {
        if (list == null) {
            dataList = new LinkedList<>();
        } else {
            if (dataList == null) {
                dataList = new LinkedList<>();
            }
            dataList.addAll(list);
        }
        super.notifyDataSetChanged();
    }

    /**
     * Non-null items are added without telling the RecyclerView. A null list sets dataList to
     * null, and the following redraw shows zero rows through getItemCount's null check.
     */
    public void addData(List<Map<String, String>> list) {
        if (list != null) {
            if (dataList == null) {
                dataList = new LinkedList<>();
            }
            dataList.addAll(list);
        } else {
            dataList = list;
            super.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and is always below getItemCount(), so get stays within
        // dataList.
        final Map<String, String> map = dataList.get(position);
        // A null map skips all binding, so a recycled holder keeps its earlier text and tag.
        if (map != null) {
            holder.itemView.setTag(map);
            // Each value falls back to an empty string when its key is missing. The row then shows
            // only its label, never "null".
            holder.tvOrdernumber.setText("提单号：" + (map.get("orderNumber") == null ? "" : map.get("orderNumber")));
            holder.tvRk.setText("入库方数：" + (map.get("rkfs") == null ? "" : map.get("rkfs")));
            holder.tvCk.setText("出库方数：" + (map.get("ckfs") == null ? "" : map.get("ckfs")));
            holder.tvFh.setText("放货方数：" + (map.get("fhfs") == null ? "" : map.get("fhfs")));
            holder.tvSy.setText("剩余方数：" + (map.get("syfs") == null ? "" : map.get("syfs")));
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ordernumber)
        TextView tvOrdernumber;
        @BindView(R.id.tv_rk)
        TextView tvRk;
        @BindView(R.id.tv_ck)
        TextView tvCk;
        @BindView(R.id.tv_fh)
        TextView tvFh;
        @BindView(R.id.tv_sy)
        TextView tvSy;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
