/*
 * Shows a RecyclerView list of SelectInfo rows in which one row, the position held in selectItem,
 * is drawn with a green border and green text. Rows are fed through notifyDataSetChanged(List) or
 * addData into the shared dataList. A click only reports its position to IOnItemClickListener, and
 * the listener decides whether to call setSelectItem and redraw. getChanged and getSelectChanged
 * work instead on the per-row marks in SelectInfo, which onBindViewHolder does not draw.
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
import com.calrira.app.zhonglin.bean.SelectInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectOneAdapter extends RecyclerView.Adapter<SelectOneAdapter.ViewHolder> {

    public List<SelectInfo> dataList = null;
    Context context;
    /**
     * -1 matches no position, so no row is highlighted until setSelectItem is called.
     */
    private int selectItem = -1;
    IOnItemClickListener itemClickListener;

    public SelectOneAdapter(Context context) {
        this.context = context;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the index; the caller must trigger a redraw for the new highlight to show.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public IOnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(IOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface IOnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Appends to the current rows and redraws, while a null list resets them to empty. Calling
     * with null and then with the new rows replaces the contents.
     */
    public void notifyDataSetChanged(List<SelectInfo> list) {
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
     * Joins the names of marked rows with commas and drops the trailing one, so marks on "A" and
     * "C" give "A,C". No marks give an empty string.
     */
    public String getChanged() {
        String name = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelcetState()) {
                name += dataList.get(i).getName() + ",";
            }
        }
        return TextUtils.isEmpty(name) ? "" : name.substring(0, name.length() - 1);
    }

    /**
     * Marks each of the first three rows whose name appears in the comma-separated argument,
     * keeping earlier marks; selectChanged and dataList must be non-null. Example: rows A, B, C, D
     * with "D,A" mark only A, since D sits at index 3.
     */
    public void getSelectChanged(String selectChanged) {
        List<SelectInfo> mList;
        if (dataList.size() < 4) {
            mList = dataList;
        } else {
            mList = dataList.subList(0, 3);
        }
        String[] str = selectChanged.split(",");
        List<SelectInfo> selectInfoList = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            for (int k = 0; k < mList.size(); k++) {
                if (str[i].equals(mList.get(k).getName())) {
                    mList.get(k).setSelcetState(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without redrawing. A null argument sets dataList to null, which shows as zero rows.
     */
    public void addData(List<SelectInfo> dataList) {
        if (dataList != null) {
            if (this.dataList == null) {
                this.dataList = new LinkedList();
            }
            this.dataList.addAll(dataList);
        } else {
            this.dataList = dataList;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_layout, parent, false);
        return new SelectOneAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SelectInfo info = dataList.get(position);
        if (info != null) {
            holder.itemView.setTag(info);
            holder.tvTitle.setText(info.getName());
            // The highlight depends only on position matching selectItem, not on the row's own
            // mark.
            if (position == selectItem) {
                holder.mLayoutSearch.setBackgroundResource(R.drawable.shape_border_green);
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.bg_green));
            } else {
                holder.mLayoutSearch.setBackgroundResource(R.drawable.shape_select_gray);
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
            }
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
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_search)
        LinearLayout mLayoutSearch;

        @BindView(R.id.tv_left)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

}
