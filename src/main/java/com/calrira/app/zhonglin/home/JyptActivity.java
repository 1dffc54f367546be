/*
 * Shows a titled page whose background image depends on the "title" extra, with a back button that
 * calls onBackPressed. onCreate inflates the layout, binds the views, registers with
 * ExitSystemTask, reads the extra and chooses the image. configActionBar then puts the same value
 * in the title view.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

public class JyptActivity extends BaseAutoActivity {

	@BindView(R.id.btn_left)
	Button mBtnLeft;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.bg_img)
	ImageView mBgImg;
	String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jypt);
		ButterKnife.bind(this);
		ExitSystemTask.getInstance().putActivity("JyptActivity", this);
		// Null when the extra is absent, which the comparison below tolerates.
		name = getIntent().getStringExtra("title");
		// Calling equals on the literal means a null name gives false instead of throwing. bg_jrfu
		// is therefore used for a missing title and for every title other than this one.
		if ("交易平台".equals(name)) {
			mBgImg.setBackgroundResource(R.drawable.bg_jypt);
		} else {
			mBgImg.setBackgroundResource(R.drawable.bg_jrfu);
		}
	}

	@Override
	public void configActionBar() {
		// Shows the extra read in onCreate; it is empty when that extra was missing.
		title.setText(name);
		mBtnLeft.setVisibility(View.VISIBLE);
		mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
	}

	@OnClick(R.id.ll_back)
	void onclick(View v) {
		int id = v.getId();
		// Only ll_back is routed here by the binding, so every click that arrives goes back.
		if (id == R.id.ll_back)
			super.onBackPressed();
	}

	@Override
	public void requestCallBack(String results, RequestType type) {

	}

	@Override
	public void requestFailed(String results, RequestType type) {

	}
}
