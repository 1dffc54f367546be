/*
 * Shows one staff member's detail page: a header image, name and introduction from the "dateMap"
 * extra, plus a paged comment list filtered by grade. Comment requests go out through sendRequest
 * and come back in requestCallBack as outPlan. That reply refreshes the counts, copies them into
 * perInfo's map and hands the page to the adapter. The grade tabs, swipe refresh, bottom-scroll
 * paging and the comment screen's result all share the state in flag and currentPage, and set it
 * before calling sendRequest. The comment button first asks the server through jumpRelease, and
 * the back paths return isResh to the caller.
 */
package com.calrira.app.zhonglin.homeNew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.CommentAdapter;
import com.calrira.app.zhonglin.bean.CommentInfo;
import com.calrira.app.zhonglin.bean.MapInfo;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.home.PictureViewActivity;
import com.calrira.app.zhonglin.utill.BitmapAsset;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.XXYYDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Depends on the base class for mGson, client, mActivity, the two-argument sendRequest overload
 * and the callback dispatch to requestCallBack and requestFailed.
 */
public class RqpxDetailActivity extends BaseAutoActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.layout_star)
    LinearLayout mLayout;//评价星级
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;//评论区列表
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mReFreshLayout;
    @BindView(R.id.layout_scroview)
    NestedScrollView scrollView;

    @BindView(R.id.tv_name)
    TextView tvName;//人员名称
    @BindView(R.id.tv_my_ps)
    TextView tvMyPs;//满意评星
    @BindView(R.id.tv_my_yb)
    TextView tvMyYb;//一般评星
    @BindView(R.id.tv_my_bmy)
    TextView tvMyBmy;//不满意评星
    @BindView(R.id.tv_des)
    TextView tvDes;//人员介绍

    @BindView(R.id.tv_pj_num)
    TextView tvPjNum;//全部评价
    @BindView(R.id.tv_my)
    TextView tvMy;//满意评论
    @BindView(R.id.tv_yb)
    TextView tvYb;//一般评论
    @BindView(R.id.tv_bmy)
    TextView tvBmy;//不满意评论
    @BindView(R.id.btn_pl)
    Button mbtnPl;
    /**
     * Starts at 0 and becomes 1 only after CommentActivity (request code 11) returns with data;
     * both exit paths put it in the result bundle under "isResh".
     */
    private int isResh = 0 ;
    private MapInfo perInfo;
    private String ckId;
    /**
     * Sent as "grade": "3" for the tv_pj_num tab (the default), and "0", "1" and "2" for the
     * tv_my, tv_yb and tv_bmy tabs.
     */
    private String flag = "3";
    /**
     * 1-based page sent as "pageIndex". A bottom scroll increments it; an empty reply or a failed
     * list request steps it back, never below 1.
     */
    private int currentPage = 1;

    CommentAdapter mCommentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rqpx_detail);

        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("RqpxDetailActivity", this);
        // The launching Intent must carry extras holding a MapInfo under "dateMap"; without them
        // this line throws before any view is filled.
        perInfo = (MapInfo) getIntent().getExtras().get("dateMap");
        ckId = getIntent().getExtras().getString("ckId");
        mbtnPl.setVisibility(View.VISIBLE);
        initView();
        initRecyclerView();
        mReFreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, so it never waits for the reply.
                mReFreshLayout.setRefreshing(false);
                currentPage = 1;
                // The adapter is handed null before page 1 is requested again for the current
                // grade.
                mCommentAdapter.notifyDataSetChanged(null);
                sendRequest();
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY lands exactly on content height minus viewport height.
                // For example, a 2400 px child in a 1600 px viewport triggers at scrollY 800, and
                // every later arrival there requests one more page.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //滚动到底部时加载下一页
                    showToast("加载更多");
                    currentPage++;
                    sendRequest();
                }
            }
        });
        sendRequest();
    }

    /* 头像等基本信息设置 */
    private void initView() {
        // Sizes the head image as a quarter of the screen width less 40 px, then gives it an 11:9
        // height. A 1080 px screen gives width 260 and height 260*11/9 = 317 after integer
        // division.
        int width = (CommonTools.getScreenWidth(this) - 40) / 4;//本行显示4个数据
        int height = width * 11 / 9;
        // The cast requires the image's parent to be a FrameLayout; any other parent makes this
        // throw ClassCastException.
        FrameLayout.LayoutParams frameLayoutPams = (FrameLayout.LayoutParams) mImgHead.getLayoutParams();
        frameLayoutPams.height = height;
        frameLayoutPams.width = width;
        mImgHead.setLayoutParams(frameLayoutPams);
        BitmapAsset.loadImage(RqpxDetailActivity.this, (String) perInfo.getMap().get("imgHead"), mImgHead, R.mipmap.ic_launcher,
                R.mipmap.ic_launcher);
        tvName.setText((CharSequence) perInfo.getMap().get("name"));
        // A missing "des" entry shows the label followed by nothing, never "null".
        tvDes.setText("个人介绍:" + (perInfo.getMap().get("des") == null ? "" : (String) perInfo.getMap().get("des")));
    }

    /* 评论列表设置 */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mCommentAdapter = new CommentAdapter(mActivity);
        recyclerView.setAdapter(mCommentAdapter);
        mCommentAdapter.setmOnItemListener(new CommentAdapter.OnItemListener() {
            @Override
            public void onItemClick(int itemView, int tag) {
                Bundle b0 = new Bundle();
                // The first callback argument is used as the row index into dataList. That row's
                // "pics" value becomes the viewer's url, and the second argument is passed on as
                // "pos".
                b0.putString("url", mCommentAdapter.dataList.get(itemView).get("pics"));
                b0.putString("title", "大图浏览");
                b0.putInt("pos", tag);
                startNextActivity(b0, PictureViewActivity.class);
            }
        });
    }

    @OnClick({
            R.id.btn_pl, R.id.ll_back,
            R.id.tv_pj_num, R.id.tv_my, R.id.tv_yb, R.id.tv_bmy
    })
    void onclick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_pl:
                sendIsCommentRequest();
                break;
            case R.id.ll_back:
                Intent intent = new Intent();
                bundle.putInt("isResh",isResh);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Each tab case sets the grade, resets paging to page 1, hands the adapter null and
            // reloads, so switching tabs always starts from the first page.
            case R.id.tv_pj_num:
                flag = "3";
                currentPage = 1;
                mCommentAdapter.notifyDataSetChanged(null);
                sendRequest();
                break;
            case R.id.tv_my:
                flag = "0";
                currentPage = 1;
                mCommentAdapter.notifyDataSetChanged(null);
                sendRequest();
                break;
            case R.id.tv_yb:
                flag = "1";
                currentPage = 1;
                mCommentAdapter.notifyDataSetChanged(null);
                sendRequest();
                break;
            case R.id.tv_bmy:
                flag = "2";
                currentPage = 1;

                mCommentAdapter.notifyDataSetChanged(null);
                sendRequest();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is handled. It returns true to consume the event, so
        // the base handling does not run after finish().
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            Bundle b=new Bundle();
            b.putInt("isResh",isResh);
            intent.putExtras(b);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void configActionBar() {
        title.setText("详情");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    /**
     * Every list request carries the current flag and currentPage. Callers must therefore set both
     * before calling this method.
     */
    private void sendRequest() {
        Map param = new HashMap();
        param.put("grade", flag);
        param.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        param.put("staffId", perInfo.getMap().get("id"));
        param.put("pageSize", Const.PAGESIZE + "");
        param.put("pageIndex", currentPage + "");
        param.put("type", "0");
        // The reply arrives in requestCallBack tagged outPlan, and a failure in requestFailed with
        // the same tag.
        sendRequest(client.commentList(param), RequestType.outPlan);

    }

    /* 评论跳转 */
    private void sendIsCommentRequest() {
        // Asks the server whether this user may comment on this staff member for ckId; the answer
        // is handled under jumpRelease.
        Map param = new HashMap();
        param.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        param.put("id", ckId);
        param.put("staffId", perInfo.getMap().get("id"));
        sendRequest(client.jumpRelease(param), RequestType.jumpRelease);
    }

    @Override
    public void requestCallBack(String json, RequestType requestType) {
        switch (requestType) {
            case outPlan:

                CommentInfo cInfo = mGson.fromJson(json, new TypeToken<CommentInfo>() {
                }.getType());
                // The total is the sum of the three grade counts. For example, 5 + 2 + 1 gives
                // "全部(8)".
                int countNum = cInfo.getMy() + cInfo.getYb() + cInfo.getBmy();
                // The counts are written back as strings into perInfo's map, so the MapInfo later
                // passed to CommentActivity carries the latest figures.
                perInfo.getMap().put("satisfiedNum", cInfo.getMy() + "");
                perInfo.getMap().put("dissatisfiedNum", cInfo.getBmy() + "");
                perInfo.getMap().put("commonlyNum", cInfo.getYb() + "");
                tvPjNum.setText("全部(" + String.valueOf(countNum) + ")");
                tvMy.setText("满意(" + cInfo.getMy() + ")");
                tvYb.setText("一般(" + cInfo.getYb() + ")");
                tvBmy.setText("不满意(" + cInfo.getBmy() + ")");
                tvMyPs.setText(String.valueOf(cInfo.getMy()));
                tvMyYb.setText(String.valueOf(cInfo.getYb()));
                tvMyBmy.setText(String.valueOf(cInfo.getBmy()));
                List<Map<String, String>> temList = cInfo.getDatalist();
                mCommentAdapter.notifyDataSetChanged(temList);
                // A null or empty page undoes the increment made by the bottom scroll. Page 3
                // coming back empty drops currentPage to 2, so the next bottom scroll asks for
                // page 3 again; the floor of 1 covers an empty first page.
                if (temList == null || temList.size() == 0) {
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
                break;
            case jumpRelease:
                // A non-empty reply is treated as a message for the user and shown in a dialog.
                // Only an empty reply opens the comment screen, with request code 11 so
                // onActivityResult can react.
                if (!TextUtils.isEmpty(json)) {
                    dailogVersionForce(json);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dateMap", perInfo);
                    bundle.putString("staffId", (String) perInfo.getMap().get("id"));
                    bundle.putString("ckId", ckId);
                    startNextActivityForResult(bundle, CommentActivity.class, 11);
                }
                break;

        }
    }

    /**
     * A one-button dialog whose confirm and cancel callbacks both just dismiss it.
     */
    private void dailogVersionForce(String json) {
        XXYYDialog dialog = new XXYYDialog(this, XXYYDialog.DialogType.ONE_BUTTON);
        dialog.setText("确定");
        dialog.setDesc(json);
        dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancle() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void requestFailed(String json, RequestType requestType) {
        // A failed page request after page 1 steps currentPage back so the same page is asked for
        // again; a failure on page 1 leaves it at 1.
        if (requestType == RequestType.outPlan && currentPage > 1) {
            currentPage--;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, for example when CommentActivity is closed without setting
        // one, changes nothing and leaves isResh unchanged.
        if (null == data) {
            return;
        }
        // After a comment screen returns, the page marks isResh and reloads the full list from
        // page 1 under the "3" grade.
        if (requestCode == 11) {
            isResh = 1;
            flag = "3";
            mCommentAdapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
        }

    }
}
