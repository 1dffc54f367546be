/*
 * Shows stock records as RecyclerView rows. Each row is a map of string fields plus a check-box
 * image driven by its "state" entry. Callers load rows through notifyDataSetChanged(List), which
 * appends to dataList and refreshes, or through addData, which changes dataList without
 * refreshing. onCreateViewHolder inflates list_item_select_kcr and ViewHolder binds its views.
 * onBindViewHolder fills the labelled texts, picks the check-box drawable and forwards taps on the
 * row layout to IOnItemClickListener as a position. The adapter never writes "state" itself; a tap
 * only reports the position.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * 多选库存
 */
public class SelectKcAdapter extends RecyclerView.Adapter<SelectKcAdapter.ViewHolder> {
    /**
     * Rows shown, in order. It stays null until data is loaded, and getItemCount returns 0 while
     * it is null. It is public, so outside code can read or change it directly.
     */
    public List<Map<String, String>> dataList = null;
    Context context;

    public SelectKcAdapter(Context context) {
        this.context = context;
    }

    public IOnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(IOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives row taps. It may be null, and then taps are ignored.
     */
    IOnItemClickListener itemClickListener;


    /**
     * Caches the thirteen views of one row. The fields are package-private so the binding class
     * can assign them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_id)
        TextView tvId;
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
        @BindView(R.id.layout)
        LinearLayout mLayoutSearch;
        @BindView(R.id.img_select)
        ImageView mImgSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields through the matching binding class. The returned
            // Unbinder is not kept, so the bindings last as long as the holder.
            ButterKnife.bind(this, itemView);
            // Applies AutoLayout size scaling to the whole item view once, when the holder is
            // created.
            AutoUtils.autoSize(itemView);
        }

    }

    /**
     * A null argument resets dataList to a new empty list. Otherwise objs is appended to the rows
     * already loaded rather than replacing them, so 5 loaded rows plus a 10-row page give 15. All
     * rows are redrawn afterwards.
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
     * Works like notifyDataSetChanged(List) but does not redraw, so the caller has to notify the
     * adapter before rows update. A null objs sets dataList to null, which makes getItemCount
     * return 0.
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

        // attachToRoot is false because RecyclerView adds the row itself. Parent is still passed
        // so the root's layout params from XML are kept.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_kcr, parent, false);

        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // RecyclerView passes a position below getItemCount, so dataList is non-null whenever this
        // runs.
        Map<String, String> item = dataList.get(position);
        if (item != null) {
            // Stores the row's map on the item view as its tag.
            holder.itemView.setTag(item);
            // Each value is shown after a fixed label, and a missing key leaves just the label,
            // e.g. "编号:".
            holder.tvId.setText("编号:" + (item.get("num") == null ? "" : item.get("num")));
            holder.tvBrand.setText("品牌:" + (item.get("brand") == null ? "" : item.get("brand")));
            holder.tvBh.setText("包号:" + (item.get("bh") == null ? "" : item.get("bh")));
            holder.tvBreed.setText("品种:" + (item.get("breed") == null ? "" : item.get("breed")));
            holder.tvLevel.setText("等级:" + (item.get("level") == null ? "" : item.get("level")));
            holder.tvWidth.setText("宽度:" + (item.get("width") == null ? "" : item.get("width")));
            holder.tvThickness.setText("厚度:" + (item.get("thickness") == null ? "" : item.get("thickness")));
            holder.tvLength.setText("长度:" + (item.get("length") == null ? "" : item.get("length")));
            holder.tvPs.setText("片数:" + (item.get("ps") == null ? "" : item.get("ps")));
            holder.tvJs.setText("件数:" + (item.get("js") == null ? "" : item.get("js")));
            holder.tvCw.setText("仓位:" + (item.get("cw") == null ? "" : item.get("cw")));
        }

        // An empty or missing state and "0" both show the unchecked box; any other value, e.g.
        // "1", shows the checked box. The drawable is set on every bind because a recycled holder
        // keeps the previous row's image.
        if (TextUtils.isEmpty(item.get("state"))) {
            holder.mImgSelect.setBackgroundResource(R.drawable.ease_dx_checkbox_off);
        } else {
            if ("0".equals(item.get("state"))) {
                holder.mImgSelect.setBackgroundResource(R.drawable.ease_dx_checkbox_off);
            } else {
                holder.mImgSelect.setBackgroundResource(R.drawable.ease_dx_checkbox_on);
            }
        }
        // A new listener is set on each bind, replacing the one from the holder's previous row. It
        // reports the position captured at bind time.
        holder.mLayoutSearch.setOnClickListener(new View.OnClickListener() {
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
