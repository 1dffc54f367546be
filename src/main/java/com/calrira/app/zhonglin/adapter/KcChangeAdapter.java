/*
 * Shows a list of string maps as rows of ten text fields, one row per map. Callers feed data
 * through notifyDataSetChanged(list), which appends and redraws, or through addData, which appends
 * without redrawing. getItemCount and onBindViewHolder then read the shared dataList by position.
 * Each holder fills its views in its constructor with ButterKnife and rescales them with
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

public class KcChangeAdapter extends RecyclerView.Adapter<KcChangeAdapter.ViewHolder> {
    /**
     * Null until the first load, and getItemCount reports 0 while it is null. It is public, so
     * callers may also read or replace it directly.
     */
    public List<Map<String, String>> dataList = null;
    Context context;


    public KcChangeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged(List<Map<String, String>> list) {
        // A null list empties the adapter by swapping in a new empty list. A non-null list is
        // appended, so calls add up: loading 10 rows and then 5 gives 15.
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
     * Appends without any redraw, so the caller must refresh afterwards. A null argument sets
     * dataList to null, which makes getItemCount return 0.
     */
    public void addData(List<Map<String, String>> collection) {
        if (collection != null) {
            if (dataList == null) {
                dataList = new LinkedList<>();
            }
            dataList.addAll(collection);
        } else {
            dataList = collection;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but false leaves the row unattached, because
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_kc_change, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // RecyclerView passes a position between 0 and getItemCount()-1, so dataList is non-null
        // here. LinkedList.get walks the list, so each lookup costs time in proportion to the
        // position.
        Map<String, String> info = dataList.get(position);
        if (info != null) {
            // Tags the row with its map so code holding the view can read back its data.
            holder.itemView.setTag(info);
            // A missing key shows as empty text.
            holder.tvBrand.setText(info.get("brand") == null ? "" : info.get("brand"));
            holder.tvBreed.setText(info.get("breed") == null ? "" : info.get("breed"));
            holder.tvLevel.setText(info.get("level") == null ? "" : info.get("level"));
            holder.tvPs.setText(info.get("ps") == null ? "" : info.get("ps"));
            holder.tvJs.setText(info.get("js") == null ? "" : info.get("js"));
            holder.tvCw.setText(info.get("cw") == null ? "" : info.get("cw"));
            holder.tvFs.setText(info.get("fs"));
            // Joins three keys with *, for example thickness 2, width 1250 and length 2500 give
            // 2*1250*2500.
            holder.tvGuig.setText(info.get("thickness") + "*" + info.get("width") + "*" + info.get("length"));
            holder.tvbz.setText(info.get("standard"));
            holder.tvBh.setText(info.get("bh"));
        }

    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_gui_g)
        TextView tvGuig;
        @BindView(R.id.tv_breed)
        TextView tvBreed;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_fs)
        TextView tvFs;
        @BindView(R.id.tv_bh)
        TextView tvBh;
        @BindView(R.id.tv_bz)
        TextView tvbz;
        @BindView(R.id.tv_ps)
        TextView tvPs;
        @BindView(R.id.tv_js)
        TextView tvJs;
        @BindView(R.id.tv_cw)
        TextView tvCw;

        public ViewHolder(View view) {
            super(view);
            // bind fills the annotated fields from this view. AutoUtils.autoSize then rescales the
            // row's views.
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
