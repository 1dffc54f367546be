/*
 * Shows string-map rows as items, each with a title and four status lines built by setSpnText from
 * the fork, tally, qdz and shz keys. Rows arrive through notifyDataSetChanged(list), which appends
 * and redraws. A tap on an item passes its map to the IOnItemClickListener. The selected map is
 * created empty in the constructor and handed out by getselected.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CkPlanCommentAdapter extends RecyclerView.Adapter<CkPlanCommentAdapter.ViewHolder> {

    public List<Map<String,String>> dataList = null;
    Context context;
    HashMap<Integer, Boolean> selected;
    IOnItemClickListener mIOnItemClickListener;
    public CkPlanCommentAdapter(Context mcontext){
        this.context = mcontext;
        selected = new HashMap<>();
    }



    public IOnItemClickListener getmIOnItemClickListener() {
        return mIOnItemClickListener;
    }

    public void setmIOnItemClickListener(IOnItemClickListener mIOnItemClickListener) {
        this.mIOnItemClickListener = mIOnItemClickListener;
    }

    /**
     * A null list clears all rows. Otherwise the list is added after the existing rows: 4 held
     * plus 4 given shows 8. Every item is then redrawn.
     */
    public void notifyDataSetChanged(List<Map<String,String>> list) {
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



    public HashMap<Integer, Boolean> getselected() {
        return selected;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ck_com, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // There is no null check here, so every entry in dataList must be a non-null map.
        final Map<String,String> data = dataList.get(position);
        holder.itemView.setTag(data);
        holder.mTvName.setText(data.get("title"));
        // A missing key passes null to setSpnText, which then shows the text "null" in red between
        // the brackets.
        holder.mTvCaChe.setText(setSpnText("叉车：(",data.get("fork"),")"));
        holder.mTvLh.setText(setSpnText("理货：(",data.get("tally"),")"));
        holder.mTvQianDao.setText(setSpnText("签到：(",data.get("qdz"),")"));
        holder.mTvShenhe.setText(setSpnText("审核：(",data.get("shz"),")"));

        // The click listener captures this row's map, and mIOnItemClickListener is read at click
        // time rather than at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIOnItemClickListener != null) {
                    mIOnItemClickListener.onItemClick(data);
                }
            }
        });
    }

    /**
     * Builds start + center + end with three colour spans: the label in grey, the value in green
     * when it is "已评论" or "已办理" and in red otherwise, and the closing text in grey. For example,
     * "叉车：(", "已评论" and ")" give an 8-char string: grey 0–4, green 4–7 and grey 7–8.
     */
    private SpannableString setSpnText(String start,String center,String end) {
        // A null, empty or "null" label becomes "", so the grey label span covers zero chars.
        if(start == null || TextUtils.isEmpty(start) || "null".equals(start)) {
            start = "";
        }
        SpannableString spannableString = new SpannableString(start + "" + center + end);
        String color = "";
        if ("已评论".equals(center) || "已办理".equals(center)) {
            color = "#5cb450";
        } else {
            color = "#E12B1D";
        }
        ForegroundColorSpan flowKeyCS = new ForegroundColorSpan(Color.parseColor(color));
        ForegroundColorSpan flowKeyCStwo = new ForegroundColorSpan(Color.parseColor("#636262"));
        // Each offset comes from the same concatenation as the text, so the spans stay aligned
        // even when center is null and is shown as the 4-char "null".
        spannableString.setSpan(flowKeyCStwo, 0, start.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(flowKeyCS, start.length(), (start + "" + center).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#636262")), (start + "" + center).length(), (start + "" + center + end).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return dataList!=null ? dataList.size() : 0;
    }

    /**
     * Holds the five row views. ButterKnife.bind fills them through
     * CkPlanCommentAdapter$ViewHolder_ViewBinding, and AutoUtils.autoSize then applies AutoLayout
     * sizing to the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tilte)
        TextView mTvName;
        @BindView(R.id.tv_cache)
        TextView mTvCaChe;
        @BindView(R.id.tv_lh)
        TextView mTvLh;
        @BindView(R.id.tv_qiand)
        TextView mTvQianDao;
        @BindView(R.id.tv_shenh)
        TextView mTvShenhe;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    /**
     * Receives the tapped row's map, the same object that is stored as the item's tag.
     */
    public interface IOnItemClickListener {
        void onItemClick(Map<String,String> data);
    }
}
