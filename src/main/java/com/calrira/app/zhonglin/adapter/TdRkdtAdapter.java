/*
 * Shows string maps as RecyclerView rows, one numbered row per map with nine text cells. Data
 * arrives through notifyDataSetChanged(List), which appends and redraws, or through addData, which
 * appends without redrawing. onBindViewHolder reads fixed keys from each map and shows an empty
 * cell for a missing key.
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

public class TdRkdtAdapter extends RecyclerView.Adapter<TdRkdtAdapter.ViewHolder>{

    /**
     * Null until first filled; getItemCount reports zero rows for null.
     */
    public List<Map<String, String>> dataList = null;
    Context context;

    public TdRkdtAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, and a null argument resets the rows to an empty list, so pass
     * null first to replace them. Example: 4 rows and then a 6-row call shows 10.
     */
    public void notifyDataSetChanged(List<Map<String, String>> list) {
        if (list == null) {
            this.dataList = new LinkedList();
        } else {
            if (dataList == null) {
                dataList = new LinkedList();
            }
            this.dataList.addAll(list);
        }
        super.notifyDataSetChanged();
    }

    /**
     * Does not notify RecyclerView, so a redraw call must follow. A null argument sets dataList to
     * null.
     */
    public void addData(List<Map<String, String>> dataList) {
        if (dataList != null) {
            if (this.dataList == null) {
                this.dataList = new LinkedList<>();
            }
            this.dataList.addAll(dataList);
        } else {
            this.dataList = dataList;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_td_rkdt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, String> map = dataList.get(position);
        if (map != null) {
            holder.itemView.setTag(map);
            // The row number is 1-based, so position 0 shows "1.".
            holder.mTvNum.setText((position + 1)+".");
            // Each cell shows the map value for its key, or an empty string when the key is
            // missing or maps to null, so setText never receives null. These key names are what
            // the data source must supply.
            holder.tvTdhd.setText(map.get("tdh")==null ? "":map.get("tdh"));
            holder.tvMygs.setText(map.get("companyMy")==null ? "": map.get("companyMy"));
            holder.tvKzgs.setText(map.get("companyKz")==null ? "": map.get("companyKz"));
            holder.tvXhpt.setText(map.get("platform")==null ? "": map.get("platform"));
            holder.tvBreed.setText(map.get("gs")==null ? "": map.get("gs"));
            holder.tvLevel.setText(map.get("jfDate")==null ? "": map.get("jfDate"));
            holder.tvWrkgs.setText(map.get("wrcnt")==null ? "": map.get("wrcnt"));
            holder.tvYrkgs.setText(map.get("rkcnt")==null ? "": map.get("rkcnt"));

        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_num)
        TextView mTvNum;

        @BindView(R.id.tv_tdhd)
        TextView tvTdhd;

        @BindView(R.id.tv_mygs)
        TextView tvMygs;

        @BindView(R.id.tv_kzgs)
        TextView tvKzgs;

        @BindView(R.id.tv_xhpt)
        TextView tvXhpt;

        @BindView(R.id.tv_gs)
        TextView tvBreed;

        @BindView(R.id.tv_jfrq)
        TextView tvLevel;

        @BindView(R.id.tv_wrgs)
        TextView tvWrkgs;

        @BindView(R.id.tv_yrgs)
        TextView tvYrkgs;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
