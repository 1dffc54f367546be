/*
 * Shows a paged stock list with multi-select and returns the chosen rows to the calling screen,
 * with a popup for filtering by eight dimensions. Pages come from client.stockNew: a
 * pull-to-refresh, the search button or the popup's commit starts again at page 1, and load-more
 * asks for the next page, all through sendRequest, which reads the current filter texts. Each
 * click in a popup grid updates that grid's comma-terminated filter text and sends it through
 * stockConditionJoin; the response rebuilds all eight grids and their texts. The register button
 * copies every row whose state is "1" into KcInfo objects, sums their pieces and squares, and
 * finishes with those totals.
 */
package com.calrira.app.zhonglin.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.calrira.app.zhonglin.adapter.SelectKcChangeAdapter;
import com.calrira.app.zhonglin.bean.AllSelectInfo;
import com.calrira.app.zhonglin.bean.KcInfo;
import com.calrira.app.zhonglin.bean.SelectInfo;
import com.calrira.app.zhonglin.bean.StockBean;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.GridSpacingItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Rows live in adapter.dataList as string maps whose "state" entry ("1" selected, "0" or empty
 * not) carries the selection. The popup's views and grid adapters stay null until showPopupWindow
 * first runs, so code that reads them either checks tvBrand for null or is reached only from the
 * popup.
 */
public class KcListNewActivity extends BaseAutoActivity {

    @BindView(R.id.btn_left)
    Button mBtnLeft;

    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Holds the stock rows; the row click listener and the register button both read and write its
     * dataList directly.
     */
    SelectKcChangeAdapter adapter;

    @BindView(R.id.layout_kc_new)
    LinearLayout llTopbar;

    @BindView(R.id.image_filter)
    ImageView imageFilter;

    EditText mhdAtart, mhdEnd, mKdEnd, mKdStart, mCdStart, mCdEnd;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * One-based page index sent as pageIndex. Load-more raises it before requesting, and
     * requestFailed or an empty page lowers it again, never below 1.
     */
    int currentPage = 1;


    /**
     * One handler for the bottom register button, the back and search areas and the filter button
     * on the right of the title bar.
     */
    @OnClick({R.id.btn_register, R.id.ll_back, R.id.ll_search, R.id.ll_right})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // heji sums "square" and dj sums "js" over the selected rows. For example, two
                // selected rows with js "3" and "5" and square "1.2" and "0.8" give totaljs 8.0
                // and totalFs 2.0.
                double heji = 0.0;
                double dj = 0.0;
                for (int i = 0; i < adapter.dataList.size(); i++) {
                    // Only rows whose state is exactly "1" are taken; rows never clicked have no
                    // state and rows clicked twice have "0".
                    if (!TextUtils.isEmpty(adapter.dataList.get(i).get("state"))) {
                        if ("1".equals(adapter.dataList.get(i).get("state"))) {
                            // Each selected row becomes a new KcInfo whose fields are copied from
                            // the map by key; the map's "id" goes into kcId.
                            KcInfo kcInfo = new KcInfo();
                            kcInfo.setNum(adapter.dataList.get(i).get("num"));
                            kcInfo.setBh(adapter.dataList.get(i).get("bh"));
                            kcInfo.setBrand(adapter.dataList.get(i).get("brand"));
                            kcInfo.setBreed(adapter.dataList.get(i).get("breed"));
                            kcInfo.setCw(adapter.dataList.get(i).get("cw"));
                            kcInfo.setSquare(adapter.dataList.get(i).get("square"));
                            kcInfo.setKcId(adapter.dataList.get(i).get("id"));
                            kcInfo.setJs(adapter.dataList.get(i).get("js"));
                            kcInfo.setLevel(adapter.dataList.get(i).get("level"));
                            kcInfo.setWidth(adapter.dataList.get(i).get("width"));
                            kcInfo.setLength(adapter.dataList.get(i).get("length"));
                            kcInfo.setPs(adapter.dataList.get(i).get("ps"));
                            kcInfo.setThickness(adapter.dataList.get(i).get("thickness"));
                            kcInfo.setStandard(adapter.dataList.get(i).get("standard"));
                            // The current, old and shown square values all start as the row's
                            // "square", and the current, old and original piece counts all start
                            // as its "js", so every KcInfo begins with both amounts unchanged.
                            kcInfo.setKcfs(adapter.dataList.get(i).get("square"));
                            kcInfo.setKcjs(adapter.dataList.get(i).get("js"));
                            kcInfo.setOldFs(adapter.dataList.get(i).get("square"));
                            kcInfo.setOldJs(adapter.dataList.get(i).get("js"));
                            kcInfo.setOriginalJs(adapter.dataList.get(i).get("js"));
                            kcInfo.setSquareShow(adapter.dataList.get(i).get("square"));
                            // Double.valueOf needs "js" and "square" to be numeric strings on
                            // every selected row; a missing or non-numeric value throws and
                            // nothing is returned.
                            dj = dj + Double.valueOf(adapter.dataList.get(i).get("js"));
                            heji = heji + Double.valueOf(adapter.dataList.get(i).get("square"));
                            // Each KcInfo is handed to the application object, so the chosen rows
                            // reach other screens through MyApplication.sApp rather than through
                            // the result Intent, which carries only the two totals.
                            MyApplication.sApp.addKcInfo(kcInfo);
                        }
                    }
                }
                // The result is set before leaving so that it is already in place when the
                // activity finishes and the caller receives RESULT_OK with both totals.
                Intent intent = new Intent();
                //把返回数据存入Intent
                Bundle bundle = new Bundle();
                bundle.putDouble("totaljs", dj);
                bundle.putDouble("totalFs", heji);
                intent.putExtras(bundle);
                //设置返回数据
                this.setResult(RESULT_OK, intent);
                this.onBackPressed();
                break;
            // Leaves without calling setResult, so the caller gets the platform default
            // RESULT_CANCELED and no totals.
            case R.id.ll_back:
                super.onBackPressed();
                break;
            // Marks the filter icon as active; poponDismissListener turns it back when the popup
            // closes.
            case R.id.ll_right:
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow();
                break;
            // Searching with the package-number box is a full reload from page 1 with the current
            // filters.
            case R.id.ll_search:
                onRefresh();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_kc_list);
        ButterKnife.bind(this);

        // Registers this activity with ExitSystemTask under the key "KcListActivity".
        ExitSystemTask.getInstance().putActivity("KcListActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        // The launching Intent must carry extras, since getExtras() is read without a null check
        // here and in every sendRequest; "ids" is forwarded unchanged with each stock request.
        ids = getIntent().getExtras().getString("ids");
        // The adapter must exist before onRefresh, which calls it first.
        initRecyclerView();
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void configActionBar() {
        title.setText("库存查询");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }


    @BindView(R.id.et_ordernumber)
    EditText mEtBaoh;

    /**
     * Pull-to-refresh path: same reset as onRefresh, then the spinner is stopped as soon as
     * sendRequest returns rather than when requestCallBack runs.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The list is handed null and the page set back to 1 before requesting, so the first
            // page of the new query starts a new list.
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            mRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Comma-terminated ids of the chosen company entries, such as "7,12,". It is kept beside
     * tv_show_mygs, which shows the matching names, and sendRequest sends it without its last
     * comma as companyKz.
     */
    private String textDateId = "";
    /**
     * Trimmed text of the package-number box, read again at the start of each sendRequest and
     * stockConditionJoin.
     */
    private String banhao = "";

    /**
     * Fired by the recycler view's default load-more footer when the list reaches its end.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is raised before the request; requestFailed and an empty page in
            // requestCallBack take this step back.
            currentPage++;
            sendRequest();
        }
    };

    /**
     * Sets up the main stock list with a vertical layout, the library's default load-more footer
     * and a row click that toggles selection.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        // The adapter is created before setAdapter, and onCreate calls onRefresh only after this
        // method, because onRefresh uses the adapter.
        adapter = new SelectKcChangeAdapter(mActivity);
        adapter.setItemClickListener(new SelectKcChangeAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Map<String, String> stringStringMap1 = adapter.dataList.get(position);
                // A row whose "js" is exactly the string "0" cannot be selected; the click only
                // shows a toast and leaves its state as it is.
                if (!"0".equals(adapter.dataList.get(position).get("js"))){
                    // An empty or missing state counts as unselected, so the first click sets "1";
                    // after that, clicks alternate between "1" and "0".
                    if (TextUtils.isEmpty(adapter.dataList.get(position).get("state"))) {
                        adapter.dataList.get(position).put("state", "1");
                    } else {
                        if ("0".equals(adapter.dataList.get(position).get("state"))) {
                            adapter.dataList.get(position).put("state", "1");
                        } else {
                            adapter.dataList.get(position).put("state", "0");
                        }
                    }

                    // Redraws the whole list so the changed row shows its new selection state.
                    adapter.notifyDataSetChanged();
                }else{
                    showToast("出库件数不能等于0");
                }


            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts the query again from page 1 with the current filter texts, used on start-up and by
     * the search button.
     */
    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    /**
     * Builds the stock query: userId, a JSON condition, page size 30, pageIndex from currentPage,
     * the "ids" extra and, when present, the "id" extra. The answer arrives in requestCallBack
     * under RequestType.stock.
     */
    private void sendRequest() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        // The package number is read here on each request, so typing in the box changes nothing
        // until the next search, refresh or load-more.
        banhao = mEtBaoh.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("parcelnum", banhao);
        // tvBrand is assigned only in showPopupWindow, so until the popup has been opened once the
        // condition carries only parcelnum.
        if (null != tvBrand) {
            // Each filter text is a comma-terminated list and loses its last character, so "A,B,"
            // is sent as "A,B"; an empty text is sent as "". Every non-empty text is expected to
            // end in a comma, or its last real character is dropped instead.
            map.put("brand", TextUtils.isEmpty(tvBrand.getText().toString().trim()) ? "" : tvBrand.getText().toString().trim().substring(0, tvBrand.getText().toString().trim().length() - 1));
            map.put("breed", TextUtils.isEmpty(tvBeed.getText().toString().trim()) ? "" : tvBeed.getText().toString().trim().substring(0, tvBeed.getText().toString().trim().length() - 1));
            map.put("level", TextUtils.isEmpty(tvLevel.getText().toString().trim()) ? "" : tvLevel.getText().toString().trim().substring(0, tvLevel.getText().toString().trim().length() - 1));
            map.put("thickness", TextUtils.isEmpty(tv_show_thin.getText().toString().trim()) ? "" : tv_show_thin.getText().toString().trim().substring(0, tv_show_thin.getText().toString().trim().length() - 1));
            map.put("width", TextUtils.isEmpty(tv_show_width.getText().toString().trim()) ? "" : tv_show_width.getText().toString().trim().substring(0, tv_show_width.getText().toString().trim().length() - 1));
            map.put("length", TextUtils.isEmpty(tv_show_length.getText().toString().trim()) ? "" : tv_show_length.getText().toString().trim().substring(0, tv_show_length.getText().toString().trim().length() - 1));
            // companyKz is sent from the id list textDateId, not from the names shown in
            // tv_show_mygs; "7,12," becomes "7,12".
            map.put("companyKz", TextUtils.isEmpty(textDateId) ? "" : textDateId.substring(0, textDateId.length() - 1));
            // Puts parcelnum again with the same value already stored before the null check.
            map.put("parcelnum", banhao);
            map.put("standard", TextUtils.isEmpty(tvStardand.getText().toString().trim()) ? "" : tvStardand.getText().toString().trim().substring(0, tvStardand.getText().toString().trim().length() - 1));
        }

        // The whole filter map goes as one JSON string under "condition", serialised with the
        // shared mGson.
        requestParams.put("condition", mGson.toJson(map));
        // Thirty rows per page; the page counter is what moves, the size never changes.
        requestParams.put("pageSize", "30");
        requestParams.put("pageIndex", "" + currentPage);
        requestParams.put("ids", ids);

        // The optional "id" extra is added only when non-empty, so a screen opened without it
        // sends no "id" key at all.
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("id")))
            requestParams.put("id", getIntent().getExtras().getString("id"));

        sendRequest(client.stockNew(requestParams), RequestType.stock);
    }

    /**
     * Asks for the filter options for this user with no condition; its response (stockCondition)
     * rebuilds the eight grids and empties all filter texts, which is how the reset button clears
     * the filters.
     */
    private void selectRequest() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userId", MyApplication.sApp.getUserInfo().getUserId());


        sendRequest(client.stockCondition(requestParams), RequestType.stockCondition);
    }

    /**
     * A failed stock request takes back the page increment made in onLoadMore and finishes the
     * load-more footer. The list and the filters stay as they were.
     */
    @Override
    public void requestFailed(String message, RequestType task) {
        // Only stock failures touch paging; failures of the three condition requests leave the
        // grids and texts as they were.
        if (task == RequestType.stock) {
            if (--currentPage < 1)
                currentPage = 1;
            recyclerView.loadMoreFinish(false, true);
        }
    }

    /**
     * Accumulators for the stockConditionJoin response: each collects the comma-terminated names
     * marked with index "1" in one dimension, and each is emptied before that response is read.
     */
    private String brandName = "", breedName = "", levelName = "", lengthName = "", widthName = "", thinName = "", kzGsName = "", stardandName = "";
    private int clicFlag = 0;

    @Override
    public void requestCallBack(String result, RequestType task) {
        switch (task) {
            // Each page of rows is given to the adapter as it arrives; the refresh paths clear the
            // list beforehand by handing it null.
            case stock:
                StockBean stockBean = mGson.fromJson(result, StockBean.class);
                List<Map<String, String>> stockList = stockBean.getStockList();
                adapter.notifyDataSetChanged(stockList);
                // True exactly when the page came back null or empty; this is passed as
                // loadMoreFinish's first argument, while the second is always true.
                boolean loadMoreSuccess = stockList == null || stockList.size() == 0;

                recyclerView.loadMoreFinish(loadMoreSuccess, true);

                // An empty page means the requested page does not exist, so the counter goes back
                // to the last page that had rows, for example from 4 to 3, and the next load-more
                // asks for page 4 again.
                if (stockList == null || stockList.size() == 0) {
                    if (--currentPage < 1)
                        currentPage = 1;
                }
                break;
            // Fresh filter options after the first popup opening or a reset.
            case stockCondition:
                // The same JSON is parsed twice into two separate object graphs. The grids work on
                // datas, whose lists get an extra entry below, while datasInfo keeps the full
                // untouched lists that are passed to SelectListActivity.
                datas = mGson.fromJson(result, new TypeToken<AllSelectInfo>() {
                }.getType());
                datasInfo = mGson.fromJson(result, new TypeToken<AllSelectInfo>() {
                }.getType());

                // Each grid adapter is handed null before it gets the rebuilt list.
                mSelectAdapter1.notifyDataSetChanged(null);
                mSelectAdapter2.notifyDataSetChanged(null);
                mSelectAdapter3.notifyDataSetChanged(null);
                mSelectAdapter4.notifyDataSetChanged(null);
                mSelectAdapter5.notifyDataSetChanged(null);
                mSelectAdapter6.notifyDataSetChanged(null);
                mSelectAdapter7.notifyDataSetChanged(null);
                mSelectAdapter8.notifyDataSetChanged(null);

                // A dimension with four or more options shows only the first three plus an "其他"
                // entry at position 3; for example six brands show three plus "其他", three brands
                // show all three with no "其他". The grid click listeners open SelectListActivity
                // for position 3.
                if (datas.getBrand().size() >= 4) {
                    // subList returns a view of datas' brand list, so adding "其他" to it inserts
                    // that entry at index 3 of datas.getBrand() itself; datasInfo is not affected.
                    brand = datas.getBrand().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    brand.add(selectInfo);
                } else {
                    brand = datas.getBrand();
                }
                mSelectAdapter1.notifyDataSetChanged(brand);

                if (datas.getBreed().size() >= 4) {
                    breed = datas.getBreed().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    breed.add(selectInfo);
                } else {
                    breed = datas.getBreed();
                }

                mSelectAdapter2.notifyDataSetChanged(breed);

                if (datas.getLevel().size() >= 4) {
                    level = datas.getLevel().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    level.add(selectInfo);
                } else {
                    level = datas.getLevel();
                }

                mSelectAdapter3.notifyDataSetChanged(level);

                if (datas.getThickness().size() >= 4) {
                    therss = datas.getThickness().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    therss.add(selectInfo);
                } else {
                    therss = datas.getThickness();
                }

                mSelectAdapter4.notifyDataSetChanged(therss);


                if (datas.getWidth().size() >= 4) {
                    width = datas.getWidth().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    width.add(selectInfo);
                } else {
                    width = datas.getWidth();
                }

                mSelectAdapter5.notifyDataSetChanged(width);

                if (datas.getLength().size() >= 4) {
                    length = datas.getLength().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    length.add(selectInfo);
                } else {
                    length = datas.getLength();
                }

                mSelectAdapter6.notifyDataSetChanged(length);

                if (datas.getCompanyKz().size() >= 4) {
                    mygs = datas.getCompanyKz().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    mygs.add(selectInfo);
                } else {
                    mygs = datas.getCompanyKz();
                }

                mSelectAdapter7.notifyDataSetChanged(mygs);

                if (datas.getStandard().size() >= 4) {
                    standardList = datas.getStandard().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    standardList.add(selectInfo);
                } else {
                    standardList = datas.getStandard();
                }

                mSelectAdapter8.notifyDataSetChanged(standardList);
                // The displayed texts and the company ids are cleared here. The adapters already hold the fresh
                // lists.
                tvBrand.setText("");
                tvBeed.setText("");
                tvLevel.setText("");
                tv_show_length.setText("");
                tv_show_width.setText("");
                tv_show_thin.setText("");
                tv_show_mygs.setText("");
                textDateId = "";
                tvStardand.setText("");

                break;
            // Response to a grid change or a SelectListActivity result: the options come back with
            // the chosen ones marked by index "1", and the grids and filter texts are rebuilt from
            // that marking.
            case stockConditionJoin:
                datas = mGson.fromJson(result, new TypeToken<AllSelectInfo>() {
                }.getType());
                datasInfo = mGson.fromJson(result, new TypeToken<AllSelectInfo>() {
                }.getType());
                // The accumulators must be emptied first because the loops below append to them
                // with +=; textDateId is rebuilt here too.
                brandName = "";
                breedName = "";
                lengthName = "";
                levelName = "";
                kzGsName = "";
                textDateId = "";
                thinName = "";
                widthName = "";
                stardandName = "";

                mSelectAdapter1.notifyDataSetChanged(null);
                mSelectAdapter2.notifyDataSetChanged(null);
                mSelectAdapter3.notifyDataSetChanged(null);
                mSelectAdapter4.notifyDataSetChanged(null);
                mSelectAdapter5.notifyDataSetChanged(null);
                mSelectAdapter6.notifyDataSetChanged(null);
                mSelectAdapter7.notifyDataSetChanged(null);
                mSelectAdapter8.notifyDataSetChanged(null);

                // Same first-three-plus-"其他" trimming as for stockCondition.
                if (datas.getBrand().size() >= 4) {
                    brand = datas.getBrand().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    brand.add(selectInfo);
                } else {
                    brand = datas.getBrand();
                }

                // The loop walks all of datas.getBrand(), not just the three shown, so a chosen
                // option hidden behind "其他" still appears in the text; each match adds "name,",
                // e.g. chosen A and C give "A,C,".
                for (int i = 0; i < datas.getBrand().size(); i++) {
                    if (!TextUtils.isEmpty(datas.getBrand().get(i).getIndex())) {
                        if ("1".equals(datas.getBrand().get(i).getIndex())) {
                            brandName += datas.getBrand().get(i).getName() + ",";
                        }
                    }
                }


                mSelectAdapter1.notifyDataSetChanged(brand);

                if (datas.getBreed().size() >= 4) {
                    breed = datas.getBreed().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    breed.add(selectInfo);
                } else {
                    breed = datas.getBreed();
                }

                for (int i = 0; i < datas.getBreed().size(); i++) {
                    if (!TextUtils.isEmpty(datas.getBreed().get(i).getIndex())) {
                        if ("1".equals(datas.getBreed().get(i).getIndex())) {
                            breedName += datas.getBreed().get(i).getName() + ",";
                        }
                    }
                }

                mSelectAdapter2.notifyDataSetChanged(breed);

                if (datas.getLevel().size() >= 4) {
                    level = datas.getLevel().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    level.add(selectInfo);
                } else {
                    level = datas.getLevel();
                }
                for (int i = 0; i < datas.getLevel().size(); i++) {
                    if (!TextUtils.isEmpty(datas.getLevel().get(i).getIndex())) {
                        if ("1".equals(datas.getLevel().get(i).getIndex())) {
                            levelName += datas.getLevel().get(i).getName() + ",";
                        }
                    }
                }
                mSelectAdapter3.notifyDataSetChanged(level);

                if (datas.getThickness().size() >= 4) {
                    therss = datas.getThickness().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    therss.add(selectInfo);
                } else {
                    therss = datas.getThickness();
                }
                for (int i = 0; i < datas.getThickness().size(); i++) {
                    if (!TextUtils.isEmpty(datas.getThickness().get(i).getIndex())) {
                        if ("1".equals(datas.getThickness().get(i).getIndex())) {
                            thinName += datas.getThickness().get(i).getName() + ",";
                        }
                    }
                }

                mSelectAdapter4.notifyDataSetChanged(therss);

                if (datas.getWidth().size() >= 4) {
                    width = datas.getWidth().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    width.add(selectInfo);
                } else {
                    width = datas.getWidth();
                }
                for (int i = 0; i < datas.getWidth().size(); i++) {
                    if (!TextUtils.isEmpty(datas.getWidth().get(i).getIndex())) {
                        if ("1".equals(datas.getWidth().get(i).getIndex())) {
                            widthName += datas.getWidth().get(i).getName() + ",";
                        }
                    }
                }

                mSelectAdapter5.notifyDataSetChanged(width);

                if (datas.getLength().size() >= 4) {
                    length = datas.getLength().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    length.add(selectInfo);
                } else {
                    length = datas.getLength();
                }

                for (int i = 0; i < datas.getLength().size(); i++) {
                    if (!TextUtils.isEmpty(datas.getLength().get(i).getIndex())) {
                        if ("1".equals(datas.getLength().get(i).getIndex())) {
                            lengthName += datas.getLength().get(i).getName() + ",";
                        }
                    }
                }

                mSelectAdapter6.notifyDataSetChanged(length);

                if (datas.getCompanyKz().size() >= 4) {
                    mygs = datas.getCompanyKz().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    mygs.add(selectInfo);
                } else {
                    mygs = datas.getCompanyKz();
                }

                for (int i = 0; i < datas.getCompanyKz().size(); i++) {
                    if (!TextUtils.isEmpty(datas.getCompanyKz().get(i).getIndex())) {
                        if ("1".equals(datas.getCompanyKz().get(i).getIndex())) {
                            kzGsName += datas.getCompanyKz().get(i).getName() + ",";
                            // For companies the ids are collected in the same order as the names,
                            // so tv_show_mygs and textDateId stay parallel: names "X,Y," with ids
                            // "7,12,".
                            textDateId += datas.getCompanyKz().get(i).getId() + ",";
                        }
                    }
                }

                mSelectAdapter7.notifyDataSetChanged(mygs);

                if (datas.getStandard().size() >= 4) {
                    standardList = datas.getStandard().subList(0, 3);
                    SelectInfo selectInfo = new SelectInfo();
                    selectInfo.setSelcetState(false);
                    selectInfo.setName("其他");
                    standardList.add(selectInfo);
                } else {
                    standardList = datas.getStandard();
                }
                for (int i = 0; i < datas.getStandard().size(); i++) {
                    if (!TextUtils.isEmpty(datas.getStandard().get(i).getIndex())) {
                        if ("1".equals(datas.getStandard().get(i).getIndex())) {
                            stardandName += datas.getStandard().get(i).getName() + ",";
                        }
                    }
                }

                mSelectAdapter8.notifyDataSetChanged(standardList);

                // The texts are rewritten from the server's marking, replacing whatever the click
                // handlers had put there.
                tvBrand.setText(brandName);
                tvBeed.setText(breedName);
                tvLevel.setText(levelName);
                tv_show_length.setText(lengthName);
                tv_show_width.setText(widthName);
                tv_show_thin.setText(thinName);
                tv_show_mygs.setText(kzGsName);
                tvStardand.setText(stardandName);

                break;
        }
    }

    /**
     * Builds the filter popup once, on first use, then shows it under the title bar on every call.
     * Building it also wires the eight grids and, through initselectRecyclerView, sends the first
     * selectRequest.
     */
    protected void showPopupWindow() {

        // mPopup and all the popup views are created only on this first pass; later calls reuse
        // them with their current grids and texts.
        if (mPopup == null) {
            // Inflated with no parent view, using the application context.
            View view = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_condition_kc, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(view);
            mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


            LinearLayout ll_main = (LinearLayout) view.findViewById(R.id.ll_main);

            mSelectRecyclerView1 = (RecyclerView) view.findViewById(R.id.recycler_view_brand);
            mSelectRecyclerView2 = (RecyclerView) view.findViewById(R.id.recycler_view_varieties);
            mSelectRecyclerView3 = (RecyclerView) view.findViewById(R.id.recycler_view_grade);
            mSelectRecyclerView4 = (RecyclerView) view.findViewById(R.id.recycler_view_thickness);
            mSelectRecyclerView5 = (RecyclerView) view.findViewById(R.id.recycler_view_width);
            mSelectRecyclerView6 = (RecyclerView) view.findViewById(R.id.recycler_view_length);
            mSelectRecyclerView7 = (RecyclerView) view.findViewById(R.id.recycler_view_mygs);
            mSelectRecyclerView8 = (RecyclerView) view.findViewById(R.id.recycler_view_stardand);

            mSelectRecyclerView1.setNestedScrollingEnabled(false);
            mSelectRecyclerView2.setNestedScrollingEnabled(false);
            mSelectRecyclerView3.setNestedScrollingEnabled(false);
            mSelectRecyclerView4.setNestedScrollingEnabled(false);
            mSelectRecyclerView5.setNestedScrollingEnabled(false);
            mSelectRecyclerView6.setNestedScrollingEnabled(false);
            mSelectRecyclerView7.setNestedScrollingEnabled(false);
            mSelectRecyclerView8.setNestedScrollingEnabled(false);

            mhdAtart = (EditText) view.findViewById(R.id.tv_hd_start);
            mhdEnd = (EditText) view.findViewById(R.id.tv_hd_ed);
            mKdEnd = (EditText) view.findViewById(R.id.tv_kd_ed);
            mKdStart = (EditText) view.findViewById(R.id.tv_kdstart);
            mCdStart = (EditText) view.findViewById(R.id.tv_cd_start);
            mCdEnd = (EditText) view.findViewById(R.id.tv_cd_ed);

            // These eight text views hold each dimension's comma-terminated selection text; both
            // request builders and the grid handlers read them, and tvBrand being non-null is the
            // sign that they all exist.
            tvBrand = (TextView) view.findViewById(R.id.tv_show_brand);
            tvBeed = (TextView) view.findViewById(R.id.tv_show_kind);
            tvLevel = (TextView) view.findViewById(R.id.tv_show_level);
            tv_show_thin = (TextView) view.findViewById(R.id.tv_show_thin);
            tv_show_width = (TextView) view.findViewById(R.id.tv_show_width);
            tv_show_length = (TextView) view.findViewById(R.id.tv_show_length);
            tv_show_mygs = (TextView) view.findViewById(R.id.tv_show_mygs);
            tvStardand = (TextView) view.findViewById(R.id.tv_show_stardand);

            Button mbtn = (Button) view.findViewById(R.id.btn_chongz);
            Button mbtnCommit = (Button) view.findViewById(R.id.btn_commit);


            // The text views above must be found before this call, because it ends with
            // selectRequest, whose response writes into them.
            initselectRecyclerView();

            // Reset: reloads the options with no condition, and that response empties every filter
            // text.
            mbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectRequest();
                }
            });
            // Commit: clears the list, goes back to page 1, runs the stock query with the popup's
            // current filter texts and closes the popup.
            mbtnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapter.notifyDataSetChanged(null);
                    currentPage = 1;
                    sendRequest();
                    mPopup.dismiss();
                }
            });

            //使其聚集
            mPopup.setFocusable(true);
            //设置允许在外点击消失
            mPopup.setOutsideTouchable(true);
            // Popup focus, outside touch and a background drawable are set together so that a tap
            // outside closes the popup, which then runs poponDismissListener.
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setOnDismissListener(new poponDismissListener());
        }
        // On API 24 and later, showBelow fixes the popup height to the screen space below the bar
        // instead of leaving it to wrap. It is shown directly under the bar with no extra offset.
        // Older versions drop it directly under the bar.
        if (Build.VERSION.SDK_INT >= 24) {
            showBelow(mPopup, llTopbar, 0, 0);
        } else {
            mPopup.showAsDropDown(llTopbar);
        }
    }

    /**
     * Runs however the popup closes: commit, outside tap or back key.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);

        }

    }

    /**
     * bgAlpha is applied as the whole window's alpha, from 0.0 for invisible to 1.0 for opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Lists shown by the eight grids, in the order brand, breed, level, length, width, thickness,
     * company and standard. With four or more options each is a subList view of the matching list
     * in datas, ending in the added "其他" entry.
     */
    List<SelectInfo> brand;
    List<SelectInfo> breed;
    List<SelectInfo> level;
    List<SelectInfo> length;
    List<SelectInfo> width;
    List<SelectInfo> therss;
    List<SelectInfo> mygs;
    List<SelectInfo> standardList;


    /**
     * The popup's selection texts; each holds names ending in commas, such as "A,B,", and is empty
     * when that dimension has no filter.
     */
    TextView tvBrand, tvBeed, tvLevel, tv_show_length, tv_show_width, tv_show_thin, tv_show_mygs, tvStardand;
    /**
     * datas feeds the grids and is changed by the "其他" inserts; datasInfo holds the same options
     * untouched and is what SelectListActivity gets.
     */
    AllSelectInfo datas, datasInfo;

    /**
     * One SelectAdapter per grid, numbered in the same order as the recycler views 1 to 8.
     */
    private SelectAdapter mSelectAdapter1, mSelectAdapter2, mSelectAdapter3, mSelectAdapter4, mSelectAdapter5, mSelectAdapter6, mSelectAdapter7, mSelectAdapter8;

    RecyclerView mSelectRecyclerView1, mSelectRecyclerView2, mSelectRecyclerView3, mSelectRecyclerView4, mSelectRecyclerView5, mSelectRecyclerView6, mSelectRecyclerView7, mSelectRecyclerView8;

    /**
     * Value of the "ids" extra, read once in onCreate and sent with each stock request.
     */
    private String ids;

    /**
     * Wires the eight filter grids, four columns each, with one click pattern. Position 3 opens
     * SelectListActivity for the full option list with that grid's own request code (11 to 18);
     * any other position toggles the option, rewrites the grid's text and sends
     * stockConditionJoin. The grids start empty until selectRequest answers.
     */
    private void initselectRecyclerView() {

        mSelectRecyclerView1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView1.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView1.setHasFixedSize(true);
        mSelectRecyclerView1.setNestedScrollingEnabled(false);
        mSelectAdapter1 = new SelectAdapter(mActivity);
        mSelectAdapter1.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The bundle carries a per-grid flag (0, 1, 2, 4, 5, 6, 7, 8 for grids 1 to 8),
                // the full list from datasInfo and the current text; it is built on every click
                // but used only for position 3.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 0);
                bundle.putSerializable("listDate", (Serializable) (datasInfo.getBrand()));
                bundle.putString("textDate", tvBrand.getText().toString().trim());
                // Position 3 is "其他" only when the dimension has four or more options; a shorter
                // list has no position 3.
                if (3 == position) {
                    startNextActivityForResult(bundle, SelectListActivity.class, 11);
                } else {
                    // An option counts as chosen if it is selected locally or marked index "1" by
                    // the server, and a click on a chosen option always unselects it.
                    if (mSelectAdapter1.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter1.dataList.get(position).getIndex())) {
                        mSelectAdapter1.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter1.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter1.notifyDataSetChanged();
                    // Before appending, a non-empty text gets a trailing comma if it lacks one, so
                    // "A" becomes "A," and adding B gives "A,B,".
                    String stardardTextStr = tvBrand.getText().toString();
                    if (!TextUtils.isEmpty(stardardTextStr)) {
                        if (!",".equals(stardardTextStr.substring(stardardTextStr.length() - 1, stardardTextStr.length()))) {
                            stardardTextStr += ",";
                        }
                    }
                    if (mSelectAdapter1.dataList.get(position).isSelcetState()) {
                        stardardTextStr += mSelectAdapter1.dataList.get(position).getName() + ",";
                    } else {
                        // Unselecting removes "name," from the text; e.g. unselecting A in "A,B,"
                        // leaves "B,".
                        stardardTextStr = stardardTextStr.replace(mSelectAdapter1.dataList.get(position).getName() + ",", "");
                    }
                    tvBrand.setText(stardardTextStr);

                    // Sends the changed texts as the new condition; its response rebuilds the
                    // grids and texts from the server's marking.
                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView1.setAdapter(mSelectAdapter1);


        mSelectRecyclerView2.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView2.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView2.setHasFixedSize(true);
        mSelectRecyclerView2.setNestedScrollingEnabled(false);
        mSelectAdapter2 = new SelectAdapter(mActivity);
        mSelectAdapter2.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                bundle.putSerializable("listDate", (Serializable) (datasInfo.getBreed()));
                bundle.putString("textDate", tvBeed.getText().toString().trim());
                if (3 == position) {
                    startNextActivityForResult(bundle, SelectListActivity.class, 12);
                } else {
                    if (mSelectAdapter2.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter2.dataList.get(position).getIndex())) {
                        mSelectAdapter2.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter2.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter2.notifyDataSetChanged();
                    String stardardTextStr = tvBeed.getText().toString();
                    if (!TextUtils.isEmpty(stardardTextStr)) {
                        if (!",".equals(stardardTextStr.substring(stardardTextStr.length() - 1, stardardTextStr.length()))) {
                            stardardTextStr += ",";
                        }
                    }
                    if (mSelectAdapter2.dataList.get(position).isSelcetState()) {
                        stardardTextStr += mSelectAdapter2.dataList.get(position).getName() + ",";
                    } else {
                        stardardTextStr = stardardTextStr.replace(mSelectAdapter2.dataList.get(position).getName() + ",", "");
                    }
                    tvBeed.setText(stardardTextStr);

                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView2.setAdapter(mSelectAdapter2);


        mSelectRecyclerView3.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView3.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView3.setHasFixedSize(true);
        mSelectRecyclerView3.setNestedScrollingEnabled(false);
        mSelectAdapter3 = new SelectAdapter(mActivity);
        mSelectAdapter3.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                bundle.putSerializable("listDate", (Serializable) (datasInfo.getLevel()));
                bundle.putString("textDate", tvLevel.getText().toString().trim());
                if (3 == position) {
                    startNextActivityForResult(bundle, SelectListActivity.class, 13);
                } else {
                    if (mSelectAdapter3.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter3.dataList.get(position).getIndex())) {
                        mSelectAdapter3.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter3.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter3.notifyDataSetChanged();
                    String stardardTextStr = tvLevel.getText().toString();
                    if (!TextUtils.isEmpty(stardardTextStr)) {
                        if (!",".equals(stardardTextStr.substring(stardardTextStr.length() - 1, stardardTextStr.length()))) {
                            stardardTextStr += ",";
                        }
                    }
                    if (mSelectAdapter3.dataList.get(position).isSelcetState()) {
                        stardardTextStr += mSelectAdapter3.dataList.get(position).getName() + ",";
                    } else {
                        stardardTextStr = stardardTextStr.replace(mSelectAdapter3.dataList.get(position).getName() + ",", "");
                    }
                    tvLevel.setText(stardardTextStr);

                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView3.setAdapter(mSelectAdapter3);


        mSelectRecyclerView4.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView4.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView4.setHasFixedSize(true);
        mSelectRecyclerView4.setNestedScrollingEnabled(false);
        mSelectAdapter4 = new SelectAdapter(mActivity);
        mSelectAdapter4.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 4);
                bundle.putSerializable("listDate", (Serializable) (datasInfo.getThickness()));
                bundle.putString("textDate", tv_show_thin.getText().toString().trim());
                if (3 == position) {
                    startNextActivityForResult(bundle, SelectListActivity.class, 14);
                } else {
                    if (mSelectAdapter4.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter4.dataList.get(position).getIndex())) {
                        mSelectAdapter4.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter4.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter4.notifyDataSetChanged();
                    String stardardTextStr = tv_show_thin.getText().toString();
                    if (!TextUtils.isEmpty(stardardTextStr)) {
                        if (!",".equals(stardardTextStr.substring(stardardTextStr.length() - 1, stardardTextStr.length()))) {
                            stardardTextStr += ",";
                        }
                    }
                    if (mSelectAdapter4.dataList.get(position).isSelcetState()) {
                        stardardTextStr += mSelectAdapter4.dataList.get(position).getName() + ",";
                    } else {
                        stardardTextStr = stardardTextStr.replace(mSelectAdapter4.dataList.get(position).getName() + ",", "");
                    }
                    tv_show_thin.setText(stardardTextStr);

                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView4.setAdapter(mSelectAdapter4);


        mSelectRecyclerView5.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView5.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView5.setHasFixedSize(true);
        mSelectRecyclerView5.setNestedScrollingEnabled(false);
        mSelectAdapter5 = new SelectAdapter(mActivity);
        mSelectAdapter5.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 5);
                bundle.putSerializable("listDate", (Serializable) (datasInfo.getWidth()));
                bundle.putString("textDate", tv_show_width.getText().toString().trim());
                if (3 == position) {
                    startNextActivityForResult(bundle, SelectListActivity.class, 15);
                } else {
                    if (mSelectAdapter5.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter5.dataList.get(position).getIndex())) {
                        mSelectAdapter5.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter5.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter5.notifyDataSetChanged();
                    String stardardTextStr = tv_show_width.getText().toString();
                    if (!TextUtils.isEmpty(stardardTextStr)) {
                        if (!",".equals(stardardTextStr.substring(stardardTextStr.length() - 1, stardardTextStr.length()))) {
                            stardardTextStr += ",";
                        }
                    }
                    if (mSelectAdapter5.dataList.get(position).isSelcetState()) {
                        stardardTextStr += mSelectAdapter5.dataList.get(position).getName() + ",";
                    } else {
                        stardardTextStr = stardardTextStr.replace(mSelectAdapter5.dataList.get(position).getName() + ",", "");
                    }
                    tv_show_width.setText(stardardTextStr);

                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView5.setAdapter(mSelectAdapter5);


        mSelectRecyclerView6.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView6.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView6.setHasFixedSize(true);
        mSelectRecyclerView6.setNestedScrollingEnabled(false);
        mSelectAdapter6 = new SelectAdapter(mActivity);
        mSelectAdapter6.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 6);
                bundle.putSerializable("listDate", (Serializable) (datasInfo.getLength()));
                bundle.putString("textDate", tv_show_length.getText().toString().trim());
                if (3 == position) {
                    startNextActivityForResult(bundle, SelectListActivity.class, 16);
                } else {
                    if (mSelectAdapter6.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter6.dataList.get(position).getIndex())) {
                        mSelectAdapter6.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter6.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter6.notifyDataSetChanged();
                    String stardardTextStr = tv_show_length.getText().toString();
                    if (!TextUtils.isEmpty(stardardTextStr)) {
                        if (!",".equals(stardardTextStr.substring(stardardTextStr.length() - 1, stardardTextStr.length()))) {
                            stardardTextStr += ",";
                        }
                    }
                    if (mSelectAdapter6.dataList.get(position).isSelcetState()) {
                        stardardTextStr += mSelectAdapter6.dataList.get(position).getName() + ",";
                    } else {
                        stardardTextStr = stardardTextStr.replace(mSelectAdapter6.dataList.get(position).getName() + ",", "");
                    }
                    tv_show_length.setText(stardardTextStr);

                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView6.setAdapter(mSelectAdapter6);


        mSelectRecyclerView7.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView7.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView7.setHasFixedSize(true);
        mSelectRecyclerView7.setNestedScrollingEnabled(false);
        mSelectAdapter7 = new SelectAdapter(mActivity);
        mSelectAdapter7.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The company grid differs from the others: it keeps textDateId in step with its
                // text, adding or removing "id," alongside "name,".
                bundle.putInt("flag", 7);
                bundle.putSerializable("listDate", (Serializable) (datasInfo.getCompanyKz()));
                bundle.putString("textDate", tv_show_mygs.getText().toString().trim());
                if (3 == position) {
                    startNextActivityForResult(bundle, SelectListActivity.class, 17);
                } else {
                    if (mSelectAdapter7.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter7.dataList.get(position).getIndex())) {
                        mSelectAdapter7.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter7.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter7.notifyDataSetChanged();
                    String stardardTextStr = tv_show_mygs.getText().toString();
                    if (!TextUtils.isEmpty(stardardTextStr)) {
                        if (!",".equals(stardardTextStr.substring(stardardTextStr.length() - 1, stardardTextStr.length()))) {
                            stardardTextStr += ",";
                        }
                    }
                    // textDateId gets the same trailing-comma repair as the text before an id is
                    // appended, so "7" becomes "7," and adding 12 gives "7,12,".
                    if (!TextUtils.isEmpty(textDateId)) {
                        if (!",".equals(textDateId.substring(textDateId.length() - 1, textDateId.length()))) {
                            textDateId += ",";
                        }
                    }
                    if (mSelectAdapter7.dataList.get(position).isSelcetState()) {
                        stardardTextStr += mSelectAdapter7.dataList.get(position).getName() + ",";
                        textDateId += mSelectAdapter7.dataList.get(position).getId() + ",";
                    } else {
                        stardardTextStr = stardardTextStr.replace(mSelectAdapter7.dataList.get(position).getName() + ",", "");
                        textDateId = textDateId.replace(mSelectAdapter7.dataList.get(position).getId() + ",", "");

                    }
                    tv_show_mygs.setText(stardardTextStr);

                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView7.setAdapter(mSelectAdapter7);


        mSelectRecyclerView8.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView8.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView8.setHasFixedSize(true);
        mSelectRecyclerView8.setNestedScrollingEnabled(false);
        mSelectAdapter8 = new SelectAdapter(mActivity);
        mSelectAdapter8.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 8);
                bundle.putSerializable("listDate", (Serializable) (datasInfo.getStandard()));
                bundle.putString("textDate", tvStardand.getText().toString().trim());
                if (3 == position) {
                    startNextActivityForResult(bundle, SelectListActivity.class, 18);
                } else {
                    if (mSelectAdapter8.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter8.dataList.get(position).getIndex())) {
                        mSelectAdapter8.dataList.get(position).setSelcetState(false);
                    } else {
                        mSelectAdapter8.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter8.notifyDataSetChanged();
                    String stardardTextStr = tvStardand.getText().toString();
                    if (!TextUtils.isEmpty(stardardTextStr)) {
                        if (!",".equals(stardardTextStr.substring(stardardTextStr.length() - 1, stardardTextStr.length()))) {
                            stardardTextStr += ",";
                        }
                    }
                    if (mSelectAdapter8.dataList.get(position).isSelcetState()) {
                        stardardTextStr += mSelectAdapter8.dataList.get(position).getName() + ",";
                    } else {
                        stardardTextStr = stardardTextStr.replace(mSelectAdapter8.dataList.get(position).getName() + ",", "");
                    }
                    tvStardand.setText(stardardTextStr);

                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView8.setAdapter(mSelectAdapter8);

        // The first option request is sent once the eight adapters exist, since its response fills
        // all of them.
        selectRequest();
    }

    /**
     * Takes the selection made in SelectListActivity for one dimension, picked by request code 11
     * to 18, shows it in that dimension's text, marks the matching grid entries and sends
     * stockConditionJoin.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with no data Intent changes nothing; resultCode is not checked, so any
        // returned Intent is used.
        if (null == data) {
            return;
        }
        // The returned Intent must carry a "textDate" string, since split is called on it
        // directly.
        String textDate = data.getExtras().getString("textDate");
        // String.split drops trailing empty strings, so "A,C," splits into ["A", "C"].
        String[] split = textDate.split(",");
        switch (requestCode) {
            case 11:
                tvBrand.setText(textDate);
                // Every entry is unselected first, so afterwards only names in the returned text
                // are selected.
                mSelectAdapter1.clearSelectChanged();
                // Only entries in the grid's shown list can match; options hidden behind "其他"
                // appear in the text but have no grid entry to mark.
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mSelectAdapter1.dataList.size(); j++) {
                        if (split[i].equals(mSelectAdapter1.dataList.get(j).getName())) {
                            mSelectAdapter1.dataList.get(j).setSelcetState(true);
                        } else {
                            // Entries that do not match keep their current state.
                            mSelectAdapter1.dataList.get(j).setSelcetState(mSelectAdapter1.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter1.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 12:
                mSelectAdapter2.clearSelectChanged();
                tvBeed.setText(textDate);
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mSelectAdapter2.dataList.size(); j++) {
                        if (split[i].equals(mSelectAdapter2.dataList.get(j).getName())) {
                            mSelectAdapter2.dataList.get(j).setSelcetState(true);
                        } else {
                            mSelectAdapter2.dataList.get(j).setSelcetState(mSelectAdapter2.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter2.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 13:
                mSelectAdapter3.clearSelectChanged();
                tvLevel.setText(textDate);
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mSelectAdapter3.dataList.size(); j++) {
                        if (split[i].equals(mSelectAdapter3.dataList.get(j).getName())) {
                            mSelectAdapter3.dataList.get(j).setSelcetState(true);
                        } else {
                            mSelectAdapter3.dataList.get(j).setSelcetState(mSelectAdapter3.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter3.notifyDataSetChanged();

                stockConditionJoin();
                break;
            case 14:
                mSelectAdapter4.clearSelectChanged();
                tv_show_thin.setText(textDate);
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mSelectAdapter4.dataList.size(); j++) {
                        if (split[i].equals(mSelectAdapter4.dataList.get(j).getName())) {
                            mSelectAdapter4.dataList.get(j).setSelcetState(true);
                        } else {
                            mSelectAdapter4.dataList.get(j).setSelcetState(mSelectAdapter4.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter4.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 15:
                mSelectAdapter5.clearSelectChanged();
                tv_show_width.setText(textDate);
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mSelectAdapter5.dataList.size(); j++) {
                        if (split[i].equals(mSelectAdapter5.dataList.get(j).getName())) {
                            mSelectAdapter5.dataList.get(j).setSelcetState(true);
                        } else {
                            mSelectAdapter5.dataList.get(j).setSelcetState(mSelectAdapter5.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter5.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 16:
                mSelectAdapter6.clearSelectChanged();
                tv_show_length.setText(textDate);
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mSelectAdapter6.dataList.size(); j++) {
                        if (split[i].equals(mSelectAdapter6.dataList.get(j).getName())) {
                            mSelectAdapter6.dataList.get(j).setSelcetState(true);
                        } else {
                            mSelectAdapter6.dataList.get(j).setSelcetState(mSelectAdapter6.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter6.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 17:
                // The company result also carries "textDateId", which replaces the stored ids; it
                // must be present, as it is split directly.
                textDateId = data.getExtras().getString("textDateId");
                mSelectAdapter7.clearSelectChanged();
                String[] split1 = textDateId.split(",");
                tv_show_mygs.setText(textDate);
                for (int i = 0; i < split1.length; i++) {
                    for (int j = 0; j < mSelectAdapter7.dataList.size(); j++) {
                        // Companies are matched by id from textDateId, not by name as in the other
                        // seven cases.
                        if (split1[i].equals(mSelectAdapter7.dataList.get(j).getId())) {
                            mSelectAdapter7.dataList.get(j).setSelcetState(true);
                        } else {
                            mSelectAdapter7.dataList.get(j).setSelcetState(mSelectAdapter7.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter7.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 18:
                mSelectAdapter8.clearSelectChanged();
                tvStardand.setText(textDate);
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mSelectAdapter8.dataList.size(); j++) {
                        if (split[i].equals(mSelectAdapter8.dataList.get(j).getName())) {
                            mSelectAdapter8.dataList.get(j).setSelcetState(true);
                        } else {
                            mSelectAdapter8.dataList.get(j).setSelcetState(mSelectAdapter8.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter8.notifyDataSetChanged();
                stockConditionJoin();
                break;
        }
    }

    /**
     * Shows the popup under v with the given offsets; on API 24 and later its height is first set
     * to the screen height minus v's bottom edge.
     */
    private void showBelow(final PopupWindow window1, View v, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            // Uses v's bottom in screen coordinates; with a 1920-pixel-high display and a bar
            // ending at 300 the popup gets 1620 pixels.
            int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            window1.setHeight(h);
            window1.showAsDropDown(v, xoff, yoff);
        } else {
            window1.showAsDropDown(v, xoff, yoff);
        }
    }


    /**
     * Created on the first showPopupWindow call and reused afterwards; null before that.
     */
    PopupWindow mPopup;


    /**
     * Returns n distinct values drawn from Min to Max inclusive in random order, or null when the
     * range has fewer than n values. For example getRandoms(1, 5, 3) can return {4, 1, 5}.
     */
    public int[] getRandoms(int Min, int Max, int n) {
        int[] Result = new int[n];
        List<Integer> list = new ArrayList<Integer>();
        // The range holds Max - Min + 1 values; asking for 6 from 1..5 returns null.
        if (n > Max - Min + 1) {
            return null;
        } else {
            for (int i = Min; i <= Max; i++) {
                list.add(i);
            }
            for (int i = 0; i < n; i++) {
                // Picks a random index into the values not yet taken.
                int num = getRandom(0, list.size() - 1);
                Result[i] = list.get(num);
                // Removing by int index takes the value out of the pool, so no value can be drawn
                // twice.
                list.remove(num);
            }
            return Result;
        }
    }

    /**
     * Returns a value from Min to Max, both included, with a new Random on each call.
     */
    public int getRandom(int Min, int Max) {
        int Result = 0;
        Random rd = new Random();
        // nextInt(bound) gives 0 to bound - 1, so getRandom(0, 4) calls nextInt(5) and yields 0 to
        // 4.
        Result = rd.nextInt(Max - Min + 1) + Min;
        return Result;
    }

    /**
     * Sends the popup's eight current texts as the condition of a stockConditionJoin request so
     * the server can report which options are chosen; it does not touch the stock list or the
     * page.
     */
    private void stockConditionJoin() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        banhao = mEtBaoh.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        // The texts are cut the same way as in sendRequest, dropping the trailing comma from each
        // non-empty one.
        if (null != tvBrand) {
            map.put("brand", TextUtils.isEmpty(tvBrand.getText().toString().trim()) ? "" : tvBrand.getText().toString().trim().substring(0, tvBrand.getText().toString().trim().length() - 1));
            map.put("breed", TextUtils.isEmpty(tvBeed.getText().toString().trim()) ? "" : tvBeed.getText().toString().trim().substring(0, tvBeed.getText().toString().trim().length() - 1));
            map.put("level", TextUtils.isEmpty(tvLevel.getText().toString().trim()) ? "" : tvLevel.getText().toString().trim().substring(0, tvLevel.getText().toString().trim().length() - 1));
            map.put("thickness", TextUtils.isEmpty(tv_show_thin.getText().toString().trim()) ? "" : tv_show_thin.getText().toString().trim().substring(0, tv_show_thin.getText().toString().trim().length() - 1));
            map.put("width", TextUtils.isEmpty(tv_show_width.getText().toString().trim()) ? "" : tv_show_width.getText().toString().trim().substring(0, tv_show_width.getText().toString().trim().length() - 1));
            map.put("length", TextUtils.isEmpty(tv_show_length.getText().toString().trim()) ? "" : tv_show_length.getText().toString().trim().substring(0, tv_show_length.getText().toString().trim().length() - 1));
            // Unlike sendRequest, companyKz here comes from the shown company names in
            // tv_show_mygs, not from textDateId.
            map.put("companyKz", TextUtils.isEmpty(tv_show_mygs.getText().toString().trim()) ? "" : tv_show_mygs.getText().toString().trim().substring(0, tv_show_mygs.getText().toString().trim().length() - 1));
            map.put("standard", TextUtils.isEmpty(tvStardand.getText().toString().trim()) ? "" : tvStardand.getText().toString().trim().substring(0, tvStardand.getText().toString().trim().length() - 1));
            requestParams.put("condition", mGson.toJson(map));
        } else {
            // Reached only if the popup views do not exist yet; an empty condition is sent then.
            requestParams.put("condition", "");
        }

        // The response is handled in requestCallBack under stockConditionJoin.
        sendRequest(client.stockConditionJoin(requestParams), RequestType.stockConditionJoin);
    }

}
