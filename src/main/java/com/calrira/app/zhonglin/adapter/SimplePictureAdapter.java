/*
 * Loads each address in dataList into one ImageView through BitmapAsset, with the launcher icon as
 * both placeholder and error image. A tap passes that row's address to the listener if one is set.
 * notifyDataSetChanged(List) swaps the whole list at once.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.utill.BitmapAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures by address; a tap hands the tapped address to the listener.
 */
public class SimplePictureAdapter extends RecyclerView.Adapter<SimplePictureAdapter.ViewHolder> {
    private final Context context;
    /**
     * Never null, because notifyDataSetChanged(List) turns null into a new empty list. A list
     * passed in is kept as is, not copied.
     */
    private List<String> dataList = new ArrayList<>();
    private IOnItemClickListener mListener;

    public SimplePictureAdapter(Context context) {
        this.context = context;
    }

    public interface IOnItemClickListener {
        void onItemClick(View view, String url);
    }

    public void setItemClickListener(IOnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the pictures; null empties the grid.
     */
    public void notifyDataSetChanged(List<String> list) {
        dataList = list == null ? new ArrayList<String>() : list;
        super.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_simple_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Held final so the click reports the address bound at this position. A rebind gives the
        // recycled holder a listener for its new address.
        final String url = dataList.get(position);
        BitmapAsset.loadImage(context, url, holder.image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so with no listener set, taps on pictures do nothing.
                if (mListener != null) mListener.onItemClick(v, url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_photo);
        }
    }
}
