/*
 * Lists companies, one row per map of Object values, each with an image URL, name, description and
 * recommendation flag. Rows arrive through notifyDataSetChanged(List) or addData. onBindViewHolder
 * loads the image through BitmapAsset, fills the texts and sets the flag label's visibility.
 * Tapping a row calls IOnItemClickListener with that row's position.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.utill.BitmapAsset;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 企业列表-----图片数量只有一张
 */
public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {
    /**
     * Values are Objects, so binding calls toString on them. imgUrl, name and des must be present
     * in every non-null row, or binding throws NullPointerException.
     */
    public List<Map<String, Object>> dataList = null;
    Context context;
    IOnItemClickListener mIOnItemClickListener;

    public CompanyAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获取点击监听对象
     */
    public IOnItemClickListener getmIOnItemClickListener() {
        return mIOnItemClickListener;
    }

    /**
     * 设置点击监听对象
     */
    public void setmIOnItemClickListener(IOnItemClickListener mIOnItemClickListener) {
        this.mIOnItemClickListener = mIOnItemClickListener;
    }


    /**
     * 添加数据
     */
    public void notifyDataSetChanged(List<Map<String, Object>> datas) {
        // Appends to the existing rows, creating the list on first use; null resets it to an empty
        // list. The whole list is redrawn afterwards.
        if (datas == null) {
            dataList = new LinkedList<>();
        } else {
            if (dataList == null) {
                dataList = new LinkedList<>();
            }
            dataList.addAll(datas);
        }
        super.notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<Map<String, Object>> datas) {
        // Appends without notifying the RecyclerView and needs dataList already created. A null
        // argument replaces the rows with an empty list.
        if (datas != null) {
            dataList.addAll(datas);
        } else {
            dataList = new LinkedList<>();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_companyl, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Map<String, Object> data = dataList.get(position);
        if (data != null) {
            holder.itemView.setTag(data);
            BitmapAsset.loadImage(context, data.get("imgUrl").toString(), holder.image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            holder.tvTitle.setText(data.get("name").toString());//标题
            holder.tvContent.setText(data.get("des").toString());//内容
            // The flag is compared as text because a number may arrive in integer or decimal form.
            // A null, "1" or "1.0" hides the label, while "0" or "0.0" shows it.
            if (data.get("isRecommend") != null && !"1.0".equals(data.get("isRecommend").toString())&& !"1".equals(data.get("isRecommend").toString())) {
                if ("0.0".equals(data.get("isRecommend").toString())|| "0".equals(data.get("isRecommend").toString())) {
                    holder.mTvTj.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mTvTj.setVisibility(View.GONE);
            }
            //-- 条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIOnItemClickListener != null) {
                        mIOnItemClickListener.onItemClick(position);

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding class before
     * AutoUtils.autoSize adjusts the item's dimensions.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView image;
        @BindView(R.id.tv_name)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvContent;
        @BindView(R.id.tv_tj)
        TextView mTvTj;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
