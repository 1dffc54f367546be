/*
 * Presents a list of SelectInfo entries as a multi-select picker and returns the choice to the
 * screen that started it. The caller passes a mode number, the entries and a comma-separated
 * string of names already chosen. Entries whose name matches one of those names start selected,
 * and each tap flips an entry's state. The mode picks the title and, when it is 7, adds the
 * selected ids to the result, which confirm returns with RESULT_OK before closing the screen.
 */
package com.calrira.app.zhonglin.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.SelectListAdapter;
import com.calrira.app.zhonglin.bean.SelectInfo;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

import java.util.List;

public class SelectListActivity extends BaseAutoActivity {
    @BindView(R.id.recycler_view_grade)
    RecyclerView mRecyclerView;

    List<SelectInfo> listDate;

    private int flag;
    private String selectInfo;
    private String textDate;
    SelectListAdapter mSelectListAdapter;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.btn_right_1)
    Button mBtnrighr;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.image_filter)
    ImageView mImageFiller;
    @BindView(R.id.tv_right)
    TextView mTvtv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("SelectListActivity", this);
        // All three extras are read without checks, so the caller must supply an extras bundle
        // holding flag, listDate and textDate. textDate must be non-null because it is split
        // below.
        flag = getIntent().getExtras().getInt("flag");
        listDate = (List<SelectInfo>) getIntent().getExtras().getSerializable("listDate");
        textDate = getIntent().getExtras().getString("textDate");

        mSelectListAdapter = new SelectListAdapter(this);

        // The entries go to the adapter first because the matching loop below reads and marks them
        // through adapter.dataList.
        mSelectListAdapter.notifyDataSetChanged(listDate);

        // For example "A,C" becomes ["A", "C"], and each piece is compared below with an entry's
        // name exactly, with no trimming.
        String[] all = textDate.split(",");


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Every name is compared with every entry. A match sets the entry selected; otherwise its
        // current state is written back unchanged, so entries that arrived selected stay selected.
        // With names "A,C" and entries A, B and C, entries A and C end up selected and B keeps its
        // incoming state.
        for (int i = 0; i < all.length; i++) {
            for (int j = 0; j < mSelectListAdapter.dataList.size(); j++) {
                if (all[i].equals(mSelectListAdapter.dataList.get(j).getName())) {
                    mSelectListAdapter.dataList.get(j).setSelcetState(true);
                } else {
                    mSelectListAdapter.dataList.get(j).setSelcetState(mSelectListAdapter.dataList.get(j).isSelcetState());

                }
            }

        }
        mRecyclerView.setAdapter(mSelectListAdapter);
        mSelectListAdapter.setItemClickListener(new SelectListAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Flips the tapped entry, then redraws the whole list so its selected look
                // updates.
                if (mSelectListAdapter.dataList.get(pos).isSelcetState()) {
                    mSelectListAdapter.dataList.get(pos).setSelcetState(false);
                } else {
                    mSelectListAdapter.dataList.get(pos).setSelcetState(true);
                }
                mSelectListAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.ll_back, R.id.btn_right_1})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.btn_right_1:
                Intent intent = new Intent();
                // The intent always carries the adapter's getChanged() text under "textDate"; only
                // mode 7 adds "textDateId".
                intent.putExtra("textDate", mSelectListAdapter.getChanged());
                if (flag==7){
                    intent.putExtra("textDateId", getChangedIds());
                }
                // The result is set before the screen closes so the caller receives it with
                // RESULT_OK.
                setResult(RESULT_OK, intent);
                onBackPressed();

        }
    }

    /**
     * Joins the ids of the selected entries in list order, each followed by a comma. Selected ids
     * 3 and 8 give "3,8,", and no selection gives an empty string.
     */
    public String getChangedIds() {
        String userName = "";
        for (int i = 0; i < mSelectListAdapter.dataList.size(); i++) {
            if (mSelectListAdapter.dataList.get(i).isSelcetState()) {
                userName = userName + mSelectListAdapter.dataList.get(i).getId() + ",";
            }
        }
        return userName;
    }


    @Override
    public void configActionBar() {

        // Modes 0 to 2 and 4 to 7 each set a title; any other value, such as 3, leaves the title
        // from the layout.
        switch (flag) {
            case 0:
                title.setText("品牌");
                break;
            case 1:
                title.setText("品种");
                break;
            case 2:
                title.setText("等级");
                break;
            case 4:
                title.setText("厚度");
                break;
            case 5:
                title.setText("宽度");
                break;
            case 6:
                title.setText("长度");
                break;
            case 7:
                title.setText("开证公司");
                break;

        }
        // The right slot shows only the confirm button, with the filter image and the right-hand
        // text hidden.
        mBtnrighr.setVisibility(View.VISIBLE);
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnrighr.setText("确定");
        llRight.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
        mImageFiller.setVisibility(View.GONE);
        mTvtv_right.setVisibility(View.GONE);

    }

    /**
     * This screen sends no requests, so both network callbacks do nothing.
     */
    @Override
    public void requestFailed(String error, RequestType requestType) {

    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {

    }
}
