/*
 * Drives an upload grid in which each non-empty string in photoList is a photo cell loaded through
 * BitmapAsset and each empty string is an add cell. addItem and removeItem edit photoList and
 * redraw the whole grid. Callers choose the positions, so inserting at photoList.size() - 1 keeps
 * the add cell last. Taps go to one of three listeners, chosen per cell and per view (add, photo,
 * delete), and each receives the holder's current adapter position.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * The grid of photos picked for upload. photoList holds the photos' addresses or paths and, last,
 * an empty entry for the "add" cell; each photo cell has a delete mark.
 */
public class PhotoGridViewAdapter extends RecyclerView.Adapter<PhotoGridViewAdapter.ViewHolder> {
    /**
     * Public and mutable. Any entry that TextUtils.isEmpty accepts, whether null or "", is drawn
     * as an add cell, wherever it sits in the list.
     */
    public List<String> photoList = new ArrayList<>();
    private final Context context;
    /**
     * None of the three listeners is checked for null before it is called, so each must be
     * non-null by the time a matching cell can be tapped.
     */
    private final IOnAddClickListener mAddListener;
    private final IOnPhotoClickListener mPhotoListener;
    private final IOnDeleteClickListener mDeleteListener;

    public PhotoGridViewAdapter(Context context, IOnAddClickListener addListener,
                                IOnPhotoClickListener photoListener, IOnDeleteClickListener deleteListener) {
        this.context = context;
        this.mAddListener = addListener;
        this.mPhotoListener = photoListener;
        this.mDeleteListener = deleteListener;
        // This one empty entry makes a fresh grid show a single add cell and no photos.
        photoList.add("");
    }

    public interface IOnAddClickListener {
        void onAddClickListener(View view, int position);
    }

    public interface IOnPhotoClickListener {
        void onPhotoClickListener(View view, int position);
    }

    public interface IOnDeleteClickListener {
        void onDeleteClickListener(View view, int position);
    }

    /**
     * Inserts and shifts later entries right, so position must lie in 0..size or ArrayList throws
     * IndexOutOfBoundsException. Example: from [""] (size 1), addItem(p, 0) gives [p, ""], which
     * keeps the add cell last.
     */
    public void addItem(String path, int position) {
        photoList.add(position, path);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions throw. Removing the empty entry also removes the add cell from the
     * grid.
     */
    public void removeItem(int position) {
        photoList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_photo_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String path = photoList.get(position);
        final boolean add = TextUtils.isEmpty(path);
        // The add cell hides the delete mark and clears the drawable below, so a recycled holder
        // does not keep showing an earlier photo behind it.
        holder.tvAdd.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.photo.setImageDrawable(null);
        } else {
            BitmapAsset.loadImage(context, path, holder.photo, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        }
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add) {
                    // getAdapterPosition is read at tap time instead of the bound position, so
                    // taps after inserts or removals report the current index. It is
                    // RecyclerView.NO_POSITION (-1) while a layout update is pending.
                    mAddListener.onAddClickListener(v, holder.getAdapterPosition());
                } else {
                    mPhotoListener.onPhotoClickListener(v, holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteListener.onDeleteClickListener(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        View delete;
        View tvAdd;

        ViewHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.iv_photo);
            delete = view.findViewById(R.id.tv_delete);
            tvAdd = view.findViewById(R.id.tv_add);
        }
    }
}
