/*
 * Shows a list of KcInfo stock records in a RecyclerView, one labelled row per record with an
 * editable count (js) field and a selection icon. dataList is filled through
 * notifyDataSetChanged(List) or addData, and both append to the current list. type decides in
 * onBindViewHolder whether the icon is shown and the count box is enabled. Each bind puts a
 * TextWatcher on the count box that writes edits back into the record and passes non-empty edits
 * to refreshPriceInterface. A tap on the icon reports the row position to mIOnItemClickListener.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.KcInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.LinkedList;
import java.util.List;

public class OutOrderAdapter extends RecyclerView.Adapter<OutOrderAdapter.ViewHolder> {
    /**
     * Public backing list; it may be null before the first load, which getItemCount treats as
     * empty, but onBindViewHolder indexes it directly.
     */
    public List<KcInfo> dataList = null;

    Context context;

    /**
     * 0 (the default) makes rows read-only, with the icon invisible and the count box disabled;
     * any other value makes them editable. It is read at bind time, so a change shows only after
     * rows are rebound.
     */
    private int type;

    private IOnItemClickListener mIOnItemClickListener;

    public void setType(int type){
        this.type = type;
    }

    public IOnItemClickListener getmIOnItemClickListener() {
        return mIOnItemClickListener;
    }

    public void setmIOnItemClickListener(IOnItemClickListener mIOnItemClickListener) {
        this.mIOnItemClickListener = mIOnItemClickListener;
    }

    public interface IOnItemClickListener {
        /**
         * 点击条目的回调方法
         *
         * @param position 点击条目的坐标
         */
        void onItemClick(int position);
    }

    public OutOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument resets the list to empty; otherwise the data is appended rather than
     * replacing it, e.g. 3 existing records plus 2 passed in gives 5 rows, and the whole list is
     * then redrawn.
     */
    public void notifyDataSetChanged(List<KcInfo> data) {
        if (data == null) {
            this.dataList = new LinkedList<>();
        } else {
            if (dataList == null) {
                dataList = new LinkedList<>();
            }
            this.dataList.addAll(data);
        }
        super.notifyDataSetChanged();
    }

    /**
     * Appends without notifying RecyclerView, so the caller must refresh afterwards; passing null
     * sets dataList to null, and getItemCount then reports 0.
     */
    public void addData(List<KcInfo> data) {
        if (data != null) {
            if (this.dataList == null) {
                this.dataList = new LinkedList<>();
            }
            this.dataList.addAll(data);
        } else {
            this.dataList = data;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_out_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null record skips all binding, so a recycled holder keeps whatever it showed last.
        final KcInfo data = dataList.get(position);
        if (data != null) {

            // Stores the record on the row view so code holding only the view can get back to its
            // KcInfo.
            holder.itemView.setTag(data);

            holder.tvId.setText("编号:" + data.getNum());
            // Each null field shows just its label with an empty value.
            holder.tvBrand.setText("品牌:" + (data.getBrand() == null ? "" : data.getBrand()));
            holder.tvBh.setText("包号:" + (data.getBh() == null ? "" : data.getBh()));
            holder.tvBreed.setText("品种:" + (data.getBreed() == null ? "" : data.getBreed()));
            holder.tvLevel.setText("等级:" + (data.getLevel() == null ? "" : data.getLevel()));
            holder.tvWidth.setText("宽度:" + (data.getWidth() == null ? "" : data.getWidth()));
            holder.tvThickness.setText("厚度:" + (data.getThickness() == null ? "" : data.getThickness()));
            holder.tvLength.setText("长度:" + (data.getLength() == null ? "" : data.getLength()));
            holder.tvPs.setText("片数:" + (data.getPs() == null ? "" : data.getPs()));
            holder.tvCw.setText("仓位:" + (data.getCw() == null ? "" : data.getCw()));

            // A new listener is made on every bind and reports the position captured at bind time.
            holder.mImgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIOnItemClickListener != null) {
                        mIOnItemClickListener.onItemClick(position);
                    }
                }
            });
            if(type == 0){
                holder.mImgDel.setVisibility(View.INVISIBLE);
                holder.mEtJs.setEnabled(false);
            }else{
                holder.mImgDel.setVisibility(View.VISIBLE);
                holder.mEtJs.setEnabled(true);
            }

            // The watcher from this holder's previous bind sits in the tag; removing it before
            // setText keeps the new text from being written into the previously shown record.
            if(holder.mEtJs.getTag() instanceof TextWatcher) {
                holder.mEtJs.removeTextChangedListener((TextWatcher) holder.mEtJs.getTag());
            }

            // The TextView and the EditText both show the same count string.
            holder.mTvJs.setText(data.getJs() == null? "" : data.getJs());
            holder.mEtJs.setText(data.getJs() == null? "" : data.getJs());

            TextWatcher mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty input stores "0" without calling refreshPrice; non-empty input is
                    // stored and then passed on, so refreshPriceInterface must be set before the
                    // first non-empty edit.
                    if(TextUtils.isEmpty(editable.toString())) {
                        data.setJs("0");
                    }else{
                        data.setJs(editable.toString());
                        refreshPriceInterface.refreshPrice(data);
                    }
                }
            };
            // Added only after setText so filling the box does not fire it; tagged so the next
            // bind of this holder can remove it.
            holder.mEtJs.addTextChangedListener(mTextWatcher);
            holder.mEtJs.setTag(mTextWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_bh)
        TextView tvBh;
        @BindView(R.id.tv_breed)
        TextView tvBreed;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_width)
        TextView tvWidth;
        @BindView(R.id.tv_thickness)
        TextView tvThickness;
        @BindView(R.id.tv_length)
        TextView tvLength;
        @BindView(R.id.tv_ps)
        TextView tvPs;
        @BindView(R.id.tv_cw)
        TextView tvCw;
        @BindView(R.id.img_select)
        ImageView mImgDel;
        @BindView(R.id.layout_ck_list)
        LinearLayout layout_ck_list;
        @BindView(R.id.ed_text)
        EditText mEtJs;
        @BindView(R.id.et_js)
        TextView mTvJs;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    /**
     * Receives a record each time its count box gets non-empty text.
     */
    private RefreshPriceInterface refreshPriceInterface;

    public void setRefreshPriceInterface(RefreshPriceInterface refreshPriceInterface) {
        this.refreshPriceInterface = refreshPriceInterface;
    }

    public interface RefreshPriceInterface {
        void refreshPrice(KcInfo data);
    }
}
