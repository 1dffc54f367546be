/*
 * Lists detail rows, each a string map, as items showing the brand, parcelNum, variety, rank,
 * piece, dwl, square, standard and quantity values straight from their keys. Rows come in through
 * notifyDataSetChanged(list), which appends and redraws, or through addData, which appends without
 * notifying. removeData drops one row by position and redraws the list.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.KcInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CkPlanMxAdapter extends RecyclerView.Adapter<CkPlanMxAdapter.ViewHolder> {
    public List<Map<String,String>> dataList = null;
    Context context;
    private IOnItemClickListener mIOnItemClickListener;

    private RefreshPriceInterface refreshPriceInterface;
    private int type;




    public CkPlanMxAdapter(Context mcontext){
        this.context = mcontext;
    }

    public void setType(int type) {
        this.type = type;
    }

    public IOnItemClickListener getmIOnItemClickListener() {
        return mIOnItemClickListener;
    }

    public void setmIOnItemClickListener(IOnItemClickListener mIOnItemClickListener) {
        this.mIOnItemClickListener = mIOnItemClickListener;
    }




    /**
     * position must be a valid index, or remove throws. notifyItemRemoved is followed by
     * notifyDataSetChanged, so every item is rebound. Removing index 1 from 4 rows leaves 3 rows,
     * and the old rows 2 and 3 move to positions 1 and 2.
     */
    public void removeData(int position){
        dataList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * A null list clears all rows. Otherwise the new rows follow the current ones, and everything
     * is redrawn.
     */
    public void notifyDataSetChanged(List<Map<String,String>> list) {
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
     * Creates the list on first use, so it can be called before any load. It sends no change
     * notice, so the caller must refresh. A null list sets dataList to null, which getItemCount
     * counts as 0.
     */
    public void addData(List<Map<String,String>> list) {
        if (list != null) {
            if (dataList == null) {
                dataList = new LinkedList<>();
            }
            dataList.addAll(list);
        } else {
            dataList = list;
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_kc_mx, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null entry skips binding, so the item keeps whatever text it already had.
        Map<String,String> data = dataList.get(position);

        if(data != null) {
            //绑定数据
            holder.itemView.setTag(data);
            // A missing key passes null to setText, which leaves that view empty.
            holder.tvBrand.setText(data.get("brand"));
            holder.tvBh.setText(data.get("parcelNum"));
            holder.tvBreed.setText(data.get("variety"));
            holder.tvLevel.setText(data.get("rank"));
            holder.tvPs.setText(data.get("piece"));
            holder.tvgg.setText(data.get("dwl"));
            holder.tvFs.setText(data.get("square"));
            holder.mTvBz.setText(data.get("standard"));
            holder.mTvJs.setText(data.get("quantity"));
        }


    }

    @Override
    public int getItemCount() {
        return dataList!=null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_js)
        TextView mTvJs;
        @BindView(R.id.tv_bz)
        TextView mTvBz;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }


    /**
     * Callback that takes an item position rather than the row's map.
     */
    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    public interface RefreshPriceInterface {
        void refreshPrice(KcInfo kcInfo);
    }

    public void setRefreshPriceInterface(RefreshPriceInterface refreshPriceInterface) {
        this.refreshPriceInterface = refreshPriceInterface;
    }
}
