/*
 * Shows plan rows, each a string map, as RecyclerView items: plate number, submit time, two
 * release flags, plan status, car status and a detail view. Rows enter through
 * notifyDataSetChanged(list) or addData, and onBindViewHolder reads them by position. getItemCount
 * treats a null list as empty. Tapping a row's detail view passes that row's map to the listener
 * given to setMxClickListener.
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
import com.zhy.autolayout.utils.AutoUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CkPlanAdapter extends RecyclerView.Adapter<CkPlanAdapter.ViewHolder>{

    /**
     * Public, so callers can reach it directly. It stays null until the first load, and
     * getItemCount counts that as zero rows.
     */
    public List<Map<String,String>> dataList = null;
    Context context;
    IOnMxClickListener mxClickListener;

    public CkPlanAdapter(Context mcontext){
        this.context = mcontext;
    }

    public void setMxClickListener(IOnMxClickListener mxClickListener) {
        this.mxClickListener = mxClickListener;
    }

    /**
     * A null list clears all rows. A non-null list is appended after the rows already held, not
     * swapped in: 3 held plus 2 given shows 5. In both cases every item is then redrawn.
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
     * Unlike notifyDataSetChanged(list), this sends no change notice, so the caller must refresh
     * the view. A null list sets dataList to null, which getItemCount then reports as 0 rows.
     */
    public void addData(List<Map<String,String>> list) {
        if (list != null) {
            dataList.addAll(list);
        } else {
            dataList = list;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ck_plan, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row's map is stored as the item view's tag, so code holding the view can get the
        // row back.
        final Map<String, String> data = dataList.get(position);
        if(data != null) {
            holder.itemView.setTag(data);
            // When a key is missing, the label is shown with an empty value instead of the text
            // "null".
            holder.tvCarnumber.setText("车牌号："+(data.get("plateNumber")==null?"":data.get("plateNumber")));
            holder.tvDate.setText("提交时间："+(data.get("dateOut")==null?"":data.get("dateOut")));
            String mkzgsfx = data.get("kzgsfx");
           // Only the two listed values set a colour, green or orange. Any other text keeps the
           // colour the view already has, and a missing key empties the view. The three blocks
           // below follow the same rule, each with its own pair of values.
           if (mkzgsfx != null) {
                holder.mTvKzgsFx.setText(mkzgsfx);
                if ("已放行".equals(mkzgsfx)) {
                    holder.mTvKzgsFx.setTextColor(context.getResources().getColor(R.color.bg_green));
                } else if ("未放行".equals(mkzgsfx)) {
                    holder.mTvKzgsFx.setTextColor(context.getResources().getColor(R.color.bg_orange));
                }
            } else {
                holder.mTvKzgsFx.setText("");
            }

            String mMyMkzgsfx = data.get("mygsfx");
            if (mMyMkzgsfx != null) {
                holder.mTvmygsFx.setText(mMyMkzgsfx);
                if ("已放行".equals(mMyMkzgsfx)) {
                    holder.mTvmygsFx.setTextColor(context.getResources().getColor(R.color.bg_green));
                } else if ("未放行".equals(mMyMkzgsfx)) {
                    holder.mTvmygsFx.setTextColor(context.getResources().getColor(R.color.bg_orange));
                }
            } else {
                holder.mTvmygsFx.setText("");
            }

            String statusPlan = data.get("statusPlan");
            if(statusPlan!=null) {
                holder.tvStatusPlan.setText(statusPlan);
                if("已受理".equals(statusPlan)) {
                    holder.tvStatusPlan.setTextColor(context.getResources().getColor(R.color.bg_green));
                } else if("未受理".equals(statusPlan)) {
                    holder.tvStatusPlan.setTextColor(context.getResources().getColor(R.color.bg_orange));
                }
            } else {
                holder.tvStatusPlan.setText("");
            }

            String statusCar = data.get("statusCar");
            if(statusCar!=null) {
                holder.tvStatusCar.setText(statusCar);
                if("已放行".equals(statusCar)) {
                    holder.tvStatusCar.setTextColor(context.getResources().getColor(R.color.bg_green));
                } else if("未放行".equals(statusCar)) {
                    holder.tvStatusCar.setTextColor(context.getResources().getColor(R.color.bg_orange));
                }
            } else {
                holder.tvStatusCar.setText("");
            }
            // A new listener is set on every bind and captures this row's map, so a recycled view
            // reports the row it shows now. mxClickListener is read at click time, so it can be
            // set after binding.
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mxClickListener != null) {
                        mxClickListener.onMxClick(data);
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList!=null ? dataList.size() : 0;
    }

    /**
     * Holds the seven row views. ButterKnife.bind fills them through
     * CkPlanAdapter$ViewHolder_ViewBinding, and AutoUtils.autoSize then applies AutoLayout sizing
     * to the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_carnumber)
        TextView tvCarnumber;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_status_plan)
        TextView tvStatusPlan;
        @BindView(R.id.tv_status_car)
        TextView tvStatusCar;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_kzgs_fx)
        TextView mTvKzgsFx;
        @BindView(R.id.tv_mygsfx_fx)
        TextView mTvmygsFx;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }


    /**
     * Callback for the detail view. It receives the row's map, the same object that is set as the
     * item's tag.
     */
    public interface IOnMxClickListener{
        void onMxClick(Map<String,String> data);
    }
}
