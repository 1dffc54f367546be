/*
 * Lists people as cards built from string maps. Each card has a sized head image fetched from the
 * imgHead value through BitmapAsset, a name, a description and three rating counts. Data arrives
 * through notifyDataSetChanged(List), and RecyclerView drives onCreateViewHolder and
 * onBindViewHolder. A tap anywhere on a row hands that row's map to the listener from
 * setmIOnItemClickListener.
 */
package com.calrira.app.zhonglin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.utill.BitmapAsset;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RqpxAdapter extends RecyclerView.Adapter<RqpxAdapter.ViewHolder> {
	public List<Map<String, String>> dataList = null;
	Context context;

	/**
	 * Created once in the constructor, so getselected never returns null. Callers receive this
	 * same map object.
	 */
	HashMap<Integer,Boolean> selected;
	public RqpxAdapter(Context context) {
		this.context = context;
		selected = new HashMap<Integer, Boolean>();
	}

	public IOnItemClickListener getmIOnItemClickListener() {
		return mIOnItemClickListener;
	}

	public void setmIOnItemClickListener(IOnItemClickListener mIOnItemClickListener) {
		this.mIOnItemClickListener = mIOnItemClickListener;
	}

	IOnItemClickListener mIOnItemClickListener;

	/**
	 * Appends to the held rows; only a null argument empties them. With 4 rows held and 4 passed
	 * in, 8 rows follow, and all are redrawn.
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
	
	public HashMap<Integer, Boolean> getselected() {
		return selected;
	}

	@Override
	public RqpxAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_rqpx, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// No null check here: a null map in dataList makes the first data.get throw.
		final Map<String, String> data = dataList.get(position);
		holder.itemView.setTag(data);
		int w = 4;
		// Fits four images across the screen width after a 40-unit allowance, and makes the height
		// 11/9 of the width. For a width of 1080: (1080 - 40) / 4 = 260 wide, and 260 * 11 / 9 =
		// 317 tall, because integer division drops the fraction.
		int width = (CommonTools.getScreenWidth(context) - 40)/w;
		int height = width*11/9;
		// The cast requires img_head's parent to give it FrameLayout params; any other params type
		// throws ClassCastException.
		FrameLayout.LayoutParams lp = 
				(FrameLayout.LayoutParams) holder.imageTick.getLayoutParams();
		lp.height = height;
		lp.width = width;
		holder.imageTick.setLayoutParams(lp);
		// The fixed drawable is set first. BitmapAsset.loadImage is then called with imgHead,
		// passing the launcher icon for both of its resource arguments.
		holder.imageTick.setImageResource(R.drawable.bg_per_1);
		holder.mTvName.setText(data.get("name"));
		// A missing "des" value shows an empty introduction.
		holder.mTvDes.setText("个人介绍："+(data.get("des")==null?"":data.get("des")));
		// A missing count shows "0" rather than empty text.
		holder.mTvMyps.setText((data.get("satisfiedNum") == null) ? "0": data.get("satisfiedNum"));
		holder.mTvYbps.setText((data.get("commonlyNum") == null) ? "0": data.get("commonlyNum"));
		holder.mTvBmyps.setText((data.get("dissatisfiedNum") == null) ? "0": data.get("dissatisfiedNum"));
		BitmapAsset.loadImage(context,data.get("imgHead"), holder.imageTick,R.mipmap.ic_launcher,R.mipmap.ic_launcher);
		// The listener field is read at click time, and data is the map captured when the row was
		// bound.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mIOnItemClickListener != null){
					mIOnItemClickListener.onItemClick(data);
				}
			}
		});
		
	}

	@Override
	public int getItemCount() {
		return dataList != null ? dataList.size() : 0;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.img_head)
		ImageView imageTick;
		@BindView(R.id.layout_star)
		LinearLayout mLayoutStar;
		@BindView(R.id.tv_name)
		TextView mTvName;
		@BindView(R.id.tv_des)
		TextView mTvDes;
		@BindView(R.id.tv_my_ps)
		TextView mTvMyps;
		@BindView(R.id.tv_my_yb)
		TextView mTvYbps;
		@BindView(R.id.tv_my_bmy)
		TextView mTvBmyps;
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			AutoUtils.autoSize(itemView);
		}
		
	}

	/**
	 * Receives the tapped row's map only, not its position.
	 */
	public interface IOnItemClickListener {
		void onItemClick(Map<String, String> data);
	}

}
