/*
 * Shows string maps as RecyclerView rows, each giving a box number, platform, sign-in time, finish
 * time and a state code. Data enters through notifyDataSetChanged(List) or addData into the shared
 * dataList. onBindViewHolder puts a fixed label before each value and turns the state code into a
 * status label.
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

public class TdXdtAdapter extends RecyclerView.Adapter<TdXdtAdapter.ViewHolder>{

    /**
     * Null until first filled; getItemCount treats null as zero rows.
     */
    public List<Map<String, String>> dataList =null;

    Context context;

    public TdXdtAdapter(Context context){this.context = context;}

    /**
     * Appends to the existing rows and redraws, while a null list resets them to an empty list.
     * Calling with null and then with the new rows replaces the contents.
     */
    public void notifyDataSetChanged(List<Map<String,String>> list){
        if(list == null){
            this.dataList=new LinkedList();
        }else{
            if(dataList == null){
                dataList=new LinkedList();
            }
            this.dataList.addAll(list);
        }
        super.notifyDataSetChanged();
    }

    /**
     * This method does not create the list, so dataList must already be non-null, for example
     * after notifyDataSetChanged(List). It also does not redraw, and a null argument sets dataList
     * to null.
     */
    public void addData(List<Map<String, String>> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
        } else {
            this.dataList = dataList;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_td_xdt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Map<String, String> map = dataList.get(position);
        if (map != null) {
            holder.itemView.setTag(map);
            // A missing or null value leaves only the label, so a map without boxNum shows the
            // prefix ending in "NO." and nothing after it.
            holder.tvBoxnumber.setText("箱号：NO."+(map.get("boxNum")==null? "":map.get("boxNum")));
            holder.tvPt.setText("卸货平台："+(map.get("platform")==null? "":map.get("platform")));
            holder.tvSignTime.setText("签到时间："+(map.get("signTime")==null? "":map.get("signTime")));
            holder.tvFinisTime.setText("完成时间："+(map.get("finishTime")==null? "":map.get("finishTime")));
            // Only the state values "0", "1", "3" and "-1" set a status label. Any other value,
            // including null, shows the label with an empty status.
            if("0".equals(map.get("state"))){
                holder.tvStatus.setText("箱状态：已签到");
            }else if("1".equals(map.get("state"))){
                holder.tvStatus.setText("箱状态：已拍照");
            }else if("3".equals(map.get("state"))){
                holder.tvStatus.setText("箱状态：已完成");
            }else if("-1".equals(map.get("state"))){
                holder.tvStatus.setText("箱状态：未拍照");
            }else{
                holder.tvStatus.setText("箱状态：");
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_boxnumber)
        TextView tvBoxnumber;

        @BindView(R.id.tv_pt)
        TextView tvPt;

        @BindView(R.id.tv_state)
        TextView tvStatus;

        @BindView(R.id.tv_sign)
        TextView tvSignTime;

        @BindView(R.id.tv_finish)
        TextView tvFinisTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
