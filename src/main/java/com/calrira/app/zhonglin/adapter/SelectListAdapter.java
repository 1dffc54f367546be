/*
 * Shows a RecyclerView list of SelectInfo rows in which several rows can be marked; a marked row
 * gets a visible check image and green text. Callers feed rows in through
 * notifyDataSetChanged(List) or addData, mark rows by name with getSelectChanged, and read the
 * marks back with getChanged or getListChanged, all working on the shared dataList. A row click
 * only reports its position to the registered IOnItemClickListener, so changing a mark is up to
 * the listener.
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

public class SelectListAdapter extends RecyclerView.Adapter<SelectListAdapter.ViewHolder> {

    /**
     * Null until the first data call. getItemCount treats null as empty, but getChanged,
     * getListChanged and getSelectChanged need it to be non-null.
     */
    public List<SelectInfo> dataList = null;
    Context context;
    private int selectItem = -1;
    IOnItemClickListener itemClickListener;

    public SelectListAdapter(Context context) {
        this.context = context;
    }

    public int getSelectItem() {
        return selectItem;
    }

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
     * Appends list to the current rows rather than replacing them, then redraws. A null list
     * resets the rows to an empty LinkedList, so calling with null and then with the new rows
     * replaces the contents. For example, 3 rows plus a call with 2 rows gives 5 rows.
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
     * Joins the names of marked rows, each followed by a comma, so marks on "A" and "C" give
     * "A,C,". With no marks the result is an empty string.
     */
    public String getChanged() {
        String name = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelcetState()) {
                name += dataList.get(i).getName() + ",";
            }
        }
        return name;
    }

    /**
     * Collects the marked SelectInfo objects themselves, in list order, into a new ArrayList.
     */
    public List<SelectInfo> getListChanged() {
        List<SelectInfo> selectInfoList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelcetState()) {
                selectInfoList.add(dataList.get(i));
            }
        }
        return selectInfoList;
    }

    /**
     * Splits name on commas and marks each of the first three rows whose name equals one of the
     * parts. Rows beyond index 2 are never checked, and marks that are already set are kept.
     * Example: rows A, B, C, D with "B,D" marks only B.
     */
    public void getSelectChanged(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        List<SelectInfo> mList;
        // With fewer than 4 rows, all rows are checked. Otherwise subList(0, 3) limits the check
        // to indices 0, 1 and 2, so dataList.get(k) addresses the same row as mList.get(k).
        if (dataList.size() < 4) {
            mList = dataList;
        } else {
            mList = dataList.subList(0, 3);
        }
        String[] str = name.split(",");
        List<SelectInfo> selectInfoList = new ArrayList<>();

        for (int i = 0; i < str.length; i++) {
            for (int k = 0; k < mList.size(); k++) {
                if (str[i].equals(mList.get(k).getName())) {
                    dataList.get(k).setSelcetState(true);
                } else {
                    dataList.get(k).setSelcetState(dataList.get(k).isSelcetState());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without redrawing, so a notify call must follow. A null argument sets dataList to
     * null, which getItemCount shows as zero rows.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_list_layout, parent, false);
        return new SelectListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listener below captures position at bind time and reports that index.
        final SelectInfo info = dataList.get(position);
        if (info != null) {
            holder.itemView.setTag(info);
            holder.tvTitle.setText(info.getName());
            if (info.isSelcetState()) {
                holder.mImagView.setVisibility(View.VISIBLE);
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.bg_green));
            } else {
                holder.mImagView.setVisibility(View.GONE);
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
        RelativeLayout mLayoutSearch;

        @BindView(R.id.tv_left)
        TextView tvTitle;

        @BindView(R.id.img_view)
        ImageView mImagView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
