/*
 * Shows notices from string maps, one row each with the type in brackets, an unread mark, the date
 * and the content. Data enters through notifyDataSetChanged(list), which appends and then redraws,
 * or through addData, which only appends. Rows read dataList by position.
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

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    /**
     * Null until the first load, and getItemCount reports 0 while it is null.
     */
    public List<Map<String, String>> dataList = null;
    Context context;

    public NoticeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged(List<Map<String, String>> list) {
        // A null list resets to an empty list. Otherwise rows are appended, so two calls of 20
        // notices each give 40 rows.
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
     * Appends without redrawing. A null argument sets dataList to null, which makes the count 0.
     */
    public void addData(List<Map<String, String>> collection) {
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
        // Not attached to the parent here, because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notice, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Map<String, String> info = dataList.get(position);
        if (info != null) {
            // Tags the row with its map so code holding the view can read back the notice.
            holder.itemView.setTag(info);
            String state = info.get("state");
            // State "0" shows 未读 in orange. Other values clear the mark a reused row may carry.
            if (state != null && state.equals("0")) {
                holder.tvState.setText("未读");
                holder.tvState.setTextColor(context.getResources().getColor(R.color.bg_orange));
            } else {
                holder.tvState.setText("");
            }
            // Wraps the name in brackets, so the name 公告 shows as 【公告】.
            holder.tvType.setText("【" + info.get("name") + "】");
            holder.tvDate.setText(info.get("date"));
            holder.tvContent.setText(info.get("content"));
        }
    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
