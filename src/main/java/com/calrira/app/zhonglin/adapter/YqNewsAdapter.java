/*
 * Shows a list of string maps as rows inflated from list_item_yq_news: an image loaded from the
 * pic key, a title from title, and HTML-rendered text from info. Data reaches dataList through
 * notifyDataSetChanged(List), which appends and redraws, or addData, which appends without
 * redrawing. The context from the constructor is handed to BitmapAsset for the image load.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.text.Html;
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

public class YqNewsAdapter extends RecyclerView.Adapter<YqNewsAdapter.ViewHolder> {

    Context context;
    public List<Map<String, String>> dataList = null;

    public YqNewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null resets to an empty list; a non-null list is appended, so loading ten rows and then ten
     * more leaves twenty.
     */
    public void notifyDataSetChanged(List<Map<String, String>> dataList) {
        if (dataList == null) {
            this.dataList = new LinkedList<Map<String, String>>();
        } else {
            if (this.dataList == null)
                this.dataList = new LinkedList<Map<String, String>>();
            this.dataList.addAll(dataList);
        }
        super.notifyDataSetChanged();
    }

    /**
     * Same outcome as XdtAdapter.addData with different branching: non-null input is appended,
     * null only ensures dataList exists, and nothing is notified.
     */
    public void addData(List<Map<String, String>> dataList) {
        if (dataList != null) {
            if (this.dataList == null)
                this.dataList = new LinkedList<Map<String, String>>();
            this.dataList.addAll(dataList);
        } else if (this.dataList == null)
            this.dataList = new LinkedList<Map<String, String>>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_yq_news, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(YqNewsAdapter.ViewHolder holder, int position) {
        // getItemCount returns 0 while dataList is null, so the list is set by the time a row
        // binds.
        Map<String, String> item = dataList.get(position);
        if (item != null ){
            holder.itemView.setTag(item);

            BitmapAsset.loadImage(context, item.get("pic"), holder.image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            holder.tvTitle.setText(item.get("title"));
            // Html.fromHtml turns tags in info into styled text instead of showing raw markup.
            holder.tvContent.setText(Html.fromHtml(item.get("info")));
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_content) TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
