/*
 * Shows a list of status records held as string maps, one row per map, each with a trade company,
 * a vehicle state, two release states, a date, a tally clerk name and a tappable phone number.
 * Callers feed rows through notifyDataSetChanged(List) or addData. RecyclerView then calls
 * onCreateViewHolder to inflate list_item_ckzl and onBindViewHolder to fill it from dataList by
 * position. State strings pick text colours, and tapping the phone field opens the dialer with
 * that row's number.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class CkzlAdapter extends RecyclerView.Adapter<CkzlAdapter.ViewHolder> {
    /**
     * Holds the rows and stays null until the first notifyDataSetChanged(List) call. getItemCount
     * treats null as zero rows.
     */
    public List<Map<String, String>> dataList = null;
    Context context;

    public CkzlAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces. A non-null list is added after the existing rows, creating the
     * LinkedList on first use, while a null list resets to an empty list. Either way the whole
     * RecyclerView is refreshed. Example: a call with 3 rows and then one with 2 rows leaves 5
     * rows.
     */
    public void notifyDataSetChanged(List<Map<String, String>> list) {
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
     * 添加数据
     */
    public void addData(List<Map<String, String>> datas) {
        // Unlike notifyDataSetChanged(List), this appends without refreshing the view, so the
        // caller must trigger a refresh. It expects dataList to exist already. A null argument
        // sets dataList to null, which getItemCount reports as zero rows.
        if (datas != null) {
            dataList.addAll(datas);
        } else {
            dataList = datas;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_ckzl, parent, false);
        ViewHolder vh=new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Map<String, String> data=dataList.get(position);
        // A null map skips all binding for this position.
        if(data!=null){
            holder.itemView.setTag(data);
            // A missing company name shows the label with an empty value instead of the text
            // "null".
            holder.tvCompanyMy.setText("贸易公司："+(data.get("companyMy")==null?"":data.get("companyMy")));//贸易公司名称
            String carState=data.get("statePlate");
            if(carState != null){
                holder.tvStateCar.setText(carState);
                // A switch on a String needs carState to be non-null, which the enclosing check
                // ensures. 未签到 gets orange, 装车中 blue, and every other state green.
                switch (carState) {
                    case "未签到":
                        holder.tvStateCar.setTextColor(context.getResources().getColor(R.color.bg_orange));
                        break;
                    case "装车中":
                        holder.tvStateCar.setTextColor(context.getResources().getColor(R.color.bg_blue));
                        break;
                    default:
                        holder.tvStateCar.setTextColor(context.getResources().getColor(R.color.bg_green));
                        break;
                }
            }
            holder.tvDate.setText(data.get("date"));//时间
            String ztone=data.get("stateKz");// 状态
            if(ztone != null){
                holder.tvStateKz.setText(ztone);
                // Only the two known release values recolour the text. The same rule is repeated
                // below for the second state field.
                if(ztone.equals("已放行")){
                    holder.tvStateKz.setTextColor(context.getResources().getColor(R.color.bg_green));
                }else if(ztone.equals("未放行")){
                    holder.tvStateKz.setTextColor(context.getResources().getColor(R.color.bg_orange));
                }
            }
            String zttwo=data.get("stateMy");// 状态2
            if(zttwo != null){
                holder.tvStateMy.setText(zttwo);
                if(zttwo.equals("已放行")){
                    holder.tvStateMy.setTextColor(context.getResources().getColor(R.color.bg_green));
                }else if(zttwo.equals("未放行")){
                    holder.tvStateMy.setTextColor(context.getResources().getColor(R.color.bg_orange));
                }
            }

            // With a phone number, the label 电话： keeps the default colour and only the number is
            // drawn in #2196F3 via setSpnText. Without one, the field is empty.
            holder.mTvTel.setText(data.get("phone")==null?"":setSpnText("电话：","#2196F3", data.get("phone")));
            holder.tvLhy.setText("理货员："+(data.get("name")==null?"":data.get("name")));//理货员
            // A new listener is set on every bind so that a recycled holder dials the number of
            // the row it now shows. The number is read from the captured map at tap time.
            holder.mTvTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dial pad with the number filled in and places no
                    // call. A missing number gives an empty tel: URI.
                    Uri data1 = Uri.parse("tel:" + (data.get("phone")==null?"":data.get("phone")));
                    //隐式意图，ACTION_DIAL 打开拨号盘
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(data1);
                    context.startActivity(intent);
                }
            });
        }
    }
    //设置特殊字符颜色
    private SpannableString setSpnText(String lift,String color,String valued){
        // Builds label plus value and colours only the value part. A null, empty or literal "null"
        // label is replaced by "0". Example: the label 电话： (3 chars) and the value 12345 give a
        // span from 3 to 8. The color must be parseable by Color.parseColor, or it throws
        // IllegalArgumentException.
        String lifts="";
        if(lift ==null||TextUtils.isEmpty(lift)||("null").equals(lift)){
            lifts="0";
        }else{
            lifts=lift;
        }
        SpannableString spanString = new SpannableString(lifts+valued);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span start would also be coloured,
        // but text appended at its end would not.
        spanString.setSpan(span, lifts.length(), lifts.length()+valued.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * The field types and ids must match what the generated ViewBinding class writes.
     * ButterKnife.bind fills them, then AutoUtils.autoSize adjusts the inflated item's sizes.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_my)
        TextView tvCompanyMy;
        @BindView(R.id.tv_state_car)
        TextView tvStateCar;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_state_kz)
        TextView tvStateKz;
        @BindView(R.id.tv_state_my)
        TextView tvStateMy;
        @BindView(R.id.tv_lhy_name)
        TextView tvLhy;
        @BindView(R.id.tv_lhy_tel)
        TextView mTvTel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
