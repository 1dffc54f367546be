/*
 * Shows SelectInfo items as selectable tags and reports the selection as comma-joined strings.
 * Items arrive through notifyDataSetChanged(List) or addData. Selection state lives on each
 * SelectInfo, and onBindViewHolder reads it to pick a green or gray style. Taps pass the row
 * position to the listener from setItemClickListener. getChanged, getBackText and getChangedIds
 * read the state back, getSelectChanged sets it from a string, and clearSelectChanged resets it.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.SelectInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
	public List<SelectInfo> dataList = null;
	Context context;
	/**
	 * Starts at -1. It is only stored and returned here; binding ignores it.
	 */
	private int selectItem = -1;


	public SelectAdapter(Context context) {
		this.context = context;
	}

	public int getSelectItem() {
		return selectItem;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	public IOnItemClickListener getItemClickListener() {
		return itemClickListener;
	}


	public void setItemClickListener(IOnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	IOnItemClickListener itemClickListener;
	/**
	 * Appends to the held items; only null empties the list. Every row is redrawn.
	 */
	public void notifyDataSetChanged(
			List<SelectInfo> dataList) {
		if (dataList == null) {
			this.dataList = new LinkedList<SelectInfo>();
		} else {
			if (this.dataList == null) {
				this.dataList = new LinkedList<SelectInfo>();
			}
			this.dataList.addAll(dataList);
		}

		super.notifyDataSetChanged();
	}

	/**
	 * Joins the names of selected items in list order with commas, then drops the final comma.
	 * Selecting A and C out of A, B, C builds "A,C," and returns "A,C"; with nothing selected it
	 * returns an empty string. dataList must be non-null.
	 */
	public String getChanged(){
		String getChangedId = "";
		for (int i = 0; i < dataList.size(); i++){
			if (dataList.get(i).isSelcetState()){
				getChangedId = getChangedId + dataList.get(i).getName() + ",";
			}
		}
		return TextUtils.isEmpty(getChangedId)? "" : getChangedId.substring(0, getChangedId.length() -1 );
	}

	/**
	 * Gives the same result as getChanged, by the same loop.
	 */
	public String getBackText(){
		String getChangedId = "";
		for (int i = 0; i < dataList.size(); i++){
			if (dataList.get(i).isSelcetState()){
				getChangedId = getChangedId + dataList.get(i).getName() + ",";
			}
		}
		return TextUtils.isEmpty(getChangedId)? "" : getChangedId.substring(0,getChangedId.length() - 1);
	}
	/**
	 * Joins in the same way as getChanged but uses getId values: ids 7 and 9 selected give "7,9".
	 */
	public String getChangedIds(){
		String getChangedId = "";
		for (int i = 0; i < dataList.size(); i++){
			if (dataList.get(i).isSelcetState()){
				getChangedId = getChangedId + dataList.get(i).getId() + ",";
			}
		}
		return TextUtils.isEmpty(getChangedId)? "" : getChangedId.substring(0,getChangedId.length() - 1);
	}

	/**
	 * Only the first three items are checked when the list holds four or more (subList(0, 3)
	 * covers items 0 to 2). Each part of str must equal a name exactly. str and dataList must be
	 * non-null. The rows are then redrawn without adding any items.
	 */
	public void getSelectChanged(String str){
		List<SelectInfo> selectInfos;
		if (dataList.size() < 4) {
			selectInfos = dataList;
		} else {
			selectInfos = dataList.subList(0, 3);
		}
		// split drops trailing empty parts, so "A,B," gives two parts. Parts are not trimmed, so "
		// B" matches no name. Items already selected stay selected, because states are only ever
		// set to true here.
		String[] strArray = str.split(",");
		new ArrayList<>();
		for (int i = 0; i <strArray.length; i ++){
			for (int j = 0; j < selectInfos.size(); j++){
				if (strArray[i].equals(selectInfos.get(j).getName())){
					selectInfos.get(j).setSelcetState(true);
				}

			}
		}

		// With no argument this resolves to RecyclerView.Adapter's own notifyDataSetChanged, not
		// the list overload above.
		notifyDataSetChanged();
	}
	//清空选择框中状态
	public void clearSelectChanged(){
		// Resets state only. Rows keep their green style until the caller redraws them.
		for (int i = 0; i < dataList.size(); i++){
			dataList.get(i).setSelcetState(false);
		}
	}
	/**
	 * Appends without redrawing. A null argument leaves a new empty list rather than null.
	 */
	public void addData(List<SelectInfo> dataList){
		if(dataList!=null){
			if (this.dataList == null) {
				this.dataList = new LinkedList<SelectInfo>();
			}
			this.dataList.addAll(dataList);
		}else{
			this.dataList = new LinkedList<SelectInfo>();
		}
		
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_select_layout, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		SelectInfo selectInfo = dataList.get(position);
		if (selectInfo != null) {
			holder.itemView.setTag(selectInfo);
			holder.tvTitle.setText(selectInfo.getName());
			// Selected state wins. Otherwise an index of "1" gives the same green look, so such an
			// item looks chosen even though getChanged would not list it.
			if (selectInfo.isSelcetState()){
				holder.mLayoutSearch.setBackgroundResource(R.drawable.shape_border_green);
				holder.tvTitle.setTextColor(context.getResources().getColor(R.color.bg_green));
			} else if (!TextUtils.isEmpty(selectInfo.getIndex()) && "1".equals(selectInfo.getIndex())){
				holder.mLayoutSearch.setBackgroundResource(R.drawable.shape_border_green);
				holder.tvTitle.setTextColor(context.getResources().getColor(R.color.bg_green));
			} else {
				holder.mLayoutSearch.setBackgroundResource(R.drawable.shape_select_gray);
				holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
			}
			// The position is the one captured when the row was bound. The listener field is read
			// at tap time.
			holder.mLayoutSearch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(itemClickListener != null){
						itemClickListener.onItemClick(position);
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

		@BindView(R.id.layout_search)
		LinearLayout mLayoutSearch;
		@BindView(R.id.tv_left)
		TextView tvTitle;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			AutoUtils.autoSize(itemView);
		}
		
	}
	/**
	 * Receives only the bind-time position; the item itself is found through dataList.
	 */
	public interface IOnItemClickListener {
		void onItemClick(int position);
	}

}
