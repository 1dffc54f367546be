/*
 * Shows string maps as rows with an image, a name and a description, and passes a row tap on to an
 * optional listener. Data goes into dataList through the notifyDataSetChanged(List) overload or
 * addData. onBindViewHolder reads each map, loads its image through BitmapAsset, and sets a click
 * handler. That handler calls IOnItemClickListener with the row's position.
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

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    Context context;
    public List<Map<String, String>> dataList = null;

    public IOnItemClickListener getmIOnItemClickListener() {
        return mIOnItemClickListener;
    }

    public void setmIOnItemClickListener(IOnItemClickListener mIOnItemClickListener) {
        this.mIOnItemClickListener = mIOnItemClickListener;
    }

    /**
     * The listener may be null; taps are then ignored. It is read when a tap happens, so setting
     * it later still works for rows already on screen.
     */
    IOnItemClickListener mIOnItemClickListener;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    // A null list clears the data; otherwise the items are appended.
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
     * Non-null items are added without a notify call. A null list sets dataList itself to null,
     * and after the redraw getItemCount reports zero.
     */
    public void addData(List<Map<String, String>> list) {
        if (list != null) {
            if (dataList == null) {
                dataList = new LinkedList<>();
            }
            dataList.addAll(list);
        } else {
            dataList = list;
            super.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Map<String, String> map = dataList.get(position);
        if (map != null) {
            holder.itemView.setTag(map);
            // The comImg value is passed to BitmapAsset.loadImage along with R.mipmap.ic_launcher
            // twice. The name and description are set straight from the map, so a missing key is
            // set as null text.
            BitmapAsset.loadImage(context, map.get("comImg"), holder.image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            holder.tvTitle.setText(map.get("name"));
            holder.tvContent.setText(map.get("des"));
            // The new listener replaces any listener from an earlier bind of this recycled view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIOnItemClickListener != null) {
                        // Reports the position this row had when it was bound, not one looked up
                        // at tap time.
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

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        ImageView image;
        @BindView(R.id.tv_name)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }


    public interface IOnItemClickListener {
        void onItemClick(int position);
    }
}
