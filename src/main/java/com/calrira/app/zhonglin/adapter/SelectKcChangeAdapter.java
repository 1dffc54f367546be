/*
 * Shows stock records as selectable RecyclerView rows whose colours mark the selection, with the
 * same list handling as SelectKcAdapter. Rows come from dataList, which notifyDataSetChanged(List)
 * appends to and refreshes, and addData changes without refreshing. onBindViewHolder writes each
 * map's values into the list_item_select_kcr_changce views and joins three size keys into one
 * text. It then uses the "state" entry to choose black text on white or white text on a bg_blue
 * background. Taps on the row background are passed to IOnItemClickListener as a position; the
 * adapter never changes "state" itself.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * 库存选择
 */
public class SelectKcChangeAdapter extends RecyclerView.Adapter<SelectKcChangeAdapter.ViewHolder> {
    /**
     * Rows shown, in order. It stays null until loaded, which gives a count of 0. It is public, so
     * a listener can read the tapped row's map by the reported position.
     */
    public List<Map<String, String>> dataList = null;
    /**
     * Used in onBindViewHolder to resolve colour resources, so it must be non-null before any row
     * is bound.
     */
    Context context;

    public SelectKcChangeAdapter(Context context) {
        this.context = context;
    }

    public IOnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(IOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Optional tap receiver. When it is null, taps do nothing.
     */
    IOnItemClickListener itemClickListener;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields declared below through the matching binding class. The returned
            // Unbinder is discarded.
            ButterKnife.bind(this, itemView);
            // Applies AutoLayout size scaling to the item view once, when the holder is created.
            AutoUtils.autoSize(itemView);
        }

        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_fs)
        TextView tvFs;
        @BindView(R.id.tv_breed)
        TextView tvBreed;
        @BindView(R.id.tv_gui_g)
        TextView tvgg;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_bh)
        TextView tvBH;
        @BindView(R.id.tv_ps)
        TextView tvPs;
        @BindView(R.id.tv_js)
        TextView tvJs;
        @BindView(R.id.tv_cw)
        TextView tvCw;
        @BindView(R.id.layout)
        LinearLayout mLayoutSearch;
        @BindView(R.id.layout_kc_bg)
        LinearLayout mLayoutKcBg;
        @BindView(R.id.tv_bz)
        TextView mTvBz;
    }

    /**
     * A null argument resets dataList to an empty list. Otherwise objs is appended to the existing
     * rows, so 3 rows plus 4 give 7, and then every row is redrawn. Passing null and then the new
     * list replaces the contents.
     */
    public void notifyDataSetChanged(List<Map<String, String>> objs) {
        if (objs == null) {
            dataList = new LinkedList<>();
        } else {
            if (dataList == null)
                dataList = new LinkedList<>();
            dataList.addAll(objs);
        }
        super.notifyDataSetChanged();
    }

    /**
     * Updates dataList without any notify call. A null objs sets dataList to null, so getItemCount
     * returns 0 until data is added again.
     */
    public void addData(List<Map<String, String>> objs) {
        if (objs != null) {
            if (dataList == null)
                dataList = new LinkedList<>();
            dataList.addAll(objs);
        } else
            dataList = objs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row. Parent supplies layout
        // params for the inflated root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_kcr_changce, parent, false);

        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // RecyclerView passes a position below getItemCount, so dataList is non-null here.
        Map<String, String> item = dataList.get(position);
        if (item != null) {
            holder.itemView.setTag(item);
            // Values are shown without labels, and a missing key shows an empty string.
            holder.tvBrand.setText(item.get("brand") == null ? "" : item.get("brand"));
            // Joins thickness, width and length with "*", so 18, 1220 and 2440 give
            // "18*1220*2440".
            holder.tvgg.setText(item.get("thickness") + "*" + item.get("width") + "*" + item.get("length"));
            holder.tvBreed.setText(item.get("breed") == null ? "" : item.get("breed"));
            holder.tvLevel.setText(item.get("level") == null ? "" : item.get("level"));
            // tvFs shows the "square" key and mTvBz shows the "standard" key. Field names do not
            // match the keys, so follow this mapping when changing either.
            holder.tvFs.setText(item.get("square") == null ? "" : item.get("square"));
            holder.tvPs.setText(item.get("ps") == null ? "" : item.get("ps"));
            holder.tvJs.setText(item.get("js") == null ? "" : item.get("js"));
            holder.tvCw.setText(item.get("cw") == null ? "" : item.get("cw"));
            holder.mTvBz.setText(item.get("standard") == null ? "" : item.get("standard"));
            holder.tvBH.setText(item.get("bh") == null ? "" : item.get("bh"));
        }

        // An empty or missing state, or "0", gives black text on a white background; any other
        // value, e.g. "1", gives white text on bg_blue. The empty and "0" branches apply identical
        // styling. Every branch sets all views, because a recycled holder keeps the previous row's
        // colours.
        if (TextUtils.isEmpty(item.get("state"))) {
            holder.tvBrand.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tvBreed.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tvLevel.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tvgg.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tvPs.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tvJs.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tvFs.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.tvCw.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.mTvBz.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.mLayoutKcBg.setBackgroundResource(R.color.white);
            holder.tvBH.setTextColor(context.getResources().getColor(R.color.text_black));
        } else {
            if ("0".equals(item.get("state"))) {
                holder.tvBrand.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvBreed.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvLevel.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvgg.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvPs.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvJs.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvFs.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvCw.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.mTvBz.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvBH.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.mLayoutKcBg.setBackgroundResource(R.color.white);
            } else {
                holder.tvBrand.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBreed.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvLevel.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvgg.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvPs.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvJs.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvFs.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvCw.setTextColor(context.getResources().getColor(R.color.white));
                holder.mTvBz.setTextColor(context.getResources().getColor(R.color.white));
                // The background is set from a colour resource, so the whole row area takes the
                // selection colour.
                holder.mLayoutKcBg.setBackgroundResource(R.color.bg_blue);
                holder.tvBH.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        // Only mLayoutKcBg is clickable in this adapter, not mLayoutSearch. The listener is
        // replaced on each bind and reports the position captured at bind time.
        holder.mLayoutKcBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public interface IOnItemClickListener {
        void onItemClick(int position);
    }
}
