/*
 * Lists comments, each from a string map with a name, text, satisfaction grade, date and a
 * comma-separated picture list. onBindViewHolder fills the texts and colours the grade badge. It
 * also builds a fresh CommentPicAdapter in a three-column grid for the row's pictures. A tap on a
 * picture goes back out through OnItemListener with both the comment position and the picture
 * position.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.view.GridSpacingItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    public List<Map<String, String>> dataList = null;
    Context context;
    HashMap<Integer, Boolean> selected;

    public CommentAdapter(Context context) {
        this.context = context;
        selected = new HashMap<>();
    }

    public OnItemListener getmOnItemListener() {
        return mOnItemListener;
    }

    public void setmOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    OnItemListener mOnItemListener;
    /**
     * Receives picture taps. position is the comment row, and picposition is the index within that
     * row's pictures.
     */
    public interface OnItemListener {
        void onItemClick(int position, int picposition);
    }


    /**
     * A null list resets to empty; otherwise the rows are added after the existing ones. The list
     * is then fully redrawn.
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

    public HashMap<Integer, Boolean> getselected() {
        return selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_comment, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Map<String, String> data = dataList.get(position);
        holder.itemView.setTag(data);
        holder.mTvNm.setText(data.get("name"));
        holder.mTvDes.setText(data.get("des"));
        // Concatenating with an empty string turns a missing grade into the text "null" rather
        // than passing null to setText.
        holder.mTvStaste.setText(""+data.get("grade"));
        // Putting the constant first keeps a missing grade from throwing. 满意 is green, 一般 is blue
        // and 不满意 is gray; other values set no background here.
        if ("满意".equals(data.get("grade"))) {
            holder.mTvStaste.setBackground(context.getResources().getDrawable(R.drawable.shape_button_green));
        } else if ("一般".equals(data.get("grade"))) {
            holder.mTvStaste.setBackground(context.getResources().getDrawable(R.drawable.shape_button_blue));
        } else if ("不满意".equals(data.get("grade"))) {
            holder.mTvStaste.setBackground(context.getResources().getDrawable(R.drawable.shape_button_gray));
        }
        holder.mTvTime.setText(data.get("commentDate"));
        // Each bind creates a new picture adapter, so the previous row's pictures on a recycled
        // holder are dropped with it.
        final CommentPicAdapter picAdapter = new CommentPicAdapter(context);
        final HashMap<Integer, Boolean> selected1 = new HashMap<>();
        holder.mReView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        // The holder's RecyclerView is reused across binds. Adding the spacing decoration only
        // when none exists stops the gaps growing each time the row is rebound.
        if (holder.mReView.getItemDecorationCount() == 0) {
            holder.mReView.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        }
        holder.mReView.setAdapter(picAdapter);
        // Pictures arrive as one comma-separated string; for example, "a.jpg,b.jpg" becomes two
        // grid cells. A null or empty value leaves the grid empty.
        if (data.get("pics")!=null&&!"".equals(data.get("pics"))){
            picAdapter.notifyDataSetChanged(Arrays.asList(data.get("pics").split(",")));
        }
        // position is captured from this bind, so the callback reports the row index as it was
        // when the row was bound.
        picAdapter.setmIOnItemClickListener(new CommentPicAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position1) {
               if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position, position1);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvNm;
        @BindView(R.id.tv_des)
        TextView mTvDes;
        @BindView(R.id.tv_lj_state)
        TextView mTvStaste;
        @BindView(R.id.recycler_view)
        RecyclerView mReView;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
