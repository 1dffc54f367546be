/*
 * Shows SelectInfo items as rows with a title and an indicator image, and highlights the one row
 * whose position is held in selectItem. Taps report the row position through IOnItemClickListener.
 * Apart from the highlight, each SelectInfo carries its own selected flag. getSelectChanged sets
 * these flags from a comma-separated name string, and getChanged and getListChanged read them back
 * as a joined string or as a list. Data arrives through notifyDataSetChanged(list) or addData, and
 * both append to the shared dataList.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.SelectInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class KzgsSelectListAdapter extends RecyclerView.Adapter<KzgsSelectListAdapter.ViewHolder> {
    public List<SelectInfo> dataList = null;
    Context context;
    /**
     * Position of the highlighted row. -1 matches no position, so nothing is highlighted.
     * setSelectItem does not redraw on its own, so rows change at their next bind.
     */
    private int selectItem = -1;
    /**
     * While null, taps are ignored.
     */
    IOnItemClickListener itemClickListener;

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public KzgsSelectListAdapter(Context context) {
        this.context = context;
    }

    public IOnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(IOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged(List<SelectInfo> list) {
        // A null list resets to an empty list. Otherwise rows are appended, and all rows are then
        // redrawn.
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
     * 获取选好的内容
     *
     * @return String
     */
    public String getChanged() {
        // Appends each selected name with a trailing comma and then drops the last one. If A and C
        // are selected, this builds "A,C," and returns "A,C". If none are selected it returns "".
        // dataList must be non-null.
        String erStr = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelcetState()) {
                erStr += dataList.get(i).getName() + ",";
            }
        }
        if (TextUtils.isEmpty(erStr)) {
            return "";
        } else {
            return erStr.substring(0, erStr.length() - 1);
        }
    }

    public List<SelectInfo> getListChanged() {
        // Returns a new list that holds the same SelectInfo objects in list order. The list is
        // empty when none are selected.
        List<SelectInfo> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelcetState()) {
                list.add(dataList.get(i));
            }
        }
        return list;
    }

    /**
     * 根据逗号分隔的名称设置选中状态（只匹配前几项）
     */
    public void getSelectChanged(String str) {
        // A null or empty string changes nothing and skips the redraw.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<SelectInfo> list;
        // Only the leading items are matched: all of them when there are fewer than 4, otherwise
        // the first 3, since the subList end is exclusive. With 4 items, the fourth is never
        // checked.
        if (dataList.size() < 4) {
            list = dataList;
        } else {
            list = dataList.subList(0, 3);
        }
        // Names are compared exactly, with no trimming, so "A, B" matches an item named A but not
        // one named B.
        String[] erNames = str.split(",");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < erNames.length; i++) {
            for (int j = 0; j < list.size(); j++) {
                if (erNames[i].equals(list.get(j).getName())) {
                    // Index j in the sublist equals the index in dataList because the sublist
                    // starts at 0. Flags are only set to true here, so earlier selections are
                    // kept.
                    dataList.get(j).setSelcetState(true);
                } else {
                    dataList.get(j).setSelcetState(dataList.get(j).isSelcetState());
                }
            }
        }
        // Redraws every row once the flags have changed.
        notifyDataSetChanged();
    }


    /**
     * Appends without redrawing. A null argument sets dataList to null, and getItemCount then
     * reports 0.
     */
    public void addData(List<SelectInfo> collection) {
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
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_list_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SelectInfo info = dataList.get(position);
        if (info != null) {
            holder.itemView.setTag(info);
            holder.tvTitle.setText(info.getName());
            // The highlight depends only on selectItem, not on the item's flag. The matching row
            // shows the image with a green title. Other rows hide the image and use black, which
            // also resets a reused row.
            if (position == selectItem) {
                holder.mImagView.setVisibility(View.VISIBLE);
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.bg_green));
            } else {
                holder.mImagView.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            // Each bind sets a new listener that captures this bind's position. It reports that
            // position to whichever itemClickListener is set at tap time.
            holder.mLayoutSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_search)
        RelativeLayout mLayoutSearch;
        @BindView(R.id.tv_left)
        TextView tvTitle;
        @BindView(R.id.img_view)
        ImageView mImagView;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    /**
     * 点击item事件
     */
    public interface IOnItemClickListener {
        /**
         * Receives the position the tapped row had when it was last bound.
         */
        void onItemClick(int position);
    }
}
