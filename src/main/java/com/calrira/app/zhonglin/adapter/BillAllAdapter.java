/*
 * Shows bill summaries, each a map of string fields, as rows in a RecyclerView built from
 * list_item_all_bill. Its data handling matches BillAdapter: notifyDataSetChanged(List) appends
 * and refreshes, addData appends silently, and dataList starts null. Only the row contents differ.
 * The holder's field names are reused for other data: tvMoney shows zdbh, tvType shows money, and
 * tvTzh and tvOrdernumber show the start and end dates.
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

public class BillAllAdapter extends RecyclerView.Adapter<BillAllAdapter.ViewHolder> {
    public List<Map<String, String>> dataList = null;
    Context context;

    /**
     * Adds to the existing rows rather than replacing them. A null argument clears to an empty
     * list, and the refresh runs in both cases.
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
     * Changes the list without a refresh. Passing null leaves dataList null, so getItemCount
     * returns 0 until new data arrives.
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

    public BillAllAdapter(Context ctx) {
        this.context = ctx;
    }

    public BillAllAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_all_bill, parent, false);
        return new BillAllAdapter.ViewHolder(createView);
    }

    public void onBindViewHolder(BillAllAdapter.ViewHolder holder, int position) {
        Map<String, String> map = dataList.get(position);
        if (null != map) {
            holder.itemView.setTag(map);
            holder.tvMoney.setText("账单编号：" + (String)map.get("zdbh"));
            holder.tvType.setText("金额：" + (String) map.get("money"));
            // A date missing from the map shows just its label, because the null check swaps in an
            // empty string.
            holder.tvTzh.setText("开始时间："+ (map.get("startdate") == null ? "" : (String) map.get("startdate")));
            holder.tvOrdernumber.setText("结束时间："+(map.get("enddate") == null ?"":(String)map.get("enddate")));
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
