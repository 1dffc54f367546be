/*
 * Shows a paged stock list from the server, filtered by a package number typed in the toolbar and
 * by multi-choice conditions picked in a full-screen popup. The popup is built on the first filter
 * tap, which also fetches the condition lists. Each category grid shows its first three options
 * plus a fourth "其他" entry that opens SelectListActivity with the full list. Selections live as
 * comma-terminated text in the popup's TextViews, with companyKz ids also kept in textDateId.
 * Every toggle re-queries the conditions through stockConditionJoin, whose reply re-marks and
 * redisplays them; sendRequest turns the texts into the JSON condition of the stock query, and
 * requestCallBack routes each reply by its RequestType.
 */
package com.calrira.app.zhonglin.home;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.calrira.app.zhonglin.adapter.KcChangeAdapter;
import com.calrira.app.zhonglin.adapter.SelectAdapter;
import com.calrira.app.zhonglin.bean.AllSelectInfo;
import com.calrira.app.zhonglin.bean.SelectInfo;
import com.calrira.app.zhonglin.bean.StockBean1;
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
 * mGson, client, mActivity, the two-argument sendRequest and startNextActivityForResult are not
 * declared here and come from BaseAutoActivity. Replies to every request sent here come back in
 * requestCallBack or requestFailed, tagged with the RequestType given at send time.
 */
public class KcListActivity extends BaseAutoActivity {

    @BindView(R.id.btn_left) Button mBtnLeft;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.ll_right)LinearLayout llRight;
    @BindView(R.id.recyclerview) SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;

    /**
     * Filled from the js total of each stock reply; a null total leaves only the label.
     */
    @BindView(R.id.tv_js) TextView tvJs;
    /**
     * Filled from the fs total of each stock reply in the same way as tvJs.
     */
    @BindView(R.id.tv_fs) TextView tvFs;
    /**
     * Read and trimmed on every stock request and sent as parcelnum; an empty field sends an empty
     * parcelnum.
     */
    @BindView(R.id.et_ordernumber) EditText mEtBaoh;
    @BindView(R.id.image_filter) ImageView imageFilter;
    /**
     * Anchor for the popup; from API 24 its bottom edge on screen also decides the popup height in
     * showBelow.
     */
    @BindView(R.id.layout_top) LinearLayout llTopbar; //toolBar
    /**
     * Made visible by a search tap and by any stock request sent after the popup exists.
     */
    @BindView(R.id.layout_bottom) LinearLayout mLayoutBottom;

    //规格条件选择弹框

    PopupWindow mPopup;
    EditText mhdAtart ,mhdEnd ,mKdStart, mKdEnd ,mCdStart ,mCdEnd;
    /**
     * Each of these holds the selected names of one category as comma-terminated text, for example
     * "A,B,". They stay null until showPopupWindow first runs, and sendRequest and
     * stockConditionJoin test tvBrand to tell whether the popup exists yet.
     */
    TextView tvBrand ,tvBeed ,tvLevel ,tv_show_thin ,tv_show_width ,tv_show_length ,tv_show_mygs ,tvStardand;

    /**
     * One adapter per category, in the order brand, breed, level, thickness, width, length,
     * companyKz, standard; the same order maps to request codes 11 to 18 in onActivityResult.
     */
    private SelectAdapter mSelectAdapter1;
    private SelectAdapter mSelectAdapter2;
    private SelectAdapter mSelectAdapter3;
    private SelectAdapter mSelectAdapter4;
    private SelectAdapter mSelectAdapter5;
    private SelectAdapter mSelectAdapter6;
    private SelectAdapter mSelectAdapter7;
    private SelectAdapter mSelectAdapter8;

    /**
     * Grids for the eight adapters, looked up from the popup layout when it is first built.
     */
    RecyclerView mSelectRecyclerView1;
    RecyclerView mSelectRecyclerView2;
    RecyclerView mSelectRecyclerView3;
    RecyclerView mSelectRecyclerView4;
    RecyclerView mSelectRecyclerView5;
    RecyclerView mSelectRecyclerView6;
    RecyclerView mSelectRecyclerView7;
    RecyclerView mSelectRecyclerView8;


    //条件选择弹框
    AllSelectInfo datas;
    /**
     * Second parse of the same condition reply. Gson builds List fields as ArrayList, and adding
     * "其他" through a subList view inserts it into datas' own list at index 3. datasInfo is never
     * edited that way, so its lists are the full ones sent to SelectListActivity.
     */
    AllSelectInfo datasInfo;
    /**
     * Lists handed to the grids: the first three items plus "其他" when a category has four or more,
     * otherwise the category list itself.
     */
    List<SelectInfo> brand;
    List<SelectInfo> breed;
    List<SelectInfo> level;
    List<SelectInfo> therss;
    List<SelectInfo> width;
    List<SelectInfo> length;
    List<SelectInfo> mygs;
    List<SelectInfo> standardList;// 执行标准


    /**
     * 1-based page sent as pageIndex. It is raised before each load-more request and rolled back
     * when that page comes back empty or fails, so the next load asks for the same page again.
     */
    int currentPage = 1;

    /**
     * Comma-terminated ids of the selected companyKz items, such as "7,9,". sendRequest sends this
     * id list as companyKz, while tv_show_mygs holds the matching names.
     */
    private String textDateId = "";
    /**
     * Last package number read from mEtBaoh, refreshed by each stock or join request.
     */
    private String banhao = "";
    private int clicFlag = 0;


    /**
     * Stock list adapter. Its dataList rows are string maps taken from each stock reply.
     */
    KcChangeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kc_list);

        // Binding has to come first, because the listener and list setup below use the bound
        // views.
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("KcListActivity", this);
        // Pull-to-refresh goes through mRefreshListener, which repeats the steps of onRefresh and
        // then stops the spinner.
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();
        // The first page loads at once. The popup is not built yet, so the condition carries only
        // parcelnum.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void configActionBar() {
        // Fills the shared toolbar views: title, back arrow and the filter area on the right.
        title.setText("库存查询");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back,R.id.ll_right,R.id.ll_search})
    void onclick(View view){
        // ButterKnife routes three toolbar areas here. Back closes the screen, filter opens the
        // popup and search re-runs the stock query from page 1.
        switch (view.getId()){
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right: //筛选
                // The icon is switched back by poponDismissListener when the popup closes,
                // whatever closed it.
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow();
                break;
            case R.id.ll_search://查询
                // The search keeps any popup selections, because sendRequest reads them from the
                // popup views when they exist.
                mLayoutBottom.setVisibility(View.VISIBLE);
                onRefresh();
                break;
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Map<String, String> item = adapter.dataList.get(position);
            }
        });
        // Uses the swipe library's built-in load-more footer; reaching it fires mLoadMoreListener,
        // which asks for the next page.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        // The list adapter is created after the item-click listener is registered; the listener
        // reads it only when a row is clicked.
        adapter = new KcChangeAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新并置空数据
     */
    private void onRefresh() {
        // Same three steps as pull-to-refresh and the popup's query button: reset the adapter with
        // null, go back to page 1, then send.
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Same reset as onRefresh: the adapter gets null and the page returns to 1 before the
            // request.
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            // The spinner stops right after the request is sent, not when the reply arrives.
            mRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * 上拉加载
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {   //更多，下一页
            // The page is raised before sending. requestCallBack steps it back if this page is
            // empty, and requestFailed steps it back if the call fails.
            currentPage++;
            sendRequest();
        }
    };

    /**
     * 请求数据
     */
    private void sendRequest() {
        //公共参数
        Map<String, String> params = new HashMap<>();
        // userId comes from the logged-in user held by MyApplication; every request in this screen
        // sends it.
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        //特殊参数，以 JSON 传入
        banhao = mEtBaoh.getText().toString().trim();
        Map<String,String> map = new HashMap<>();
        map.put("parcelnum",banhao);
        // tvBrand is null until the popup is first shown. Before that, only parcelnum goes into
        // the condition and the bottom layout is left as it is.
        if(tvBrand != null){
            // Each display text ends with a comma, so the last character is cut off. For example
            // "A,B," is sent as "A,B", and an empty text is sent as "".
            map.put("brand",TextUtils.isEmpty(tvBrand.getText().toString().trim()) ? "" : tvBrand.getText().toString().trim().substring(0,tvBrand.getText().toString().trim().length()-1));
            map.put("breed",TextUtils.isEmpty(tvBeed.getText().toString().trim()) ? "" : tvBeed.getText().toString().trim().substring(0,tvBeed.getText().toString().trim().length()-1));
            map.put("level",TextUtils.isEmpty(tvLevel.getText().toString().trim()) ? "" : tvLevel.getText().toString().trim().substring(0,tvLevel.getText().toString().trim().length()-1));
            map.put("thickness",TextUtils.isEmpty(tv_show_thin.getText().toString().trim()) ? "" : tv_show_thin.getText().toString().trim().substring(0,tv_show_thin.getText().toString().trim().length()-1));
            map.put("width",TextUtils.isEmpty(tv_show_width.getText().toString().trim()) ? "" : tv_show_width.getText().toString().trim().substring(0,tv_show_width.getText().toString().trim().length()-1));
            map.put("length",TextUtils.isEmpty(tv_show_length.getText().toString().trim()) ? "" : tv_show_length.getText().toString().trim().substring(0,tv_show_length.getText().toString().trim().length()-1));
            // companyKz is sent as ids from textDateId, not the names shown in tv_show_mygs;
            // "7,9," becomes "7,9".
            map.put("companyKz",TextUtils.isEmpty(textDateId) ? "" : textDateId.substring(0,textDateId.length()-1));
            map.put("standard",TextUtils.isEmpty(tvStardand.getText().toString().trim()) ? "" : tvStardand.getText().toString().trim().substring(0,tvStardand.getText().toString().trim().length()-1));
            mLayoutBottom.setVisibility(View.VISIBLE);
        }
        // The condition map travels as one JSON string alongside the plain parameters.
        params.put("condition", mGson.toJson(map));
        // A fixed page size of 20 rows; pageIndex is the 1-based currentPage.
        params.put("pageSize", "20");
        params.put("pageIndex", currentPage + "");
            /* 发送请求 */
        sendRequest(client.stock(params), RequestType.stock);
    }


    //筛选条件
    private void selectRequest(){
        //公共参数
        Map<String, String> params = new HashMap<>();
        // Asks for the full condition lists with only userId. The reply arrives as stockCondition
        // and clears every selection. This runs when the popup is first built and when its reset
        // button is tapped.
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
            /* 发送请求 */
        sendRequest(client.stockCondition(params), RequestType.stockCondition);
    }



    @Override
    public void requestCallBack(final String respone, RequestType type) {
        // Three reply kinds are handled: stock rows, fresh condition lists, and condition lists
        // with the current selections marked. Any other RequestType is ignored here.
        switch (type) {
            case stock: //此时加载更多数据，即下一页数据

                // stockList holds rows as string maps; js and fs are the totals shown at the
                // bottom.
                StockBean1 bean = mGson.fromJson(respone, StockBean1.class);
                List<Map<String, String>> list = bean.getStockList();

                adapter.notifyDataSetChanged(list);
                // A null or empty page counts as empty. The page number then steps back, but not
                // below 1, so the next load-more asks for it again. For example, if page 3 is
                // empty, currentPage goes from 3 to 2 and the next scroll requests 3.
                boolean isEmpty = list == null || list.size() == 0;
                // The first argument tells the footer whether this page was empty; the second is
                // passed as true every time.
                recyclerView.loadMoreFinish(isEmpty, true);
                if (isEmpty) {
                    currentPage--;
                    if (currentPage < 1) { currentPage = 1; }
                }

                //显示件数和方数
                tvJs.setText("件数："+ (bean.getJs() == null ? "" : bean.getJs()));
                tvFs.setText("方数："+ (bean.getFs() == null ? "" : bean.getFs()));
                break;
            case stockCondition:
                //展示条件、筛选条件
                datas = mGson.fromJson(respone, new TypeToken<AllSelectInfo>(){}.getType());
                datasInfo = mGson.fromJson(respone, new TypeToken<AllSelectInfo>(){}.getType());
                // Each grid is emptied before it gets its rebuilt list below.
                mSelectAdapter1.notifyDataSetChanged(null);
                mSelectAdapter2.notifyDataSetChanged(null);
                mSelectAdapter3.notifyDataSetChanged(null);
                mSelectAdapter4.notifyDataSetChanged(null);
                mSelectAdapter5.notifyDataSetChanged(null);
                mSelectAdapter6.notifyDataSetChanged(null);
                mSelectAdapter7.notifyDataSetChanged(null);
                mSelectAdapter8.notifyDataSetChanged(null);
                //新增选项弹框数据
                if(datas.getBrand().size()>=4){
                    brand = datas.getBrand().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    brand.add(info);
                } else {
                    brand = datas.getBrand();
                }
                mSelectAdapter1.notifyDataSetChanged(brand);

                if(datas.getBreed().size()>=4){
                    breed = datas.getBreed().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    breed.add(info);
                }else{
                    breed = datas.getBreed();
                }
                mSelectAdapter2.notifyDataSetChanged(breed);

                if(datas.getLevel().size()>=4){
                    level = datas.getLevel().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    level.add(info);
                }else{
                    level = datas.getLevel();
                }
                mSelectAdapter3.notifyDataSetChanged(level);

                if(datas.getThickness().size()>=4){
                    therss = datas.getThickness().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    therss.add(info);
                }else{
                    therss = datas.getThickness();
                }
                mSelectAdapter4.notifyDataSetChanged(therss);

                if(datas.getWidth().size()>=4){
                    width = datas.getWidth().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    width.add(info);
                }else{
                    width = datas.getWidth();
                }
                mSelectAdapter5.notifyDataSetChanged(width);

                if(datas.getLength().size()>=4){
                    length = datas.getLength().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    length.add(info);
                }else{
                    length = datas.getLength();
                }
                mSelectAdapter6.notifyDataSetChanged(length);

                // companyKz gets the same three-plus-"其他" treatment as the other categories.
                if(datas.getCompanyKz().size()>=4){
                    mygs = datas.getCompanyKz().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    mygs.add(info);
                }else{
                    mygs = datas.getCompanyKz();
                }
                mSelectAdapter7.notifyDataSetChanged(mygs);
                if(datas.getStandard().size()>=4){
                    standardList = datas.getStandard().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    standardList.add(info);
                }else{
                    standardList = datas.getStandard();
                }
                mSelectAdapter8.notifyDataSetChanged(standardList);
                //清空所有显示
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
            case stockConditionJoin:
                //展示条件、筛选条件
                datas = mGson.fromJson(respone, new TypeToken<AllSelectInfo>(){}.getType());
                datasInfo = mGson.fromJson(respone, new TypeToken<AllSelectInfo>(){}.getType());
                //清空展示条件
                brandName="";
                breedName="";
                lengthName="";
                levelName="";
                kzGsName="";
                textDateId="";
                thinName="";
                widthName="";
                stardandName= "";
                mSelectAdapter1.notifyDataSetChanged(null);
                mSelectAdapter2.notifyDataSetChanged(null);
                mSelectAdapter3.notifyDataSetChanged(null);
                mSelectAdapter4.notifyDataSetChanged(null);
                mSelectAdapter5.notifyDataSetChanged(null);
                mSelectAdapter6.notifyDataSetChanged(null);
                mSelectAdapter7.notifyDataSetChanged(null);
                mSelectAdapter8.notifyDataSetChanged(null);
                //新增选项弹框数据
                if(datas.getBrand().size()>=4){
                    brand = datas.getBrand().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    brand.add(info);
                }else{
                    brand = datas.getBrand();
                }
                // Scans the whole category list, not just the three shown. Each item with index
                // "1" adds "name,", so marked items A and C give "A,C,". The added "其他" item never
                // had its index set here.
                for(int i = 0 ; i<datas.getBrand().size() ; i++){
                    if(!TextUtils.isEmpty(datas.getBrand().get(i).getIndex())){
                        if("1".equals(datas.getBrand().get(i).getIndex())){
                            brandName += datas.getBrand().get(i).getName()+",";
                        }
                    }
                }
                mSelectAdapter1.notifyDataSetChanged(brand);

                if(datas.getBreed().size()>=4){
                    breed = datas.getBreed().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    breed.add(info);
                }else{
                    breed = datas.getBreed();
                }
                for(int i = 0 ; i<datas.getBreed().size() ; i++){
                    if(!TextUtils.isEmpty(datas.getBreed().get(i).getIndex())){
                        if("1".equals(datas.getBreed().get(i).getIndex())){
                            breedName += datas.getBreed().get(i).getName()+",";
                        }
                    }
                }
                mSelectAdapter2.notifyDataSetChanged(breed);

                if(datas.getLevel().size()>=4){
                    level = datas.getLevel().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    level.add(info);
                }else{
                    level = datas.getLevel();
                }
                for(int i = 0 ; i<datas.getLevel().size() ; i++){
                    if(!TextUtils.isEmpty(datas.getLevel().get(i).getIndex())){
                        if("1".equals(datas.getLevel().get(i).getIndex())){
                            levelName += datas.getLevel().get(i).getName()+",";
                        }
                    }
                }
                mSelectAdapter3.notifyDataSetChanged(level);

                if(datas.getThickness().size()>=4){
                    therss = datas.getThickness().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    therss.add(info);
                }else{
                    therss = datas.getThickness();
                }
                for(int i = 0 ; i<datas.getThickness().size() ; i++){
                    if(!TextUtils.isEmpty(datas.getThickness().get(i).getIndex())){
                        if("1".equals(datas.getThickness().get(i).getIndex())){
                            thinName += datas.getThickness().get(i).getName()+",";
                        }
                    }
                }
                mSelectAdapter4.notifyDataSetChanged(therss);

                if(datas.getWidth().size()>=4){
                    width = datas.getWidth().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    width.add(info);
                }else{
                    width = datas.getWidth();
                }
                for(int i = 0 ; i<datas.getWidth().size() ; i++){
                    if(!TextUtils.isEmpty(datas.getWidth().get(i).getIndex())){
                        if("1".equals(datas.getWidth().get(i).getIndex())){
                            widthName += datas.getWidth().get(i).getName()+",";
                        }
                    }
                }
                mSelectAdapter5.notifyDataSetChanged(width);

                if(datas.getLength().size()>=4){
                    length = datas.getLength().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    length.add(info);
                }else{
                    length = datas.getLength();
                }
                for(int i = 0 ; i<datas.getLength().size() ; i++){
                    if(!TextUtils.isEmpty(datas.getLength().get(i).getIndex())){
                        if("1".equals(datas.getLength().get(i).getIndex())){
                            lengthName += datas.getLength().get(i).getName()+",";
                        }
                    }
                }
                mSelectAdapter6.notifyDataSetChanged(length);

                if(datas.getCompanyKz().size()>=4){
                    mygs = datas.getCompanyKz().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    mygs.add(info);
                }else{
                    mygs = datas.getCompanyKz();
                }
                // For companyKz the ids are gathered as well, so textDateId again matches the
                // marked items; ids 7 and 9 give "7,9,".
                for(int i = 0 ; i<datas.getCompanyKz().size() ; i++){
                    if(!TextUtils.isEmpty(datas.getCompanyKz().get(i).getIndex())){
                        if("1".equals(datas.getCompanyKz().get(i).getIndex())){
                            kzGsName += datas.getCompanyKz().get(i).getName()+",";
                            textDateId += datas.getCompanyKz().get(i).getId()+",";
                        }
                    }
                }
                mSelectAdapter7.notifyDataSetChanged(mygs);

                if(datas.getStandard().size()>=4){
                    standardList = datas.getStandard().subList(0, 3);
                    SelectInfo info = new SelectInfo();
                    info.setSelcetState(false);
                    info.setName("其他");
                    standardList.add(info);
                }else{
                    standardList = datas.getStandard();
                }
                for(int i = 0 ;i<datas.getStandard().size() ; i++){
                    if(!TextUtils.isEmpty(datas.getStandard().get(i).getIndex())){
                        if("1".equals(datas.getStandard().get(i).getIndex())){
                            stardandName+= datas.getStandard().get(i).getName()+",";

                        }
                    }
                }
                mSelectAdapter8.notifyDataSetChanged(standardList);
                //对应的 显示的值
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

    @Override
    public void requestFailed(String respone, RequestType type) {
        // Only stock failures are handled. A failed load-more page is rolled back so it is
        // requested again, and the footer is told the page was not empty; failed condition
        // requests change nothing.
        if (type == RequestType.stock) {
            if (currentPage > 1) { currentPage--; }
            recyclerView.loadMoreFinish(false, true);
        }
    }


    protected void showPopupWindow() {
        // The popup is built once and then reused. Later calls only show it again, and its views
        // keep their selections between openings.
        if (mPopup == null) {
            // 一个自定义的布局，作为显示的内容
            View contentView = LayoutInflater.from(getApplication())
                    .inflate(R.layout.popupwindow_condition_kc, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(contentView);
            // The popup fills the window. From API 24, showBelow replaces the height with the
            // space below the toolbar.
            mPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout mainLayout = contentView.findViewById(R.id.ll_main);
            mSelectRecyclerView1 = (RecyclerView) contentView.findViewById(R.id.recycler_view_brand);
            mSelectRecyclerView2 = (RecyclerView) contentView.findViewById(R.id.recycler_view_varieties);
            mSelectRecyclerView3 = (RecyclerView) contentView.findViewById(R.id.recycler_view_grade);
            mSelectRecyclerView4 = (RecyclerView) contentView.findViewById(R.id.recycler_view_thickness);
            mSelectRecyclerView5 = (RecyclerView) contentView.findViewById(R.id.recycler_view_width);
            mSelectRecyclerView6 = (RecyclerView) contentView.findViewById(R.id.recycler_view_length);
            mSelectRecyclerView7 = (RecyclerView) contentView.findViewById(R.id.recycler_view_mygs);
            mSelectRecyclerView8 = (RecyclerView) contentView.findViewById(R.id.recycler_view_stardand); //执行标准
            mSelectRecyclerView1.setNestedScrollingEnabled(false);
            mSelectRecyclerView2.setNestedScrollingEnabled(false);
            mSelectRecyclerView3.setNestedScrollingEnabled(false);
            mSelectRecyclerView4.setNestedScrollingEnabled(false);
            mSelectRecyclerView5.setNestedScrollingEnabled(false);
            mSelectRecyclerView6.setNestedScrollingEnabled(false);
            mSelectRecyclerView7.setNestedScrollingEnabled(false);
            mSelectRecyclerView8.setNestedScrollingEnabled(false); //执行标准
            mhdAtart = (EditText) contentView.findViewById(R.id.tv_hd_start);
            mhdEnd = (EditText) contentView.findViewById(R.id.tv_hd_ed);
            mKdEnd = (EditText) contentView.findViewById(R.id.tv_kd_ed);
            mKdStart = (EditText)contentView.findViewById(R.id.tv_kdstart);
            mCdStart = (EditText) contentView.findViewById(R.id.tv_cd_start);
            mCdEnd = (EditText) contentView.findViewById(R.id.tv_cd_ed);
            //展示条件
            tvBrand = (TextView) contentView.findViewById(R.id.tv_show_brand);
            tvBeed = (TextView)contentView.findViewById(R.id.tv_show_kind);
            tvLevel = (TextView) contentView.findViewById(R.id.tv_show_level);
            tv_show_thin = (TextView)contentView.findViewById(R.id.tv_show_thin);
            tv_show_width = (TextView) contentView.findViewById(R.id.tv_show_width);
            tv_show_length = (TextView) contentView.findViewById(R.id.tv_show_length);
            tv_show_mygs = (TextView) contentView.findViewById(R.id.tv_show_mygs);
            tvStardand = (TextView) contentView.findViewById(R.id.tv_show_stardand); //执行标准
            Button chongz = contentView.findViewById(R.id.btn_chongz);
            Button commit = contentView.findViewById(R.id.btn_commit);
            // Creates the adapters and sends selectRequest. It runs after the TextViews above are
            // found, because the condition reply and the click handlers write to them.
            initselectRecyclerView();
            // Reset re-fetches the plain condition lists. That reply clears every selection, but
            // the stock list is not queried again until the next query or search.
            chongz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //重置
                    selectRequest();
                }
            });
            // Query reloads the stock list from page 1 with the current selections and then closes
            // the popup.
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //查询
                    adapter.notifyDataSetChanged(null);
                    currentPage = 1;
                    sendRequest();
                    // Closing the popup fires poponDismissListener, which restores the window
                    // alpha and the filter icon.
                    mPopup.dismiss();
                }
            });

            // 控制键盘是否可以获得焦点
            mPopup.setFocusable(true);
            // 设置外部可触摸
            mPopup.setOutsideTouchable(true);
            // 设置点击外部范围弹窗隐藏
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setOnDismissListener(new poponDismissListener());

        }

        // From API 24 the popup goes through showBelow, which gives it an explicit height below the
        // toolbar and shows it directly under the toolbar.
        if (Build.VERSION.SDK_INT >= 24) {
            showBelow(mPopup, llTopbar,0,0);
        } else {
            // 相对于目标控件位置
            mPopup.showAsDropDown(llTopbar);
        }
    }


    /**
     * Sets the alpha of the whole activity window through its layout attributes. The dismiss
     * listener calls it with 1.0f, which gives full opacity.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on every dismissal, whether by the query button, a touch outside or back.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 当PopupWindow消失时，恢复其为原来的颜色
            backgroundAlpha(1.0f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }
    }

    /**
     * 其他选项列表
     */
    private void initselectRecyclerView() {
        // Four columns, so the three shown options and "其他" fill one row.
        mSelectRecyclerView1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView1.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView1.setHasFixedSize(true);
        mSelectRecyclerView1.setNestedScrollingEnabled(false);
        mSelectAdapter1 = new SelectAdapter(mActivity);
        mSelectAdapter1.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The bundle for the chooser is built on every click but used only at position 3.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 0);//品牌
                // Passes the datasInfo list, which does not contain the added "其他" item, so the
                // chooser gets the full option list.
                bundle.putSerializable("listDate", (Serializable) datasInfo.getBrand());
                bundle.putString("textDate", tvBrand.getText().toString().trim()); //显示值
                // Position 3 is the "其他" slot when the category has four or more options. The
                // chooser's answer comes back in onActivityResult with request code 11.
                if(position == 3){
                    startNextActivityForResult(bundle, SelectListActivity.class, 11);
                }else{
                    // An item counts as selected if its flag is set or the server marked it with
                    // index "1", and a click on such an item clears it. For example, an item with
                    // index "1" and no flag is switched off, not on; any other item is switched
                    // on.
                    if(mSelectAdapter1.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter1.dataList.get(position).getIndex())){
                        mSelectAdapter1.dataList.get(position).setSelcetState(false);
                    }else{
                        mSelectAdapter1.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter1.notifyDataSetChanged();
                    //对应显示的 值
                    String textDate = tvBrand.getText().toString();
                    if(!TextUtils.isEmpty(textDate) && !(",").equals(textDate.substring(textDate.length()-1,textDate.length()))){
                        textDate = textDate+",";
                    }
                    // Selecting appends "name,", so "A," plus B gives "A,B,".
                    if(mSelectAdapter1.dataList.get(position).isSelcetState()){
                        textDate += mSelectAdapter1.dataList.get(position).getName()+",";
                    }else{
                        // The last option is removed with its trailing comma, like the others.
                        // For example, removing "C" from "A,C," leaves "A,".
                        if(position == mSelectAdapter1.dataList.size()-1){
                            textDate = textDate.replace(mSelectAdapter1.dataList.get(position).getName()+",","");
                        }else{
                            // Other positions use the same removal: "A,B," without A leaves "B,".
                            textDate = textDate.replace(mSelectAdapter1.dataList.get(position).getName()+",","");
                        }
                    }
                    // The edited text is shown at once, then stockConditionJoin asks the server to
                    // re-mark the lists. Its reply rebuilds this text from the items with index
                    // "1".
                    tvBrand.setText(textDate);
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
                bundle.putInt("flag", 1); //树种
                bundle.putSerializable("listDate", (Serializable) datasInfo.getBreed());
                bundle.putString("textDate", tvBeed.getText().toString().trim()); //显示值
                if(position == 3){
                    // The full breed list is opened with request code 12; other positions toggle
                    // in place exactly as in the brand grid.
                    startNextActivityForResult(bundle, SelectListActivity.class, 12);
                }else{
                    if(mSelectAdapter2.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter2.dataList.get(position).getIndex())){
                        mSelectAdapter2.dataList.get(position).setSelcetState(false);
                    }else{
                        mSelectAdapter2.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter2.notifyDataSetChanged();
                    //对应的值
                    String textDate = tvBeed.getText().toString();
                    if(!TextUtils.isEmpty(textDate) && !(",").equals(textDate.substring(textDate.length()-1,textDate.length()))){
                        textDate = textDate+",";
                    }
                    if(mSelectAdapter2.dataList.get(position).isSelcetState()){
                        textDate += mSelectAdapter2.dataList.get(position).getName()+",";
                    }else{
                        // Both branches remove "name," the same way: "A,B," without B leaves "A,".
                        if(position == mSelectAdapter2.dataList.size()-1){
                            textDate = textDate.replace(mSelectAdapter2.dataList.get(position).getName()+",","");
                        }else{
                            textDate = textDate.replace(mSelectAdapter2.dataList.get(position).getName()+",","");
                        }
                    }
                    tvBeed.setText(textDate);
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
                bundle.putInt("flag",2); //等级
                bundle.putSerializable("listDate",(Serializable) datasInfo.getLevel());
                bundle.putString("textDate", tvLevel.getText().toString().trim()); //显示值
                if(position == 3){
                    // The full level list is opened with request code 13.
                    startNextActivityForResult(bundle,SelectListActivity.class,13);
                }else{
                    if(mSelectAdapter3.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter3.dataList.get(position).getIndex())){
                        mSelectAdapter3.dataList.get(position).setSelcetState(false);
                    }else{
                        mSelectAdapter3.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter3.notifyDataSetChanged();
                    //对应的值
                    String textDate  = tvLevel.getText().toString();
                    if(!TextUtils.isEmpty(textDate) && !(",").equals(textDate.substring(textDate.length()-1,textDate.length()))){
                        textDate = textDate+",";
                    }
                    if(mSelectAdapter3.dataList.get(position).isSelcetState()){
                        textDate += mSelectAdapter3.dataList.get(position).getName()+",";
                    }else{
                        if(position == mSelectAdapter3.dataList.size()-1){
                            textDate = textDate.replace(mSelectAdapter3.dataList.get(position).getName()+",","");
                        }else{
                            textDate = textDate.replace(mSelectAdapter3.dataList.get(position).getName()+",","");
                        }
                    }
                    // Shown at once, then overwritten by the names the stockConditionJoin reply
                    // marks.
                    tvLevel.setText(textDate);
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
                // Flag 4 for this grid; the handlers here use 0, 1, 2, then 4 to 8.
                bundle.putInt("flag",4); //厚度
                bundle.putSerializable("listDate",(Serializable) datasInfo.getThickness());
                bundle.putString("textDate", tv_show_thin.getText().toString().trim()); //显示值
                if(position == 3){
                    // The full thickness list is opened with request code 14.
                    startNextActivityForResult(bundle,SelectListActivity.class,14);
                }else{
                    if(mSelectAdapter4.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter4.dataList.get(position).getIndex())){
                        mSelectAdapter4.dataList.get(position).setSelcetState(false);
                    }else{
                        mSelectAdapter4.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter4.notifyDataSetChanged();
                    //对应的值
                    String textDate  = tv_show_thin.getText().toString();
                    if(!TextUtils.isEmpty(textDate) && !(",").equals(textDate.substring(textDate.length()-1,textDate.length()))){
                        textDate = textDate+",";
                    }
                    if(mSelectAdapter4.dataList.get(position).isSelcetState()){
                        textDate += mSelectAdapter4.dataList.get(position).getName()+",";
                    }else{
                        if(position == mSelectAdapter4.dataList.size()-1){
                            textDate = textDate.replace(mSelectAdapter4.dataList.get(position).getName()+",","");
                        }else{
                            textDate = textDate.replace(mSelectAdapter4.dataList.get(position).getName()+",","");
                        }
                    }
                    tv_show_thin.setText(textDate);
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
                bundle.putInt("flag",5); //宽度
                bundle.putSerializable("listDate",(Serializable) datasInfo.getWidth());
                bundle.putString("textDate", tv_show_width.getText().toString().trim()); //显示值
                if(position == 3){
                    // The full width list is opened with request code 15.
                    startNextActivityForResult(bundle,SelectListActivity.class,15);
                }else{
                    if(mSelectAdapter5.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter5.dataList.get(position).getIndex())){
                        mSelectAdapter5.dataList.get(position).setSelcetState(false);
                    }else{
                        mSelectAdapter5.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter5.notifyDataSetChanged();
                    //对应的值
                    String textDate  = tv_show_width.getText().toString();
                    if(!TextUtils.isEmpty(textDate) && !(",").equals(textDate.substring(textDate.length()-1,textDate.length()))){
                        textDate = textDate+",";
                    }
                    if(mSelectAdapter5.dataList.get(position).isSelcetState()){
                        textDate += mSelectAdapter5.dataList.get(position).getName()+",";
                    }else{
                        if(position == mSelectAdapter5.dataList.size()-1){
                            textDate = textDate.replace(mSelectAdapter5.dataList.get(position).getName()+",","");
                        }else{
                            textDate = textDate.replace(mSelectAdapter5.dataList.get(position).getName()+",","");
                        }
                    }
                    tv_show_width.setText(textDate);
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
                bundle.putInt("flag",6); //长度
                bundle.putSerializable("listDate",(Serializable) datasInfo.getLength());
                bundle.putString("textDate", tv_show_length.getText().toString().trim()); //显示值
                if(position == 3){
                    // The full length list is opened with request code 16.
                    startNextActivityForResult(bundle,SelectListActivity.class,16);
                }else{
                    if(mSelectAdapter6.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter6.dataList.get(position).getIndex())){
                        mSelectAdapter6.dataList.get(position).setSelcetState(false);
                    }else{
                        mSelectAdapter6.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter6.notifyDataSetChanged();
                    //对应的值
                    String textDate  = tv_show_length.getText().toString();
                    if(!TextUtils.isEmpty(textDate) && !(",").equals(textDate.substring(textDate.length()-1,textDate.length()))){
                        textDate = textDate+",";
                    }
                    if(mSelectAdapter6.dataList.get(position).isSelcetState()){
                        textDate += mSelectAdapter6.dataList.get(position).getName()+",";
                    }else{
                        if(position == mSelectAdapter6.dataList.size()-1){
                            textDate = textDate.replace(mSelectAdapter6.dataList.get(position).getName()+",","");
                        }else{
                            textDate = textDate.replace(mSelectAdapter6.dataList.get(position).getName()+",","");
                        }
                    }
                    tv_show_length.setText(textDate);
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
                bundle.putInt("flag",7);
                bundle.putSerializable("listDate",(Serializable) datasInfo.getCompanyKz());
                bundle.putString("textDate", tv_show_mygs.getText().toString().trim()); //显示值
                if(position == 3){
                    // The full companyKz list is opened with request code 17; its answer also
                    // carries ids.
                    startNextActivityForResult(bundle,SelectListActivity.class,17);
                }else{
                    if(mSelectAdapter7.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter7.dataList.get(position).getIndex())){
                        mSelectAdapter7.dataList.get(position).setSelcetState(false);
                    }else{
                        mSelectAdapter7.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter7.notifyDataSetChanged();
                    //对应的值
                    String textDate  = tv_show_mygs.getText().toString();
                    if(!TextUtils.isEmpty(textDate) && !(",").equals(textDate.substring(textDate.length()-1,textDate.length()))){
                        textDate = textDate+",";
                    }
                    // textDateId is edited in step with the names: first made comma-terminated,
                    // then "id," is added or removed. For example "7," plus id 9 gives "7,9,", and
                    // removing 7 leaves "9,".
                    if(!TextUtils.isEmpty(textDateId) && !(",").equals(textDateId.substring(textDateId.length()-1,textDateId.length()))){
                        textDateId = textDateId+",";
                    }
                    if(mSelectAdapter7.dataList.get(position).isSelcetState()){
                        textDate += mSelectAdapter7.dataList.get(position).getName()+",";
                        textDateId += mSelectAdapter7.dataList.get(position).getId()+",";
                    }else{
                        if(position == mSelectAdapter7.dataList.size()-1){
                            textDate = textDate.replace(mSelectAdapter7.dataList.get(position).getName()+",","");
                            textDateId= textDateId.replace(mSelectAdapter7.dataList.get(position).getId()+",","");
                        }else{
                            textDate = textDate.replace(mSelectAdapter7.dataList.get(position).getName()+",","");
                            textDateId= textDateId.replace(mSelectAdapter7.dataList.get(position).getId()+",","");
                        }
                    }
                    tv_show_mygs.setText(textDate);
                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView7.setAdapter(mSelectAdapter7);
        //执行标准
        mSelectRecyclerView8.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSelectRecyclerView8.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mSelectRecyclerView8.setHasFixedSize(true);
        mSelectRecyclerView8.setNestedScrollingEnabled(false);

        mSelectAdapter8 = new SelectAdapter(mActivity);
        mSelectAdapter8.setItemClickListener(new SelectAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag",8); //执行标准
                bundle.putSerializable("listDate",(Serializable) datasInfo.getStandard());
                bundle.putString("textDate", tvStardand.getText().toString().trim()); //显示值
                if(position == 3){
                    // The full standard list is opened with request code 18.
                    startNextActivityForResult(bundle,SelectListActivity.class,18);
                }else{
                    if(mSelectAdapter8.dataList.get(position).isSelcetState() || "1".equals(mSelectAdapter8.dataList.get(position).getIndex())){
                        mSelectAdapter8.dataList.get(position).setSelcetState(false);
                    }else{
                        mSelectAdapter8.dataList.get(position).setSelcetState(true);
                    }
                    mSelectAdapter8.notifyDataSetChanged();
                    //对应的 显示的值
                    String textDate = tvStardand.getText().toString();
                    if(!TextUtils.isEmpty(textDate) && !(",").equals(textDate.substring(textDate.length()-1,textDate.length()))){
                        textDate = textDate+",";
                    }
                    if(mSelectAdapter8.dataList.get(position).isSelcetState()){
                        textDate += mSelectAdapter8.dataList.get(position).getName()+",";
                    }else{
                        // Deselecting removes "name," wherever the item sits: "A,B," without B
                        // leaves "A,".
                        textDate = textDate.replace(mSelectAdapter8.dataList.get(position).getName()+",","");
                    }
                    tvStardand.setText(textDate);
                    stockConditionJoin();
                }
            }
        });
        mSelectRecyclerView8.setAdapter(mSelectAdapter8);
        //筛选具体的条件
        selectRequest();
    }


    //对应的 显示值
    private String brandName = "";
    /**
     * Per-category name texts rebuilt by the stockConditionJoin reply, each comma-terminated like
     * "A,C,".
     */
    private String breedName = "";
    private String levelName = "";
    private String lengthName = "";
    private String widthName = "";
    private String thinName = "";
    private String kzGsName = "";
    private String stardandName = ""; //执行标准




    /**
     * Handles the chooser's answer for one category, with request codes 11 to 18. It shows the
     * returned text, re-marks the grid items by name (by id for companyKz), then re-queries the
     * conditions.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the chooser returns no Intent, nothing changes.
        if(data == null) return;
        String textDate = data.getExtras().getString("textDate");
        // split drops trailing empty strings, so "A,C," gives [A, C].
        String[] dates = textDate.split(","); //被选中的 值 ，用来对比是否选中

        switch (requestCode){
            case 11: //品牌
                tvBrand.setText(textDate);
                // clearSelectChanged runs before the marking loop. The loop then sets the flag of
                // each grid item whose name is in the result; for example, "A,C," against
                // [A,B,C,其他] flags A and C.
                mSelectAdapter1.clearSelectChanged();
                for (int i =0;i<dates.length;i++){
                    for(int j=0 ;j<mSelectAdapter1.dataList.size() ; j++){
                        if(dates[i].equals(mSelectAdapter1.dataList.get(j).getName())){
                            mSelectAdapter1.dataList.get(j).setSelcetState(true);
                        }else{
                            // Writes the flag back with its own value, so an item that does not
                            // match keeps its state.
                            mSelectAdapter1.dataList.get(j).setSelcetState(mSelectAdapter1.dataList.get(j).isSelcetState());
                        }
                    }
                }

                mSelectAdapter1.notifyDataSetChanged();
                // Re-queries the conditions so the server's index marking and the display texts
                // follow the new choice.
                stockConditionJoin();
                break;
            case 12: //树种
                mSelectAdapter2.clearSelectChanged();
                tvBeed.setText(textDate);
                for (int i =0;i<dates.length;i++){
                    for(int j=0 ;j<mSelectAdapter2.dataList.size() ; j++){
                        if(dates[i].equals(mSelectAdapter2.dataList.get(j).getName())){
                            mSelectAdapter2.dataList.get(j).setSelcetState(true);
                        }else{
                            mSelectAdapter2.dataList.get(j).setSelcetState(mSelectAdapter2.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter2.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 13: //等级
                mSelectAdapter3.clearSelectChanged();
                tvLevel.setText(textDate);
                for (int i =0;i<dates.length;i++){
                    for(int j=0 ;j<mSelectAdapter3.dataList.size() ; j++){
                        if(dates[i].equals(mSelectAdapter3.dataList.get(j).getName())){
                            mSelectAdapter3.dataList.get(j).setSelcetState(true);
                        }else{
                            mSelectAdapter3.dataList.get(j).setSelcetState(mSelectAdapter3.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter3.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 14://厚度
                mSelectAdapter4.clearSelectChanged();
                tv_show_thin.setText(textDate);
                for (int i =0;i<dates.length;i++){
                    for(int j=0 ;j<mSelectAdapter4.dataList.size() ; j++){
                        if(dates[i].equals(mSelectAdapter4.dataList.get(j).getName())){
                            mSelectAdapter4.dataList.get(j).setSelcetState(true);
                        }else{
                            mSelectAdapter4.dataList.get(j).setSelcetState(mSelectAdapter4.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter4.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 15://宽度
                mSelectAdapter5.clearSelectChanged();
                tv_show_width.setText(textDate);
                for (int i =0;i<dates.length;i++){
                    for(int j=0 ;j<mSelectAdapter5.dataList.size() ; j++){
                        if(dates[i].equals(mSelectAdapter5.dataList.get(j).getName())){
                            mSelectAdapter5.dataList.get(j).setSelcetState(true);
                        }else{
                            mSelectAdapter5.dataList.get(j).setSelcetState(mSelectAdapter5.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter5.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 16://长度
                mSelectAdapter6.clearSelectChanged();
                tv_show_length.setText(textDate);
                for (int i =0;i<dates.length;i++){
                    for(int j=0 ;j<mSelectAdapter6.dataList.size() ; j++){
                        if(dates[i].equals(mSelectAdapter6.dataList.get(j).getName())){
                            mSelectAdapter6.dataList.get(j).setSelcetState(true);
                        }else{
                            mSelectAdapter6.dataList.get(j).setSelcetState(mSelectAdapter6.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter6.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 17:
                // For companyKz the chooser also returns ids. They replace textDateId and are what
                // the grid is matched on, so "7,9," flags the items with ids 7 and 9.
                textDateId = data.getExtras().getString("textDateId");
                mSelectAdapter7.clearSelectChanged();
                String [] textDateIds = textDateId.split(",");
                tv_show_mygs.setText(textDate);
                for (int i =0;i<textDateIds.length;i++){
                    for(int j=0 ;j<mSelectAdapter7.dataList.size() ; j++){
                        if(textDateIds[i].equals(mSelectAdapter7.dataList.get(j).getId())){
                            mSelectAdapter7.dataList.get(j).setSelcetState(true);
                        }else{
                            mSelectAdapter7.dataList.get(j).setSelcetState(mSelectAdapter7.dataList.get(j).isSelcetState());
                        }
                    }
                }
                mSelectAdapter7.notifyDataSetChanged();
                stockConditionJoin();
                break;
            case 18://执行标准
                mSelectAdapter8.clearSelectChanged();
                tvStardand.setText(textDate);
                for (int i =0;i<dates.length;i++){
                    for(int j=0 ;j<mSelectAdapter8.dataList.size() ; j++){
                        if(dates[i].equals(mSelectAdapter8.dataList.get(j).getName())){
                            mSelectAdapter8.dataList.get(j).setSelcetState(true);
                        }else{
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
     * 弹出框以下方开始 7.0系统
     * @param popup 弹窗
     * @param view  展示的view
     * @param x xx轴偏移量
     * @param y yy轴偏移量
     */
    private void showBelow(PopupWindow popup,View view,int x,int y) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            //获取相对于目标控件的位置
            view.getGlobalVisibleRect(visibleFrame);
            // The height is the screen height in pixels minus the anchor's bottom edge on screen,
            // so the popup reaches the bottom. For example, a 1920-pixel screen with a toolbar
            // ending at 210 gives 1710.
            int height = view.getResources().getDisplayMetrics().heightPixels
                    - visibleFrame.bottom;
            popup.setHeight(height);
            // The x and y offsets go to the drop-down; the only call here passes 0 and 0.
            popup.showAsDropDown(view, x, y);
        } else {
            // 相对于目标控件位置
            popup.showAsDropDown(view, x, y);
        }
    }

    /**
     * Sends the current selection texts so the server can return the condition lists with matching
     * items marked. The reply is handled as stockConditionJoin in requestCallBack.
     */
    private void stockConditionJoin(){
        //公共参数
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        //特殊参数，以 JSON 传入
        banhao = mEtBaoh.getText().toString().trim();
        Map<String,String> map = new HashMap<>();
        if(tvBrand != null){
            map.put("brand",TextUtils.isEmpty(tvBrand.getText().toString().trim()) ? "" : tvBrand.getText().toString().trim().substring(0,tvBrand.getText().toString().trim().length()-1));
            map.put("breed",TextUtils.isEmpty(tvBeed.getText().toString().trim()) ? "" : tvBeed.getText().toString().trim().substring(0,tvBeed.getText().toString().trim().length()-1));
            map.put("level",TextUtils.isEmpty(tvLevel.getText().toString().trim()) ? "" : tvLevel.getText().toString().trim().substring(0,tvLevel.getText().toString().trim().length()-1));
            map.put("thickness",TextUtils.isEmpty(tv_show_thin.getText().toString().trim()) ? "" : tv_show_thin.getText().toString().trim().substring(0,tv_show_thin.getText().toString().trim().length()-1));
            map.put("width",TextUtils.isEmpty(tv_show_width.getText().toString().trim()) ? "" : tv_show_width.getText().toString().trim().substring(0,tv_show_width.getText().toString().trim().length()-1));
            map.put("length",TextUtils.isEmpty(tv_show_length.getText().toString().trim()) ? "" : tv_show_length.getText().toString().trim().substring(0,tv_show_length.getText().toString().trim().length()-1));
            // Here companyKz is sent as the displayed names with the last comma cut, while
            // sendRequest sends ids taken from textDateId.
            map.put("companyKz",TextUtils.isEmpty(tv_show_mygs.getText().toString().trim()) ? "" : tv_show_mygs.getText().toString().trim().substring(0,tv_show_mygs.getText().toString().trim().length()-1));
            map.put("standard",TextUtils.isEmpty(tvStardand.getText().toString().trim()) ? "" : tvStardand.getText().toString().trim().substring(0,tvStardand.getText().toString().trim().length()-1));
            params.put("condition", mGson.toJson(map));
        }else{
            // Before the popup exists, the condition is an empty string rather than JSON.
            params.put("condition", "");
        }
            /* 发送请求 */
        sendRequest(client.stockConditionJoin(params), RequestType.stockConditionJoin);
    }


}
