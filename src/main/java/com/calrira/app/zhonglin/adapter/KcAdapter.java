/*
 * Shows string maps as rows of ten labelled fields each, one row per map. Callers put data into
 * the shared dataList through the notifyDataSetChanged(List) overload or through addData.
 * getItemCount and onBindViewHolder then read it. Holders get their fields from ButterKnife
 * binding, and their size is adjusted by AutoLayout.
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

public class KcAdapter extends RecyclerView.Adapter<KcAdapter.ViewHolder> {

    Context context;
    /**
     * The list is created on first non-null input. A null value means no rows, because
     * getItemCount checks it before calling size.
     */
    public List<Map<String, String>> dataList = null;

    public KcAdapter(Context context) {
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
     * Non-null items are added with no notify call, so the caller must refresh the list. A null
     * list sets dataList to null and redraws, which leaves zero rows.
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
        // The item is inflated against parent without attaching it, so it gets the RecyclerView's
        // layout params and RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_kc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is always below getItemCount(), which keeps get within the list.
        final Map<String, String> map = dataList.get(position);
        // A null entry binds nothing, so the recycled holder keeps its earlier text and tag.
        if (map != null) {
            holder.itemView.setTag(map);
            // Each field writes its label and then the value, or an empty string when the key is
            // missing. A map with no "brand" key therefore shows only the brand label.
            holder.tvBrand.setText("品牌:" + (map.get("brand") == null ? "" : map.get("brand")));
            holder.tvBh.setText("包号:" + (map.get("bh") == null ? "" : map.get("bh")));
            holder.tvBreed.setText("品种:" + (map.get("breed") == null ? "" : map.get("breed")));
            holder.tvLevel.setText("等级:" + (map.get("level") == null ? "" : map.get("level")));
            holder.tvWidth.setText("宽度:" + (map.get("width") == null ? "" : map.get("width")));
            holder.tvThickness.setText("厚度:" + (map.get("thickness") == null ? "" : map.get("thickness")));
            holder.tvLength.setText("长度:" + (map.get("length") == null ? "" : map.get("length")));
            holder.tvPs.setText("片数:" + (map.get("ps") == null ? "" : map.get("ps")));
            holder.tvJs.setText("件数:" + (map.get("js") == null ? "" : map.get("js")));
            holder.tvCw.setText("仓位:" + (map.get("cw") == null ? "" : map.get("cw")));
        }
    }

    @Override
    public int getItemCount() {
        // A null dataList reports zero rows, so RecyclerView asks for no binds before data
        // arrives.
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_bh)
        TextView tvBh;
        @BindView(R.id.tv_breed)
        TextView tvBreed;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_width)
        TextView tvWidth;
        @BindView(R.id.tv_thickness)
        TextView tvThickness;
        @BindView(R.id.tv_length)
        TextView tvLength;
        @BindView(R.id.tv_ps)
        TextView tvPs;
        @BindView(R.id.tv_js)
        TextView tvJs;
        @BindView(R.id.tv_cw)
        TextView tvCw;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // AutoLayout runs after ButterKnife binding, once the ten fields already point at
            // their views.
            AutoUtils.autoSize(view);
        }
    }
}
