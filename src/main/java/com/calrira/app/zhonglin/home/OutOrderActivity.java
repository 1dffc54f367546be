/*
 * Lists the KcInfo rows chosen for an outbound order and keeps running js and fs totals while the
 * user deletes rows, edits a row's js, adds rows on another screen, or commits. Rows come from the
 * list held by MyApplication.sApp. When that list is empty and the isNoNew extra is "1", an
 * outPlanDetailKc request fills it instead. The adapter calls refreshPrice when a row's js
 * changes. If the new js equals the row's original one, the change is settled locally; otherwise
 * an outPlanDetailKcEdit request goes out after 500 ms, and two FIFO queues match it to its reply.
 * Deletes, edits and returns from KcListNewActivity adjust allJs and allFs by difference rather
 * than recomputing them, and commit copies every adapter row back into the shared store before
 * leaving.
 */
package com.calrira.app.zhonglin.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.OutOrderChangeAdapter;
import com.calrira.app.zhonglin.bean.KcInfo;
import com.calrira.app.zhonglin.bean.StockBean;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.XXYYDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OutOrderActivity extends BaseAutoActivity implements OutOrderChangeAdapter.RefreshPriceInterface {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_left)
    Button mBtnLeft;

    @BindView(R.id.ll_right)
    LinearLayout mLLRight;

    /**
     * From the idEdit extra: "0" means view-only, and any other value, null included, means edit
     * mode.
     */
    private String isEdit;

    @BindView(R.id.tv_right)
    TextView mTVRight;

    @BindView(R.id.image_filter)
    ImageView mInagFitter;

    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all_js)
    TextView mAllJs;
    @BindView(R.id.tv_all_fs)
    TextView mAllFs;
    @BindView(R.id.tv_cw)
    TextView mTvCw;

    /**
     * Running totals; allFs keeps the unrounded sum while the labels show it rounded half-up to 3
     * decimals.
     */
    private double allJs = 0,allFs = 0;
    private String planId;
    /**
     * Last row and position passed to refreshPrice; the edit reply uses its own queued row and
     * position instead.
     */
    private KcInfo slectEditKcInfo;
    private int selecPos;
    // Rows whose edit request is in flight, in the order the requests were sent.
    private final LinkedList<KcInfo> pendingEdits = new LinkedList<>();
    /**
     * Kept in step with pendingEdits: every add and poll touches both, so the n-th position
     * belongs to the n-th row.
     */
    private final LinkedList<Integer> pendingEditPositions = new LinkedList<>();
    Map<String, Object> mMapINfo = new HashMap<>();

    private OutOrderChangeAdapter mOutOrderAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_order);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("OutOrderActivity", this);
        // planId may be absent; both request builders send "" for null.
        planId = getIntent().getExtras().getString("planId");
        mLLRight.setVisibility(View.VISIBLE);
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        isEdit =  getIntent().getExtras().getString("idEdit");
        //查看
        if("0".equals(isEdit)){
            mTvCw.setVisibility(View.GONE);
            mTVRight.setVisibility(View.GONE);
            mBtnCommit.setVisibility(View.GONE);
            mInagFitter.setVisibility(View.INVISIBLE);
        }else{
            //编辑
            mTvCw.setVisibility(View.VISIBLE);
            mBtnCommit.setVisibility(View.VISIBLE);
            mTVRight.setVisibility(View.VISIBLE);
            mInagFitter.setVisibility(View.INVISIBLE);
            mTVRight.setText("增加");
        }

        // isEdit must already be read here, because the adapter type chosen in initRecyclerView
        // depends on it.
        initRecyclerView();
        if (MyApplication.sApp.getKcInfo() != null && MyApplication.sApp.getKcInfo().size() != 0) {
            mOutOrderAdapter.notifyDataSetChanged(MyApplication.sApp.getKcInfo());
            double totalJs = 0;
            double totalFs = 0;
            for (int i = 0; i < mOutOrderAdapter.dataList.size(); i++) {
                // js must be whole-number text; Integer.valueOf throws NumberFormatException on
                // anything else.
                double js = Integer.valueOf(mOutOrderAdapter.dataList.get(i).getJs());
                totalJs +=js;
                totalFs += Double.parseDouble(mOutOrderAdapter.dataList.get(i).getSquare());
            }
            allJs = totalJs;
            allFs = totalFs;
            mAllJs.setText("总件数：" + totalJs);
            BigDecimal bigDecimal =  new BigDecimal(totalFs);
            // Example: a sum of 1.23456 shows as 1.235, while allFs still holds 1.23456.
            mAllFs.setText("总方数：" + bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
        } else {
            // With an empty shared list, rows are loaded from the server only when isNoNew is "1";
            // otherwise both totals show 0.
            if("1".equals(getIntent().getExtras().getString("isNoNew")))
                sendKcListRequest();
            else {
                mAllJs.setText("总件数：" + allJs);
                mAllFs.setText("总方数：" + allFs);
            }
        }
    }

    private void sendKcListRequest(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        map.put("planId", planId == null ? "" : planId);
        // key is "1" in view-only mode and "0" in edit mode.
        map.put("key", "0".equals(isEdit)?"1":"0");
        sendRequest(client.outPlanDetailKc(map), RequestType.outPlanDetailKc);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mOutOrderAdapter = new OutOrderChangeAdapter(mActivity);
        if ("0".equals(isEdit)) {
            mOutOrderAdapter.setType(0);
        } else {
            mOutOrderAdapter.setType(1);
        }
        mOutOrderAdapter.setRefreshPriceInterface(this);
        recyclerView.setAdapter(mOutOrderAdapter);
        mOutOrderAdapter.setmIOnItemClickListener(new OutOrderChangeAdapter.IOnItemClickListener() {
            // Deletion goes through a two-button confirm dialog; cancel only dismisses it.
            @Override
            public void onItemClick(int position) {
                final XXYYDialog dialog = new XXYYDialog(OutOrderActivity.this, XXYYDialog.DialogType.TWO_BUTTON);
                dialog.setText("确认", "取消");
                dialog.setDesc("您确定删除？");
                dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        KcInfo pictchOnMap = mOutOrderAdapter.dataList.get(position);
                        double totalJs = Double.valueOf(allJs);
                        double removeJs = Double.valueOf(mOutOrderAdapter.dataList.get(position).getJs());
                        // Removes from the shared store by the id found at the same position in
                        // MyApplication.sApp.getKcInfo(), so that list and the adapter's list must
                        // be in the same order.
                        MyApplication.sApp.getdelKcInfo(MyApplication.sApp.getKcInfo().get(position).getId());

                        double removeFs = Double.valueOf(mOutOrderAdapter.dataList.get(position).getSquare());
                        // The row's values are read before removeData so position still points at
                        // that row; e.g. allJs 10 less a row with js 3 shows 7.
                        mAllJs.setText("总件数：" + (totalJs - removeJs));
                        allJs = totalJs - removeJs;
                        double totalFs = Double.valueOf(allFs);
                        BigDecimal bigDecimal =  new BigDecimal(totalFs - removeFs);
                        mAllFs.setText("总方数：" + bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
                        allFs = totalFs - removeFs;
                        mOutOrderAdapter.removeData(position);

                        dialog.dismiss();
                    }

                    @Override
                    public void onCancle() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_right,R.id.btn_commit})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // When isNoNew is "1", leaving with no rows is refused with a toast; onKeyDown
                // applies the same rule to the hardware back key.
                if("1".equals(getIntent().getExtras().getString("isNoNew"))){
                    if(mOutOrderAdapter.dataList == null || mOutOrderAdapter.dataList.size()==0){
                        showToast("请选择库存");
                        return;
                    }
                }
                super.onBackPressed();
                break;
            case R.id.btn_commit:
                if (MyApplication.sApp.getKcInfo() != null) {
                    // Called on the shared store before every adapter row is added to it again
                    // below.
                    MyApplication.sApp.getDelKcInfo();
                }
                // An empty list blocks commit and keeps the screen open.
                if (mOutOrderAdapter.dataList == null || mOutOrderAdapter.dataList.size() == 0) {
                    showToast("请选择库存");
                    return;
                }
                for (int i = 0; i < mOutOrderAdapter.dataList.size(); i++) {
                    MyApplication.sApp.addKcInfo(mOutOrderAdapter.dataList.get(i));
                }
                onBackPressed();
                break;
            case R.id.tv_right:
                String ids = "";
                if (mOutOrderAdapter.dataList != null) {
                    for (int i = 0; i < mOutOrderAdapter.dataList.size(); i++) {
                        KcInfo pictchOnMap = mOutOrderAdapter.dataList.get(i);
                        // Builds a comma list with a trailing comma, e.g. kcIds 7 and 9 give
                        // "7,9,"; each row is also added to the shared store before
                        // KcListNewActivity opens.
                        ids += mOutOrderAdapter.dataList.get(i).getKcId() + ",";
                        MyApplication.sApp.addKcInfo(pictchOnMap);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("ids", ids);
                bundle.putString("id", getIntent().getExtras().getString("id"));
                // Request code 13 is the one onActivityResult acts on.
                startNextActivityForResult(bundle, KcListNewActivity.class, 13);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if("1".equals(getIntent().getExtras().getString("isNoNew"))){
                if(mOutOrderAdapter.dataList == null || mOutOrderAdapter.dataList.size()==0){
                    showToast("请选择库存");
                    // Returning false keeps the activity open instead of handing the key on.
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void configActionBar() {
        title.setText("出库单");
    }

    @Override
    public void requestFailed(String result, RequestType type) {
        // A failed edit drops the oldest pending row and position, so both queues stay paired with
        // the requests still in flight.
        if (type == RequestType.outPlanDetailKcEdit) {
            pendingEdits.poll();
            pendingEditPositions.poll();
        }
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        // An empty reply also ends an edit, so that row still leaves the queues.
        if (TextUtils.isEmpty(result)) {
            if (type == RequestType.outPlanDetailKcEdit) {
                pendingEdits.poll();
                pendingEditPositions.poll();
            }
            return;
        }
        switch (type) {
            case outPlanDetailKc:
                StockBean stockBean = mGson.fromJson(result, StockBean.class);
                List<Map<String, String>> listExpand = stockBean.getStockList();
                // Each map becomes a KcInfo whose js and square are also copied into the old and
                // original fields that later edits compare against.
                for (int i = 0; i < listExpand.size(); i++) {
                    KcInfo kcInfo = new KcInfo();
                    kcInfo.setNum(listExpand.get(i).get("num"));
                    kcInfo.setBh(listExpand.get(i).get("bh"));
                    kcInfo.setBrand(listExpand.get(i).get("brand"));
                    kcInfo.setBreed(listExpand.get(i).get("breed"));
                    kcInfo.setCw(listExpand.get(i).get("storageLocationName"));
                    kcInfo.setKcId(listExpand.get(i).get("id"));
                    kcInfo.setLevel(listExpand.get(i).get("level"));
                    kcInfo.setWidth(listExpand.get(i).get("width"));
                    kcInfo.setLength(listExpand.get(i).get("length"));
                    kcInfo.setPs(listExpand.get(i).get("ps"));
                    kcInfo.setThickness(listExpand.get(i).get("thickness"));
                    kcInfo.setSquare(listExpand.get(i).get("square"));
                    kcInfo.setStandard(listExpand.get(i).get("standard"));
                    kcInfo.setJs(listExpand.get(i).get("js"));
                    kcInfo.setOldFs(listExpand.get(i).get("square"));
                    kcInfo.setOldJs(listExpand.get(i).get("js"));

                    kcInfo.setOriginalJs(listExpand.get(i).get("js"));

                    kcInfo.setKcfs(listExpand.get(i).get("kcfs"));
                    kcInfo.setKcjs(listExpand.get(i).get("kcjs"));
                    kcInfo.setSquareShow(listExpand.get(i).get("square"));
                    MyApplication.sApp.addKcInfo(kcInfo);
                }
                mAllJs.setText("总件数：" + stockBean.getJs());
                mAllFs.setText("总方数：" + stockBean.getFs());
                // Totals come from the reply's js and fs, not from summing rows; both must parse
                // as numbers.
                allJs = Double.valueOf(stockBean.getJs());
                allFs = Double.valueOf(stockBean.getFs());
                // The adapter gets the shared store's list after the new rows have been added to
                // it.
                mOutOrderAdapter.notifyDataSetChanged(MyApplication.sApp.getKcInfo());
                break;
            case outPlanDetailKcEdit:
                // These locals shadow the fields. Each reply takes the oldest queued row and
                // position, so the pairing holds only if replies arrive in the order the requests
                // were sent.
                KcInfo slectEditKcInfo = pendingEdits.poll();
                int selecPos = pendingEditPositions.poll();
                // The reply body is parsed as the row's new square value.
                double dFS = Double.valueOf(result);
                double totalJs = Double.valueOf(slectEditKcInfo.getOldJs());
                double removeJs = Integer.valueOf(slectEditKcInfo.getJs());
                double totalFs = Double.valueOf(slectEditKcInfo.getOldFs());
                BigDecimal bigDecimal =  new BigDecimal(dFS);
                double jnkcnm = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                slectEditKcInfo.setSquare(jnkcnm + "");
                // Totals move by difference. For example, allFs 5.0 with an old row fs of 2.0 and
                // a reply of 2.5 gives 5.5, and allJs 10 with an old js of 4 and a new js of 6
                // gives 12.
                BigDecimal bigDecimal1 =  new BigDecimal(allFs - totalFs + dFS);
                double jnkcnm1 = bigDecimal1.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                mAllFs.setText("总方数：" + jnkcnm1);
                mAllJs.setText("总件数：" + (allJs - totalJs + removeJs));
                allJs = allJs - totalJs + removeJs;
                allFs = bigDecimal1.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                BigDecimal bigDecimalL =  new BigDecimal(dFS);
                double jnkcnmL = bigDecimalL.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Saving the new values as the old ones makes the next edit of this row subtract
                // these values instead of the loaded ones.
                slectEditKcInfo.setOldFs(jnkcnmL + "");
                slectEditKcInfo.setOldJs(slectEditKcInfo.getJs());
                mOutOrderAdapter.changeData(selecPos, slectEditKcInfo);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without a data intent leaves the list and totals unchanged.
        if (data == null)
            return;
        if (requestCode == 13) {
            // These locals shadow the fields; the returned totals are added to this.allJs and
            // this.allFs rather than replacing them.
            double allJs = data.getDoubleExtra("totaljs", 0);
            double allFs = data.getDoubleExtra("totalFs", 0);
            // Passes null and then the shared store's list, so the adapter shows the store with
            // the rows added on the other screen.
            mOutOrderAdapter.notifyDataSetChanged(null);
            mOutOrderAdapter.notifyDataSetChanged(MyApplication.sApp.getKcInfo());

            this.allJs = this.allJs + allJs;
            mAllJs.setText("总件数：" + this.allJs);
            this.allFs = this.allFs + allFs;
            BigDecimal bigDecimal = new BigDecimal(this.allFs);
            mAllFs.setText("总方数：" + bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
    }


    /**
     * refreshPrice passes kcjs as squareShow and kcfs as EnterType, so key carries kcjs and
     * searchBy carries kcfs.
     */
    private void sendEditRequest(String id,String squareShow,String EnterType,String js){
        Map<String, String> map = new HashMap<>();
        map.put("planId", planId == null ? "" : planId);
        map.put("key", squareShow);
        map.put("id", id);
        map.put("searchBy", EnterType);
        map.put("js", js);
        sendRequest(client.outPlanDetailKcEdit(map), RequestType.outPlanDetailKcEdit);
    }

    @Override
    public void refreshPrice(final  KcInfo pitchOnMap, final int selecPos) {
        slectEditKcInfo =  pitchOnMap;
        this.selecPos = selecPos;
        // Only the exact text "0" is refused here; other values go on to the numeric checks.
        if("0".equals(pitchOnMap.getJs())){
            showToast("请填写出库件数");
            return;
        }
        double kcjs = Double.valueOf(slectEditKcInfo.getKcjs());
        double jns = Integer.valueOf(slectEditKcInfo.getJs());

        // Example: with kcjs 8, a js of 9 is refused and 8 is allowed.
        if (jns > kcjs) {
            showToast("出库件数不能大于库存总数");
            return;
        }else{
            // When js is back at its original value, square is restored from squareShow and the
            // totals are adjusted locally, with no request sent.
            if(Double.valueOf(slectEditKcInfo.getOriginalJs()) == jns){
                double dFS = Double.valueOf(slectEditKcInfo.getSquareShow());
                double totalJs = Double.valueOf(slectEditKcInfo.getOldJs());
                double totalFs = Double.valueOf(slectEditKcInfo.getOldFs());
                BigDecimal bigDecimal =  new BigDecimal(dFS);
                double jnkcnm = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                slectEditKcInfo.setSquare(jnkcnm + "");
                BigDecimal bigDecimal1 =  new BigDecimal(allFs - totalFs + dFS);
                double jnkcnm1 = bigDecimal1.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                mAllFs.setText("总方数：" + jnkcnm1);
                mAllJs.setText("总件数：" + (allJs - totalJs + jns));
                allJs = allJs - totalJs + jns;
                allFs = bigDecimal1.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                BigDecimal bigDecimalL =  new BigDecimal(dFS);
                double jnkcnmL = bigDecimalL.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                slectEditKcInfo.setOldFs(jnkcnmL + "");
                slectEditKcInfo.setOldJs(slectEditKcInfo.getJs());
                mOutOrderAdapter.changeData(this.selecPos, slectEditKcInfo);
                return;
            }
            // The row is queued only when the delayed send runs, so queue order matches the order
            // in which requests go out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pendingEdits.add(pitchOnMap);
                    pendingEditPositions.add(selecPos);
                    sendEditRequest(pitchOnMap.getKcId(), pitchOnMap.getKcjs(), pitchOnMap.getKcfs(),pitchOnMap.getJs());
                }
            }, 500);
        }
    }
}
