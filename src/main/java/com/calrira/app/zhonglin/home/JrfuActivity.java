/*
 * Shows a titled page with a back button. onCreate inflates activity_jypt, binds the views,
 * registers with ExitSystemTask under the key "JyptActivity" and reads the "title" extra, which
 * configActionBar later writes into the title view.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

public class JrfuActivity extends BaseAutoActivity {

	@BindView(R.id.btn_left)
	Button mBtnLeft;
	@BindView(R.id.title)
	TextView title;
	String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jypt);
		ButterKnife.bind(this);
		ExitSystemTask.getInstance().putActivity("JyptActivity", this);
		// Stays null when the intent carries no "title" extra, and setText(null) then shows empty
		// text.
		name = getIntent().getStringExtra("title");
	}

	@Override
	public void configActionBar() {
		// Uses name, which is null until onCreate has read the extra.
		title.setText(name);
		mBtnLeft.setVisibility(View.VISIBLE);
		mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
	}

	@OnClick(R.id.ll_back)
	void onclick(View v) {
		// ll_back is the only id routed to this handler, so the check matches every click that
		// reaches it.
		int id = v.getId();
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
