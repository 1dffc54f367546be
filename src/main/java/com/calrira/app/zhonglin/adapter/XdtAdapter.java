/*
 * Shows a list of string maps as rows inflated from list_item_xdt, one row per map, with box
 * number, date, status and area text. Data reaches the shared dataList through
 * notifyDataSetChanged(List) or addData; both append, and only the first redraws. Binding reads
 * the keys boxNumber, dateIn, status and area, and uses the constructor's context for status
 * colours.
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

public class XdtAdapter extends RecyclerView.Adapter<XdtAdapter.ViewHolder> {
	
    Context context; 
    public List<Map<String, String>> dataList = null;
    
	public XdtAdapter(Context context) {
	    this.context = context;
    }
	
	/**
	 * A null argument swaps in an empty list; otherwise rows are appended, not replaced, so two
	 * calls with the same three maps show six rows.
	 */
	public void notifyDataSetChanged(List<Map<String, String>> dataList)
	{
		if (dataList == null)
		{
			this.dataList = new LinkedList<Map<String, String>>();
		} else {
			if (this.dataList == null) this.dataList = new LinkedList<Map<String, String>>();
			this.dataList.addAll(dataList);
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Unlike notifyDataSetChanged, this never notifies the adapter, so new rows appear only after
	 * the caller triggers a refresh.
	 */
	public void addData(List<Map<String, String>> dataList)
	{
		if (this.dataList == null)
			this.dataList = new LinkedList<Map<String, String>>();
		if(dataList != null)
			this.dataList.addAll(dataList);
	}
	
	@Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_xdt, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
	}
	
	@Override
    public void onBindViewHolder(XdtAdapter.ViewHolder holder, int position) {
		// dataList cannot be null here because getItemCount reports 0 rows while it is null.
		Map<String, String> item = dataList.get(position);
		if (item != null )
		{
			// The map is kept as the row's tag so code holding only the view can get the item
			// back.
			holder.itemView.setTag(item);
			// A missing key shows the label with an empty value rather than the word null.
			holder.tvBoxnumber.setText("箱号："+(item.get("boxNumber")==null? "" : item.get("boxNumber")));
			holder.tvDate.setText("入库时间："+(item.get("dateIn")==null? "" : item.get("dateIn")));
			String status=item.get("status");
			// With no status, the text is cleared.
			if (status != null)
			{
				holder.tvStatus.setText(status);
				// Only this exact status text gets the orange colour; any other non-null status is
				// green.
				if (status.equals("未入库")) {
					holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_orange));
				} else {
					holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bg_green));	
				}
			} else {
				holder.tvStatus.setText("");
			}
			
			holder.tvArea.setText("库区："+(item.get("area")==null? "" : item.get("area")));
		}
	}

	@Override
	public int getItemCount() {
		return dataList != null ? dataList.size() : 0;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_boxnumber) TextView tvBoxnumber;
		@BindView(R.id.tv_date) TextView tvDate;
		@BindView(R.id.tv_status) TextView tvStatus;
		@BindView(R.id.tv_area) TextView tvArea;
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			AutoUtils.autoSize(itemView);
		}
	}
}
