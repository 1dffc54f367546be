/*
 * Shows a comment's pictures as a grid of image cells, one per URL string. Each cell is sized to a
 * third of the screen width, with a height of two thirds of that. Images are loaded through
 * BitmapAsset, which is passed the launcher icon for both of its resource arguments. Taps are
 * reported to IOnItemClickListener by position. CommentAdapter creates one of these per comment
 * row and forwards the taps.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.utill.BitmapAsset;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 评论图片列表
 */
public class CommentPicAdapter extends RecyclerView.Adapter<CommentPicAdapter.ViewHolder> {
    /**
     * Rows are URL strings. The list is null until the first notifyDataSetChanged(List) call, and
     * getItemCount counts null as zero.
     */
    public List<String> dataList = null;
    Context context;
    HashMap<Integer, Boolean> selected;
    private IOnItemClickListener mIOnItemClickListener;
    public CommentPicAdapter(Context context) {
        this.context = context;
        selected = new HashMap<>();
    }

    public IOnItemClickListener getmIOnItemClickListener() {
        return mIOnItemClickListener;
    }

    public void setmIOnItemClickListener(IOnItemClickListener mIOnItemClickListener) {
        this.mIOnItemClickListener = mIOnItemClickListener;
    }

    public interface IOnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Appends to the current list, or resets it to empty on null, then refreshes every cell.
     */
    public void notifyDataSetChanged(List<String> list) {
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
                .inflate(R.layout.list_item_comment_pic, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String url = dataList.get(position);
        // The delete button from the layout is hidden on every bind, since the cell only displays
        // pictures.
        holder.mLayoutStar.setVisibility(View.GONE);
        holder.itemView.setTag(url);
        // CENTER_CROP with adjustViewBounds off fills the fixed cell size and crops any overflow.
        // This stops the image's aspect ratio from resizing the view.
        holder.imageTick.setAdjustViewBounds(false);
        holder.imageTick.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Sizes come from the screen width, not the grid's width, so spacing decorations are not
        // subtracted. Example: a 1080-pixel screen gives 360 by 240.
        int letftWidth = CommonTools.getScreenWidth(context)/3;// 在3列时的长度
        int letftHeight = letftWidth*2/3;//2/3的高度
        // The cast requires the photo's parent in list_item_comment_pic to be a RelativeLayout.
        // Any other parent makes it throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageTick.getLayoutParams();
        params.height = letftHeight;
        params.width = letftWidth;
        holder.imageTick.setLayoutParams(params);
        BitmapAsset.loadImage(context, url, holder.imageTick, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        // A fresh listener per bind makes a recycled cell report its current position. With no
        // listener set, taps do nothing.
        holder.imageTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIOnItemClickListener != null) {
                    mIOnItemClickListener.onItemClick(position);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView imageTick;
        @BindView(R.id.ib_delete)
        ImageButton mLayoutStar;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
