/*
 * Shows bills, each a map of string fields, as rows in a RecyclerView. Callers feed maps through
 * notifyDataSetChanged(List), which appends and refreshes, or through addData, which only changes
 * the list. The RecyclerView then asks getItemCount for the size, onCreateViewHolder for a new
 * row, and onBindViewHolder to fill a row from the map at its position. dataList starts null and
 * is created on first use.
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

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {
    public List<Map<String, String>> dataList = null;
    Context context;

    /**
     * Appends to the rows already held instead of replacing them, and a null argument empties the
     * list. Either way the base refresh runs, so two calls with 3 maps each leave 6 rows.
     */
    public void notifyDataSetChanged(List<Map<String, String>> data) {
        if (null == data) {
            this.dataList = new LinkedList<>();
        } else {
            if (null == this.dataList) {
                this.dataList = new LinkedList<>();
            }
            this.dataList.addAll(data);
        }

        super.notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so a refresh call has to follow. A null argument sets
     * dataList to null, which getItemCount reports as 0 rows.
     */
    public void addData(List<Map<String, String>> data) {
        if (null != data) {
            if (null == this.dataList) {
                this.dataList = new LinkedList<>();
            }
            this.dataList.addAll(data);
        } else {
            this.dataList = data;
        }
    }

    public BillAdapter(Context ctx) {
        this.context = ctx;
    }

    public BillAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bill, parent, false);
        return new BillAdapter.ViewHolder(createView);
    }

    public void onBindViewHolder(BillAdapter.ViewHolder holder, int position) {
        Map<String, String> map = dataList.get(position);
        if (null != map) {
            holder.itemView.setTag(map);
            holder.tvMoney.setText(map.get("money"));
            holder.tvType.setText(map.get("fymc"));
            // When tzh or orderNumber is absent, the row shows only the label prefix, with no
            // value after it.
            holder.tvTzh.setText("台账号："+ (map.get("tzh") == null ? "" : map.get("tzh")));
            holder.tvOrdernumber.setText("提单号："+(map.get("orderNumber") == null ?"":map.get("orderNumber")));
        }
    }

    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_tzh)
        TextView tvTzh;
        @BindView(R.id.tv_ordernumber)
        TextView tvOrdernumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
