/*
 * Fills rows of list_item_rkxinfo from a list of string maps, showing nine values per row, each
 * after a label and a colon. Rows are added by notifyDataSetChanged(List), which appends and
 * refreshes, or by addData, which appends without a refresh. onBindViewHolder reads one fixed key
 * per text view and stores the map as the row's tag.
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

public class RkxInfoAdapter extends RecyclerView.Adapter<RkxInfoAdapter.ViewHolder> {

    /**
     * Stays null until the first non-null list arrives; getItemCount counts null as zero rows.
     */
    public List<Map<String, String>> dataList = null;

    Context context;

    public RkxInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the rows; a non-null list is appended to the existing ones, so the list
     * only grows until a null list is passed.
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
     * No notify method is called here, so the caller must refresh the view after appending.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rkxinfo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is in range only while dataList has not changed since the last notify.
        Map<String, String> map = dataList.get(position);
        if (map != null) {
            holder.itemView.setTag(map);
            // A brand of "A" shows as the label, a colon and A; a missing brand shows only the
            // label and colon.
            holder.tvBrand.setText("品牌:" + (map.get("brand") == null ? "" : map.get("brand")));
            holder.tvBh.setText("包号:" + (map.get("bh") == null ? "" : map.get("bh")));
            holder.tvBreed.setText("品种:" + (map.get("breed") == null ? "" : map.get("breed")));
            holder.tvLevel.setText("等级:" + (map.get("level") == null ? "" : map.get("level")));
            holder.tvWidth.setText("宽度:" + (map.get("width") == null ? "" : map.get("width")));
            holder.tvThickness.setText("厚度:" + (map.get("thickness") == null ? "" : map.get("thickness")));
            holder.tvLength.setText("长度:" + (map.get("length") == null ? "" : map.get("length")));
            holder.tvPs.setText("片数:" + (map.get("ps") == null ? "" : map.get("ps")));
            // Every key, from brand to js, is read in the same way, so a missing value never
            // prints "null".
            holder.tvJs.setText("件数:" + (map.get("js") == null ? "" : map.get("js")));
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList != null ? this.dataList.size() : 0;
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

        /**
         * ButterKnife.bind must fill the fields through the generated binding before the row is
         * handed back to RecyclerView, which then calls onBindViewHolder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
