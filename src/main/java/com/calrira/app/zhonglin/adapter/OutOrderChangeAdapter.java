/*
 * Shows KcInfo stock records in a RecyclerView with unlabeled fields, a combined size text, an
 * editable count (js) box and a selection icon. dataList grows through notifyDataSetChanged(List)
 * or addData, and single entries are removed or replaced by position. type controls at bind time
 * whether the icon is shown and the count box is enabled. Each bind attaches a TextWatcher that
 * writes edits into the record and reports non-empty edits, with the row position, to
 * refreshPriceInterface. An icon tap reports the position to mIOnItemClickListener.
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

public class OutOrderChangeAdapter extends RecyclerView.Adapter<OutOrderChangeAdapter.ViewHolder> {
    /**
     * Public backing list, possibly null before loading; getItemCount treats null as empty, while
     * bind, removeData and changeData index it directly.
     */
    public List<KcInfo> dataList = null;

    Context context;

    /**
     * 0 (the default) hides the icon and disables the count box; any other value shows the icon
     * and enables the box.
     */
    private int type;

    private IOnItemClickListener mIOnItemClickListener;

    /**
     * Called after each non-empty edit and must be set before one happens.
     */
    private RefreshPriceInterface refreshPriceInterface;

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

    public OutOrderChangeAdapter(Context context) {
        this.context = context;
    }

    /**
     * notifyItemRemoved is followed by a full refresh so that remaining rows are rebound with
     * their new indices. For example, removing index 1 of 4 moves the old rows 2 and 3 to 1 and 2,
     * and rebinding gives their click listeners and watchers the new positions.
     */
    public void removeData(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the record at position, then rebinds everything, as in removeData.
     */
    public void changeData(int position,KcInfo kcInfo) {
        dataList.set(position,kcInfo);
        notifyItemChanged(position);
        notifyDataSetChanged();
    }



    /**
     * Null resets to an empty list; otherwise the records are appended, e.g. 2 existing plus 3 new
     * gives 5, and everything is redrawn.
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
     * Appends without notifying, so the caller must refresh; null sets dataList to null, which
     * getItemCount reports as 0.
     */
    public void addData(List<KcInfo> data) {
        if (data != null) {
            if (dataList == null) {
                dataList = new LinkedList<>();
            }
            this.dataList.addAll(data);
        } else {
            this.dataList = data;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_out_order_change, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null record skips binding, so a recycled row keeps its previous content.
        final KcInfo data = dataList.get(position);
        if (data != null) {
            holder.itemView.setTag(data);



            // Detaches the previous bind's watcher before any text is set, so the new text cannot
            // be written into the old record.
            if (holder.mEtJs.getTag() !=null && holder.mEtJs.getTag() instanceof TextWatcher) {
                holder.mEtJs.removeTextChangedListener((TextWatcher) holder.mEtJs.getTag());
            }

             holder.tvBz.setText(data.getStandard());
             holder.tvBrand.setText(data.getBrand() == null ? "" : data.getBrand());
             holder.mTvCw.setText(data.getCw() == null ? "" : data.getCw());
             holder.tvBreed.setText(data.getBreed() == null ? "" : data.getBreed());
             holder.tvLevel.setText(data.getLevel() == null ? "" : data.getLevel());
             holder.tvBh.setText(data.getBh() == null ? "" : data.getBh());
             holder.tvPs.setText(data.getPs() == null ? "" : data.getPs());
             // Size text joins thickness, width and length with '*', e.g. 2, 1220 and 2440 give
             // "2*1220*2440"; a null part appears as "null".
             holder.tvgg.setText(data.getThickness()+"*"+data.getWidth()+"*"+data.getLength());
             holder.tvFs.setText(data.getSquare() == null ? "" : data.getSquare());
            // The listener is recreated per bind and reports the position captured at that bind.
            holder.mImgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIOnItemClickListener != null) {
                        mIOnItemClickListener.onItemClick(position);
                    }
                }
            });

            // GONE removes the icon from the layout entirely, where OutOrderAdapter only makes it
            // invisible.
            if (type == 0) {
                holder.mImgDel.setVisibility(View.GONE);
                holder.mEtJs.setEnabled(false);
            } else {
                holder.mImgDel.setVisibility(View.VISIBLE);
                holder.mEtJs.setEnabled(true);
            }

            if (holder.mEtJs.getTag() instanceof TextWatcher) {
                holder.mEtJs.removeTextChangedListener((TextWatcher) holder.mEtJs.getTag());
            }

            holder.mTvJs.setText(data.getJs() == null ? "" : data.getJs());
            holder.mEtJs.setText(data.getJs() == null ? "" : data.getJs());

            TextWatcher mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty input stores "0" and skips refreshPrice. Non-empty input is stored,
                    // the cursor is moved to its end, and the record is reported with its
                    // bind-time position.
                    if (TextUtils.isEmpty(editable.toString())) {
                        data.setJs("0");
                    } else {
                        data.setJs(editable.toString());
                        holder.mEtJs.setSelection(data.getJs().length());
                        refreshPriceInterface.refreshPrice(data, position);
                    }
                }
            };
            // Added after setText so the initial fill does not trigger it; tagged for removal on
            // the next bind.
            holder.mEtJs.addTextChangedListener(mTextWatcher);
            holder.mEtJs.setTag(mTextWatcher);

            // Puts the cursor after the count that was just filled in.
            holder.mEtJs.setSelection(holder.mEtJs.length());
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bz)
        TextView tvBz;


        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_bh)
        TextView tvBh;
        @BindView(R.id.tv_breed)
        TextView tvBreed;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_gui_g)
        TextView tvgg;
        @BindView(R.id.tv_ps)
        TextView tvPs;
        @BindView(R.id.tv_fs)
        TextView tvFs;
        @BindView(R.id.img_select)
        ImageView mImgDel;

        @BindView(R.id.layout_ck_list)
        LinearLayout layout_ck_list;
        @BindView(R.id.ed_text)
        EditText mEtJs;
        @BindView(R.id.tv_js)
        TextView mTvJs;
        @BindView(R.id.tv_cw)
        TextView mTvCw;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    public void setRefreshPriceInterface(RefreshPriceInterface refreshPriceInterface) {
        this.refreshPriceInterface = refreshPriceInterface;
    }

    /**
     * Receives the edited record together with the adapter position captured when its row was
     * bound.
     */
    public interface RefreshPriceInterface {
        void refreshPrice(KcInfo data, int position);
    }
}
