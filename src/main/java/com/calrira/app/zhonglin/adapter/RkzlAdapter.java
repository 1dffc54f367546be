/*
 * Shows a list of string maps, one row per map. Each row shows labelled values from the keys
 * orderNumber, boxNumber, shpt, stateSign and date, plus a tvQd button. Callers feed rows through
 * notifyDataSetChanged(List) or addData, and RecyclerView drives onCreateViewHolder and
 * onBindViewHolder. A tap on tvQd goes to the listener set with setQdClickListener.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RkzlAdapter extends RecyclerView.Adapter<RkzlAdapter.ViewHolder> {
	/**
	 * Backing rows. They stay null until the first load, which getItemCount treats as zero rows;
	 * the field is public, so outside code can read or replace it directly.
	 */
	public List<Map<String, String>> dataList = null;
	Context context;
	public RkzlAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Appends rather than replaces: with 3 rows held and 2 passed in, 5 rows follow. Passing null
	 * is the only way here to empty the list, and either way every row is redrawn.
	 */
	public void notifyDataSetChanged(
			List<Map<String, String>> dataList) {
		if(dataList==null){
			this.dataList = new LinkedList<Map<String, String>>();
		}else{
			if (this.dataList == null) {
				this.dataList = new LinkedList<Map<String, String>>();
			}
			this.dataList.addAll(dataList);
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Appends like notifyDataSetChanged(List) but redraws nothing, so rows change on screen only
	 * after a later notify. A null argument sets dataList to null, which getItemCount reports as
	 * zero rows.
	 */
	public void addData(List<Map<String, String>> dataList){
		if(dataList!=null){
			if (this.dataList == null) {
				this.dataList = new LinkedList<>();
			}
			this.dataList.addAll(dataList);
		}else{
			this.dataList = dataList; 
		}
		
	}
	
	IOnQdClickListener qdClickListener;
	public void setQdClickListener(IOnQdClickListener listener){
		this.qdClickListener = listener;
	}
	
	@Override
	public RkzlAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_rkzl, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// A null map skips all binding, so the holder keeps whatever it showed when last recycled.
		final Map<String, String> data = dataList.get(position);
		if (data != null) {
			holder.itemView.setTag(data);
			String orderNumber = data.get("orderNumber");
			orderNumber = "提单号："+((orderNumber==null)?"":orderNumber);
			holder.tvOrdernumber.setText(orderNumber);
			String boxnumber = data.get("boxNumber");
			boxnumber = "箱号："+((boxnumber==null)?"":boxnumber);
			holder.tvBoxnumber.setText(boxnumber);
			String shpt = data.get("shpt");
			shpt = "卸货平台："+((shpt==null)?"":shpt);
			holder.tvXhpt.setText(shpt);
			String stateSign = data.get("stateSign");
			// Only the two exact status strings change tvQd's visibility and the status colour.
			// Any other value, or null, leaves both as the recycled row last set them.
			if(stateSign!=null){
				holder.tvStatus.setText(stateSign);
				if(stateSign.equals("已签到")){
					holder.tvQd.setVisibility(View.GONE);
					holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_green));
				}else if(stateSign.equals("未签到")){
					holder.tvQd.setVisibility(View.VISIBLE);					
					holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_orange));
				}
			}else{
				holder.tvStatus.setText("");
			}
			// A missing date passes null, which TextView shows as empty text.
			holder.tvDate.setText(data.get("date"));
			// qdClickListener is read at click time, so a listener set after binding still gets
			// taps. The position is the one captured when the row was bound.
			holder.tvQd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(qdClickListener!=null){
						qdClickListener.onQdClick(data,position);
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
		@BindView(R.id.tv_ordernumber)
		TextView tvOrdernumber;
		@BindView(R.id.tv_boxnumber)
		TextView tvBoxnumber;
		@BindView(R.id.tv_xhpt)
		TextView tvXhpt;
		@BindView(R.id.tv_status)
		TextView tvStatus;
		@BindView(R.id.tv_date)
		TextView tvDate;
		@BindView(R.id.tv_qd)
		TextView tvQd;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			AutoUtils.autoSize(itemView);
		}

	}
	/**
	 * Receives the tapped row's map and its bind-time position.
	 */
	public interface IOnQdClickListener{
		void onQdClick(Map<String, String> data,int position);
	}
}
