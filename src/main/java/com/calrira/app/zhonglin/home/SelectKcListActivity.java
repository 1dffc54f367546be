/*
 * Shows a paged stock list for the current user and a full-screen filter popup with seven option
 * grids: brand, breed, level, thickness, width, length and company. onCreate sets up the list and
 * requests page 1; until the popup exists, the request carries an empty condition. The popup is
 * built on the first tap of the right bar button, and that build ends by requesting the filter
 * options, which fill the grids. Grid taps update the summary text views, and the commit button
 * reads those texts (plus the company ids in textDateId) into the condition JSON for a fresh
 * page-1 request. A tap on a grid's fourth cell opens SelectListActivity for a result, and
 * onActivityResult writes the picked values back into the grid and its summary text.
 */
package com.calrira.app.zhonglin.home;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.calrira.app.zhonglin.adapter.SelectAdapter;
import com.calrira.app.zhonglin.adapter.SelectKcAdapter;
import com.calrira.app.zhonglin.bean.AllSelectInfo;
import com.calrira.app.zhonglin.bean.SelectInfo;
import com.calrira.app.zhonglin.bean.StockBean;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.GridSpacingItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存查询列表（筛选）
 */

public class SelectKcListActivity extends BaseAutoActivity {

    /**
     * Anchor bar for the filter popup; its screen position and height decide where the popup opens
     * on newer Android versions.
     */
    @BindView(R.id.layout_bar_top_1)
    LinearLayout llTopbar;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Switched to the selected icon when the popup opens and back to the unselected icon by the
     * dismiss listener.
     */
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    /**
     * Total piece count from each stock response, shown after a fixed label prefix; tvFs shows the
     * volume total the same way.
     */
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.tv_fs)
    TextView tvFs;


    /**
     * Adapter of the main stock list; it gets null before each restart at page 1 and gets each
     * page's rows on success.
     */
    SelectKcAdapter adapter;
    /**
     * The seven popup grids, in the order brand, breed, level, thickness, width, length, company;
     * they are null until showPopupWindow first inflates the popup.
     */
    RecyclerView mSelectRecyclerView1;
    RecyclerView mSelectRecyclerView2;
    RecyclerView mSelectRecyclerView3;
    RecyclerView mSelectRecyclerView4;
    RecyclerView mSelectRecyclerView5;
    RecyclerView mSelectRecyclerView6;
    RecyclerView mSelectRecyclerView7;

    /**
     * One adapter per grid, in the same order as the recycler views; their dataList selection
     * flags are what reset, toggling and onActivityResult edit.
     */
    private SelectAdapter mSelectAdapter1;
    private SelectAdapter mSelectAdapter2;
    private SelectAdapter mSelectAdapter3;
    private SelectAdapter mSelectAdapter4;
    private SelectAdapter mSelectAdapter5;
    private SelectAdapter mSelectAdapter6;
    private SelectAdapter mSelectAdapter7;
    private String mSelect1, mSelect2, mSelect3, mSelect4, mSelect5, mSelect6;

    /**
     * Summary texts of the popup, one per grid; they stay null until the popup is built, so
     * sendRequest treats a null tvBrand as "no filter yet".
     */
    TextView tv_show_mygs,tv_show_thin,tv_show_width,tv_show_length,tvBrand,tvBeed,tvLevel;
    /**
     * Range inputs for thickness, width and length; the reset button blanks them.
     */
    EditText mhdAtart,mhdEnd,mKdStart,mKdEnd,mCdStart,mCdEnd;
    /**
     * Lists shown in the grids: the server list itself when it has four or fewer entries,
     * otherwise its first three entries plus a "其他" entry.
     */
    List<SelectInfo> brand;
    List<SelectInfo> breed;
    List<SelectInfo> level;
    List<SelectInfo> therss;
    List<SelectInfo> width;
    List<SelectInfo> length;
    List<SelectInfo> mygs;
    /**
     * Two parses of the same stockCondition response. The subList edits in requestCallBack insert
     * the extra entry into datas' own lists, so datasInfo keeps the unaltered full lists that the
     * grid click handlers pass to SelectListActivity.
     */
    AllSelectInfo datas,datasInfo;
    /**
     * Created once on the first open and reused afterwards, so grid selections and typed values
     * survive between openings.
     */
    PopupWindow mPopup;
    /**
     * 1-based index of the last page requested; load-more raises it before sending, and failed or
     * empty responses lower it again.
     */
    int currentPage = 1;

    /**
     * Comma-separated company ids, set by the company grid or by result code 17, and sent as
     * companyKz in the condition.
     */
    private String textDateId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_kc_list);
        // Binding must come before the refresh listener is attached, because mRefreshLayout is a
        // bound view.
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("KcListActivity",this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        // The list adapter must exist before onRefresh, because onRefresh calls it first.
        initRecyclerView();
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the title, the left back arrow and the right filter button in the base bar.
     */
    @Override
    public void configActionBar() {
        title.setText("库存查询");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }

    /**
     * The back area finishes through the normal back path. The right area marks the filter icon as
     * selected, then shows the popup.
     */
    @OnClick({R.id.ll_back, R.id.ll_right})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right:
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow();
                break;
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 with whatever filter the summary texts currently hold.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            // The spinner is stopped right after the request is sent, without waiting for the
            // response.
            mRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Sets up the main stock list as a vertical list with the library's default load-more footer;
     * scrolling to the end calls mLoadMoreListener.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {


            }
        });

        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        adapter = new SelectKcAdapter(mActivity);
        adapter.setItemClickListener(new SelectKcAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks for the next page. If that request fails, requestFailed undoes the increment, and an
     * empty reply also undoes it in requestCallBack.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            currentPage++;
            sendRequest();
        }
    };

    /**
     * Same restart as pull-to-refresh, but it leaves the refresh spinner alone; it is used for the
     * first load in onCreate.
     */
    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    /**
     * Builds the stock query: userId, a condition string, the page size from Const.PAGESIZE and
     * currentPage as pageIndex. The condition is JSON built from the summary texts once the popup
     * exists; before that it is an empty string.
     */
    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        Map<String, String> map1 = new HashMap<>();
        // tvBrand is only assigned when the popup is inflated, so this check tells whether any
        // filter views exist yet.
        if (tvBrand!=null){
            map1.put("brand", tvBrand.getText().toString().trim());
            map1.put("breed", tvBeed.getText().toString().trim());
            map1.put("level", tvLevel.getText().toString().trim());
            map1.put("thickness", tv_show_thin.getText().toString().trim());
            map1.put("width", tv_show_width.getText().toString().trim());
            map1.put("length", tv_show_length.getText().toString().trim());
            // Companies are filtered by id, not by the displayed names; for example, choosing two
            // companies with ids 3 and 8 sends companyKz as whatever id string getChangedIds
            // built, such as "3,8".
            map1.put("companyKz",textDateId);
            map.put("condition",mGson.toJson(map1));
        }else {
            // Before the popup is first opened, the request carries an empty condition instead of
            // JSON.
            map.put("condition","");
        }

        // Example: on the third load-more from page 1, pageIndex is "3".
        map.put("pageSize", "" + Const.PAGESIZE);
        map.put("pageIndex", "" + currentPage);
        sendRequest(client.stock(map), RequestType.stock);
    }

    /**
     * Loads the option lists for the seven grids. It is only called at the end of
     * initselectRecyclerView, after all seven adapters exist, because the response handler uses
     * every one of them.
     */
    private void selectRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.stockCondition(map), RequestType.stockCondition);
    }

    /**
     * Only a failed stock page beyond the first is undone: currentPage goes back one step and the
     * footer is told the load ended with more data possible. Failures on page 1 or on the
     * condition request change no state.
     */
    @Override
    public void requestFailed(String msg, RequestType requestCode) {
        if (requestCode == RequestType.stock && currentPage > 1) {
            currentPage--;
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void requestCallBack(String result, RequestType requestCode) {
        switch (requestCode) {
            case stockCondition:
                // The second parse gives datasInfo lists that the subList insertions below do not
                // touch.
                datas = mGson.fromJson(result, new TypeToken<AllSelectInfo>() {
                }.getType());
                datasInfo = mGson.fromJson(result, new TypeToken<AllSelectInfo>() {
                }.getType());
                // All seven grids are emptied before being given their new lists.
                mSelectAdapter1.notifyDataSetChanged(null);
                mSelectAdapter2.notifyDataSetChanged(null);
                mSelectAdapter3.notifyDataSetChanged(null);
                mSelectAdapter4.notifyDataSetChanged(null);
                mSelectAdapter5.notifyDataSetChanged(null);
                mSelectAdapter6.notifyDataSetChanged(null);
                mSelectAdapter7.notifyDataSetChanged(null);
                // Trims long lists to one row of four cells. For example, six brands A–F become A,
                // B, C plus "其他", while a list of exactly four is shown as is. Adding to the
                // subList view also inserts "其他" into datas' own brand list at index 3.
                if (datas.getBrand().size()>4){
                    brand=datas.getBrand().subList(0,3);
                    SelectInfo info=new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    // The added entry always sits at index 3, the position the grid click handlers
                    // treat as "open the full list".
                    brand.add(info);
                }else {
                    brand=datas.getBrand();
                }
                mSelectAdapter1.notifyDataSetChanged(brand);

                if (datas.getBreed().size()>4){
                    breed=datas.getBreed().subList(0,3);
                    SelectInfo info=new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    breed.add(info);
                }else {
                    breed=datas.getBreed();
                }
                mSelectAdapter2.notifyDataSetChanged(breed);

                if (datas.getLevel().size()>4){
                    level=datas.getLevel().subList(0,3);
                    SelectInfo info=new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    level.add(info);
                }else {
                    level=datas.getLevel();
                }
                mSelectAdapter3.notifyDataSetChanged(level);

                if (datas.getThickness().size()>4){
                    therss=datas.getThickness().subList(0,3);
                    SelectInfo info=new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    therss.add(info);
                }else {
                    therss=datas.getThickness();
                }
                mSelectAdapter4.notifyDataSetChanged(therss);


                if (datas.getWidth().size()>4){
                    width=datas.getWidth().subList(0,3);
                    SelectInfo info=new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    width.add(info);
                }else {
                    width=datas.getWidth();
                }
                mSelectAdapter5.notifyDataSetChanged(width);


                if (datas.getLength().size()>4){
                    length=datas.getLength().subList(0,3);
                    SelectInfo info=new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    length.add(info);
                }else {
                    length=datas.getLength();
                }
                mSelectAdapter6.notifyDataSetChanged(length);

                if (datas.getCompanyKz().size()>4){
                    mygs=datas.getCompanyKz().subList(0,3);
                    SelectInfo info=new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    mygs.add(info);
                }else {
                    mygs=datas.getCompanyKz();
                }
                mSelectAdapter7.notifyDataSetChanged(mygs);

                // Fresh option lists replace any earlier selection, so every summary text is
                // emptied to match.
                tvBrand.setText("");
                tvBeed.setText("");
                tvLevel.setText("");
                tv_show_length.setText("");
                tv_show_width.setText("");
                tv_show_thin.setText("");
                tv_show_mygs.setText("");
                break;
            case stock:

                // A stock reply gives one page of rows as key/value maps plus the two totals shown
                // below the list.
                StockBean stockBean = mGson.fromJson(result, StockBean.class);
                List<Map<String, String>> data = stockBean.getStockList();
                adapter.notifyDataSetChanged(data);
                // An empty or missing page tells the footer that no data came back, while still
                // allowing more loads.
                recyclerView.loadMoreFinish(data == null || data.size() == 0,
                        true);
                // An empty page undoes the load-more increment, so the next load asks for the same
                // page again. For example, page 4 coming back empty sets currentPage to 3. The
                // clamp keeps a page-1 reply from taking it below 1.
                if (data == null || data.size() == 0) {
                    currentPage--;
                    if (currentPage < 1)
                        currentPage = 1;
                }
                // A missing total shows only the label, not the text "null".
                tvJs.setText("件数：" + (stockBean.getJs() == null ? "" : stockBean.getJs()));
                tvFs.setText("方数：" + (stockBean.getFs() == null ? "" : stockBean.getFs()));
                break;
        }
    }

    /**
     * Dims the window and shows the filter popup under llTopbar. The first call also inflates the
     * popup, looks up its views, wires the reset and commit buttons, and builds the grids, which
     * also requests the option lists.
     */
    protected void showPopupWindow() {
        // Everything inside this block runs only on the first opening; later calls only re-dim the
        // window and show the popup again.
        if (mPopup == null) {
            View view = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_condition_kc, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(view);
            mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Lets the soft keyboard appear for the range inputs and resize the popup instead of
            // covering them.
            mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopup.setClippingEnabled(true);

            LinearLayout llMain = (LinearLayout) view.findViewById(R.id.ll_main);
            mSelectRecyclerView1 = (RecyclerView) view.findViewById(R.id.recycler_view_brand);
            mSelectRecyclerView2 = (RecyclerView) view.findViewById(R.id.recycler_view_varieties);
            mSelectRecyclerView3 = (RecyclerView) view.findViewById(R.id.recycler_view_grade);
            mSelectRecyclerView4 = (RecyclerView) view.findViewById(R.id.recycler_view_thickness);
            mSelectRecyclerView5 = (RecyclerView) view.findViewById(R.id.recycler_view_width);
            mSelectRecyclerView6 = (RecyclerView) view.findViewById(R.id.recycler_view_length);
            mSelectRecyclerView7 = (RecyclerView) view.findViewById(R.id.recycler_view_mygs);
            mSelectRecyclerView1.setNestedScrollingEnabled(false);
            mSelectRecyclerView2.setNestedScrollingEnabled(false);
            mSelectRecyclerView3.setNestedScrollingEnabled(false);
            mSelectRecyclerView4.setNestedScrollingEnabled(false);
            mSelectRecyclerView5.setNestedScrollingEnabled(false);
            mSelectRecyclerView6.setNestedScrollingEnabled(false);
            mSelectRecyclerView7.setNestedScrollingEnabled(false);

            mhdAtart=(EditText)view.findViewById(R.id.tv_hd_start);
            mhdEnd=(EditText)view.findViewById(R.id.tv_hd_ed);
            mKdEnd=(EditText)view.findViewById(R.id.tv_kd_ed);
            mKdStart=(EditText)view.findViewById(R.id.tv_kdstart);
            mCdStart=(EditText)view.findViewById(R.id.tv_cd_start);
            mCdEnd=(EditText)view.findViewById(R.id.tv_cd_ed);

            tvBrand=(TextView)view.findViewById(R.id.tv_show_brand);
            tvBeed=(TextView)view.findViewById(R.id.tv_show_kind);
            tvLevel=(TextView)view.findViewById(R.id.tv_show_level);
            tv_show_thin=(TextView)view.findViewById(R.id.tv_show_thin);
            tv_show_width=(TextView)view.findViewById(R.id.tv_show_width);
            tv_show_length=(TextView)view.findViewById(R.id.tv_show_length);
            tv_show_mygs=(TextView) view.findViewById(R.id.tv_show_mygs);

            Button btnChongz=(Button) view.findViewById(R.id.btn_chongz);
            Button btnCommit=(Button) view.findViewById(R.id.btn_commit);
            // Must come after the seven recycler views and summary texts are looked up, because it
            // configures those views and its final request fills them.
            initselectRecyclerView();
            // Reset clears every grid's selection flags, every summary text, the range inputs and
            // the company ids. It sends no request; the stock list changes only when the commit
            // button is pressed.
            btnChongz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvBrand.setText("");
                    for (int i = 0; i < mSelectAdapter1.dataList.size(); i++) {
                        mSelectAdapter1.dataList.get(i).setSelcetState(false);
                    }
                    mSelectAdapter1.notifyDataSetChanged();

                    tvBeed.setText("");
                    for (int i = 0; i < mSelectAdapter2.dataList.size(); i++) {
                        mSelectAdapter2.dataList.get(i).setSelcetState(false);
                    }
                    mSelectAdapter2.notifyDataSetChanged();

                    tvLevel.setText("");
                    for (int i = 0; i < mSelectAdapter3.dataList.size(); i++) {
                        mSelectAdapter3.dataList.get(i).setSelcetState(false);
                    }
                    mSelectAdapter3.notifyDataSetChanged();

                    tv_show_thin.setText("");
                    for (int i = 0; i < mSelectAdapter4.dataList.size(); i++) {
                        mSelectAdapter4.dataList.get(i).setSelcetState(false);
                    }
                    mSelectAdapter4.notifyDataSetChanged();

                    tv_show_width.setText("");
                    for (int i = 0; i < mSelectAdapter5.dataList.size(); i++) {
                        mSelectAdapter5.dataList.get(i).setSelcetState(false);
                    }
                    mSelectAdapter5.notifyDataSetChanged();

                    tv_show_length.setText("");
                    for (int i = 0; i < mSelectAdapter6.dataList.size(); i++) {
                        mSelectAdapter6.dataList.get(i).setSelcetState(false);
                    }
                    mSelectAdapter6.notifyDataSetChanged();

                    for (int i = 0; i < mSelectAdapter7.dataList.size(); i++) {
                        mSelectAdapter7.dataList.get(i).setSelcetState(false);
                    }
                    mSelectAdapter7.notifyDataSetChanged();

                    mhdAtart.setText("");
                    mhdEnd.setText("");
                    mKdEnd.setText("");
                    mKdStart.setText("");
                    mCdStart.setText("");
                    mCdEnd.setText("");
                    tv_show_length.setText("");
                    tv_show_thin.setText("");
                    tv_show_width.setText("");
                    tv_show_mygs.setText("");
                    // Clearing the ids as well keeps companyKz empty in the next query, even
                    // though the company summary text was cleared separately.
                    textDateId="";
                }
            });
            // Commit restarts the stock list at page 1. sendRequest reads the summary texts and
            // textDateId as they are now, then the popup closes, and its dismiss listener restores
            // the dim and the icon.
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.notifyDataSetChanged(null);
                    currentPage = 1;
                    sendRequest();
                    mPopup.dismiss();
                }
            });
            // Focus, outside touch and a background drawable together let a tap outside the popup
            // or the back key close it, which triggers poponDismissListener.
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setOnDismissListener(new poponDismissListener());
        }
        // Dims the activity while the popup is open; poponDismissListener sets the alpha back to
        // 1.
        backgroundAlpha(0.7f);
        // API 24 and below show the popup as a plain drop-down under the bar. Newer versions place
        // it at the bar's bottom edge and then size it in showBelow; for example, a bar at y=50 with
        // height 150 puts the popup top at y=200.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) { //7.0以下
            mPopup.showAsDropDown(llTopbar);
        } else {
            int[] location = new int[2];
            llTopbar.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0, y+llTopbar.getHeight());
            // showBelow then measures the height left below the bar's visible bottom, for a
            // full-screen popup under the bar.
            showBelow(mPopup, llTopbar, 0, y+llTopbar.getHeight());
        }
    }

    /**
     * Runs on every close, whether from commit, an outside tap or the back key: it undims the
     * window and shows the unselected filter icon.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }
    }

    /**
     * Changes the alpha of the whole activity window; 0.7 dims it behind the popup and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Sets up all seven grids with four columns each, matching the at most four cells
     * requestCallBack puts in each list. It ends by requesting the option lists, so they arrive
     * only after every adapter is ready.
     */
    private void initselectRecyclerView() {

        //品牌
        mSelectRecyclerView1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView1.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView1.setHasFixedSize(true);
        mSelectRecyclerView1.setNestedScrollingEnabled(false);
        mSelectAdapter1 = new SelectAdapter(mActivity);

        // Index 3 opens SelectListActivity with request code 11, whether that cell is the added
        // "其他" entry or a real fourth brand. Any other index toggles that cell's selection and
        // rebuilds the summary text.
        mSelectAdapter1.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The bundle is built on every tap but only used on the index-3 path. It carries a
                // per-grid flag, the full list from datasInfo and the current summary text, so the
                // picker can show the existing choice.
                Bundle bundle=new Bundle();
                bundle.putInt("flag",0);
                bundle.putSerializable("listDate",(Serializable)datasInfo.getBrand());
                bundle.putString("textDate",tvBrand.getText().toString().trim());
                if (position==3){
                    startNextActivityForResult(bundle, SelectListActivity.class,11);
                }else {
                    if (mSelectAdapter1.dataList.get(position).isSelcetState()) {
                        mSelectAdapter1.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter1.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter1.notifyDataSetChanged();
                    // The summary text is rebuilt from the adapter's selected entries after each
                    // toggle, and sendRequest sends it as the brand filter.
                    tvBrand.setText(mSelectAdapter1.getChanged());
                }

            }
        });
        mSelectRecyclerView1.setAdapter(mSelectAdapter1);


        //品种
        mSelectRecyclerView2.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView2.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView2.setHasFixedSize(true);
        mSelectRecyclerView2.setNestedScrollingEnabled(false);
        mSelectAdapter2 = new SelectAdapter(mActivity);

        // Same tap handling as the brand grid, with its own flag and request code 12, applied to
        // breed.
        mSelectAdapter2.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("flag",1);
                bundle.putSerializable("listDate",(Serializable)datasInfo.getBreed());
                bundle.putString("textDate",tvBeed.getText().toString().trim());
                if (position==3) {
                    startNextActivityForResult(bundle, SelectListActivity.class,12);
                }else {
                    if (mSelectAdapter2.dataList.get(position).isSelcetState()) {
                        mSelectAdapter2.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter2.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter2.notifyDataSetChanged();
                    tvBeed.setText(mSelectAdapter2.getChanged());
                }
            }
        });
        mSelectRecyclerView2.setAdapter(mSelectAdapter2);

        //等级
        mSelectRecyclerView3.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView3.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView3.setHasFixedSize(true);
        mSelectRecyclerView3.setNestedScrollingEnabled(false);
        mSelectAdapter3 = new SelectAdapter(mActivity);

        // Same tap handling for level, with request code 13.
        mSelectAdapter3.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("flag",2);
                bundle.putSerializable("listDate",(Serializable)datasInfo.getLevel());
                bundle.putString("textDate",tvLevel.getText().toString().trim());
                if (position==3) {
                    startNextActivityForResult(bundle, SelectListActivity.class,13);
                }else {
                    if (mSelectAdapter3.dataList.get(position).isSelcetState()) {
                        mSelectAdapter3.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter3.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter3.notifyDataSetChanged();
                    tvLevel.setText(mSelectAdapter3.getChanged());
                }
            }
        });
        mSelectRecyclerView3.setAdapter(mSelectAdapter3);

        //厚度
        mSelectRecyclerView4.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView4.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView4.setHasFixedSize(true);
        mSelectRecyclerView4.setNestedScrollingEnabled(false);
        mSelectAdapter4 = new SelectAdapter(mActivity);

        // Same tap handling for thickness, with request code 14.
        mSelectAdapter4.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("flag",4);
                bundle.putSerializable("listDate",(Serializable)datasInfo.getThickness());
                bundle.putString("textDate",tv_show_thin.getText().toString().trim());
                if (position==3) {
                    startNextActivityForResult(bundle, SelectListActivity.class,14);
                }else {
                    if (mSelectAdapter4.dataList.get(position).isSelcetState()) {
                        mSelectAdapter4.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter4.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter4.notifyDataSetChanged();
                    tv_show_thin.setText(mSelectAdapter4.getChanged());
                }
            }
        });
        mSelectRecyclerView4.setAdapter(mSelectAdapter4);

        //宽度
        mSelectRecyclerView5.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView5.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView5.setHasFixedSize(true);
        mSelectRecyclerView5.setNestedScrollingEnabled(false);
        mSelectAdapter5 = new SelectAdapter(mActivity);

        // Same tap handling for width, with request code 15.
        mSelectAdapter5.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("flag",5);
                bundle.putSerializable("listDate",(Serializable)datasInfo.getWidth());
                bundle.putString("textDate",tv_show_width.getText().toString().trim());
                if (position==3) {
                    startNextActivityForResult(bundle, SelectListActivity.class,15);
                }else {
                    if (mSelectAdapter5.dataList.get(position).isSelcetState()) {
                        mSelectAdapter5.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter5.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter5.notifyDataSetChanged();
                    tv_show_width.setText(mSelectAdapter5.getChanged());
                }

            }
        });
        mSelectRecyclerView5.setAdapter(mSelectAdapter5);

        //长度
        mSelectRecyclerView6.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView6.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView6.setHasFixedSize(true);
        mSelectRecyclerView6.setNestedScrollingEnabled(false);
        mSelectAdapter6 = new SelectAdapter(mActivity);

        // Same tap handling for length, with request code 16.
        mSelectAdapter6.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("flag",6);
                bundle.putSerializable("listDate",(Serializable)datasInfo.getLength());
                bundle.putString("textDate",tv_show_length.getText().toString().trim());
                if (position==3) {
                    startNextActivityForResult(bundle, SelectListActivity.class,16);
                }else {
                    if (mSelectAdapter6.dataList.get(position).isSelcetState()) {
                        mSelectAdapter6.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter6.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter6.notifyDataSetChanged();
                    tv_show_length.setText(mSelectAdapter6.getChanged());
                }

            }
        });
        mSelectRecyclerView6.setAdapter(mSelectAdapter6);

        //木业公司
        mSelectRecyclerView7.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView7.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView7.setHasFixedSize(true);
        mSelectRecyclerView7.setNestedScrollingEnabled(false);
        mSelectAdapter7 = new SelectAdapter(mActivity);

        // Same tap handling for companies, with request code 17, except that a toggle also stores
        // the selected ids.
        mSelectAdapter7.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("flag",7);
                bundle.putSerializable("listDate",(Serializable)datasInfo.getCompanyKz());
                bundle.putString("textDate",tv_show_mygs.getText().toString().trim());
                if (position==3) {
                    startNextActivityForResult(bundle, SelectListActivity.class,17);
                }else {
                    if (mSelectAdapter7.dataList.get(position).isSelcetState()) {
                        mSelectAdapter7.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter7.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter7.notifyDataSetChanged();
                    tv_show_mygs.setText(mSelectAdapter7.getChanged());
                    // Ids, not names, reach the query as companyKz, and case 17 of
                    // onActivityResult matches cells by these ids.
                    textDateId=mSelectAdapter7.getChangedIds();
                }

            }
        });
        mSelectRecyclerView7.setAdapter(mSelectAdapter7);
        // Sent last, so the response handler finds all seven adapters and summary texts already in
        // place.
        selectRequest();
    }

    /**
     * Takes the picker's comma-separated result and applies it to the grid that launched it,
     * chosen by request codes 11 to 17. The summary text takes the whole string, then each visible
     * cell whose name matches one of the parts is marked selected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning an intent leaves the grid and summary unchanged.
        if (data==null){
            return;
        }
        String textDate=data.getExtras().getString("textDate");
        // Example: a textDate of "A,E" shown against cells A, B, C, 其他 marks only A. E still
        // appears in the summary text and is sent in the query, but no visible cell shows it.
        String[] names=textDate.split(",");
        switch (requestCode){
            case 11:
                tvBrand.setText(textDate);
                // Selections are cleared first, so the returned list fully replaces the earlier
                // choice instead of adding to it.
                mSelectAdapter1.clearSelectChanged();
                for (int i=0;i<names.length;i++){
                    for (int j=0;j<mSelectAdapter1.dataList.size();j++){
                        if (names[i].equals(mSelectAdapter1.dataList.get(j).getName())){
                            mSelectAdapter1.dataList.get(j).setSelcetState(true);
                        }else {
                            // Cells that do not match keep the state clearSelectChanged left them
                            // in.
                            mSelectAdapter1.dataList.get(j).setSelcetState(mSelectAdapter1.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter1.notifyDataSetChanged();
                break;
            case 12:
                mSelectAdapter2.clearSelectChanged();
                tvBeed.setText(textDate);
                for (int i=0;i<names.length;i++){
                    for (int j=0;j<mSelectAdapter2.dataList.size();j++){
                        if (names[i].equals(mSelectAdapter2.dataList.get(j).getName())){
                            mSelectAdapter2.dataList.get(j).setSelcetState(true);
                        }else {
                            mSelectAdapter2.dataList.get(j).setSelcetState(mSelectAdapter2.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter2.notifyDataSetChanged();
                break;
            case 13:
                mSelectAdapter3.clearSelectChanged();
                tvLevel.setText(textDate);
                for (int i=0;i<names.length;i++){
                    for (int j=0;j<mSelectAdapter3.dataList.size();j++){
                        if (names[i].equals(mSelectAdapter3.dataList.get(j).getName())){
                            mSelectAdapter3.dataList.get(j).setSelcetState(true);
                        }else {
                            mSelectAdapter3.dataList.get(j).setSelcetState(mSelectAdapter3.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter3.notifyDataSetChanged();
                break;
            case 14:
                mSelectAdapter4.clearSelectChanged();
                tv_show_thin.setText(textDate);
                for (int i=0;i<names.length;i++){
                    for (int j=0;j<mSelectAdapter4.dataList.size();j++){
                        if (names[i].equals(mSelectAdapter4.dataList.get(j).getName())){
                            mSelectAdapter4.dataList.get(j).setSelcetState(true);
                        }else {
                            mSelectAdapter4.dataList.get(j).setSelcetState(mSelectAdapter4.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter4.notifyDataSetChanged();
                break;
            case 15:
                mSelectAdapter5.clearSelectChanged();
                tv_show_width.setText(textDate);
                for (int i=0;i<names.length;i++){
                    for (int j=0;j<mSelectAdapter5.dataList.size();j++){
                        if (names[i].equals(mSelectAdapter5.dataList.get(j).getName())){
                            mSelectAdapter5.dataList.get(j).setSelcetState(true);
                        }else {
                            mSelectAdapter5.dataList.get(j).setSelcetState(mSelectAdapter5.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter5.notifyDataSetChanged();
                break;
            case 16:
                mSelectAdapter6.clearSelectChanged();
                tv_show_length.setText(textDate);
                for (int i=0;i<names.length;i++){
                    for (int j=0;j<mSelectAdapter6.dataList.size();j++){
                        if (names[i].equals(mSelectAdapter6.dataList.get(j).getName())){
                            mSelectAdapter6.dataList.get(j).setSelcetState(true);
                        }else {
                            mSelectAdapter6.dataList.get(j).setSelcetState(mSelectAdapter6.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter6.notifyDataSetChanged();
                break;
            case 17:
                // The company picker also returns ids. They replace textDateId and drive the
                // matching, while textDate only sets the displayed names.
                textDateId=data.getExtras().getString("textDateId");
                mSelectAdapter7.clearSelectChanged();
                String[] ids=textDateId.split(",");
                tv_show_mygs.setText(textDate);
                // Cells are matched by getId against each returned id, not by name.
                for (int i=0;i<ids.length;i++){
                    for (int j=0;j<mSelectAdapter7.dataList.size();j++){
                        if (ids[i].equals(mSelectAdapter7.dataList.get(j).getId())){
                            mSelectAdapter7.dataList.get(j).setSelcetState(true);
                        }else {
                            mSelectAdapter7.dataList.get(j).setSelcetState(mSelectAdapter7.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter7.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Drops the popup below the anchor with the given offsets. On API 24 and above it first sets
     * the popup height to the screen height minus the anchor's visible bottom; for example, a
     * 1920-pixel-tall display and a bar ending at 200 give a height of 1720.
     */
    private void showBelow(PopupWindow popupWindow, View anchor, int offsetX, int offsetY) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Pixels left between the bottom of the bar's visible area and the bottom of the
            // display.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        } else {
            // Older versions keep the height set when the popup was built.
            popupWindow.showAsDropDown(anchor,offsetX, offsetY);
        }
    }
}
