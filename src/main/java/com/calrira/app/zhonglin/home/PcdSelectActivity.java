/*
 * Shows three linked lists of provinces, cities and districts and returns the chosen district to
 * the caller as an activity result. Every list comes from the same client.pcd call with a parent
 * id, and the RequestType tag on each reply routes it to one of three PcdAdapters. Loading
 * provinces auto-selects the first one and fetches its cities; that reply auto-selects the first
 * city and fetches its districts, so the columns fill in a cascade. Taps on a province or city
 * rerun the chain from that level. The province and city fields hold the current choice until a
 * district tap packs everything into the result.
 */
package com.calrira.app.zhonglin.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.PcdAdapter;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PcdSelectActivity extends BaseAutoActivity {

    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview_province)
    RecyclerView recyclerViewProvince;
    @BindView(R.id.recyclerview_city)
    RecyclerView recyclerViewCity;
    @BindView(R.id.recyclerview_district)
    RecyclerView recyclerViewDistrict;

    /**
     * Each adapter shows one level. Their click listeners are set in initRecyclerView and drive
     * the next request.
     */
    PcdAdapter provinceAdapter;
    PcdAdapter cityAdapter;
    PcdAdapter districtAdapter;

    /**
     * The current selection above the district level. Both auto-selection in requestCallBack and
     * taps write it, and it is read when the result is built.
     */
    String province,provinceId;
    String city,cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcd_select);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("PcdSelectActivity", this);
        // The adapters must exist before the first request is sent, because requestCallBack writes
        // to them.
        initRecyclerView();
        // Id "-1" with level pcd loads the province list. The rest of the chain starts from that
        // response.
        sendRequest("-1",RequestType.pcd);
    }

    private void initRecyclerView() {
        recyclerViewProvince.setLayoutManager(new LinearLayoutManager(mActivity));
        provinceAdapter = new PcdAdapter(mActivity);
        // A province tap updates the chosen province and requests its cities. The city and
        // district columns are refilled only when those replies arrive.
        provinceAdapter.setOnMyClickListener(new PcdAdapter.IOnMyClickListener() {
            @Override
            public void onMyClick(HashMap<String, String> data) {
                province = data.get("name");
                provinceId = data.get("id");
                sendRequest(data.get("id"),RequestType.pcdCity);
            }
        });
        recyclerViewProvince.setAdapter(provinceAdapter);

        recyclerViewCity.setLayoutManager(new LinearLayoutManager(mActivity));
        cityAdapter = new PcdAdapter(mActivity);
        cityAdapter.setOnMyClickListener(new PcdAdapter.IOnMyClickListener() {
            @Override
            public void onMyClick(HashMap<String, String> data) {
                city = data.get("name");
                cityId = data.get("id");
                sendRequest(data.get("id"),RequestType.pcdDistrict);
            }
        });
        recyclerViewCity.setAdapter(cityAdapter);

        recyclerViewDistrict.setLayoutManager(new LinearLayoutManager(mActivity));
        districtAdapter = new PcdAdapter(mActivity);
        districtAdapter.setOnMyClickListener(new PcdAdapter.IOnMyClickListener() {
            @Override
            public void onMyClick(HashMap<String, String> data) {
                // The tapped district's map, which holds its own name and id, is extended with the
                // chosen province and city. The caller therefore receives all three levels in one
                // HashMap under the extra "data".
                data.put("province",province);
                data.put("provinceId",provinceId);
                data.put("city",city);
                data.put("cityId",cityId);
                Intent intent = new Intent();
                intent.putExtra("data",data);
                setResult(RESULT_OK,intent);
                // Leaves the screen after the result is set. setResult has to come before this
                // call for the caller to see RESULT_OK.
                onBackPressed();
            }
        });
        recyclerViewDistrict.setAdapter(districtAdapter);
    }

    @Override
    public void configActionBar() {
        title.setText("省市区选择");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({ R.id.ll_back})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    private void sendRequest(String id,RequestType level) {
        // The level travels with its request: pcd for provinces, pcdCity for cities, pcdDistrict
        // for districts. requestCallBack reads it to choose which adapter gets the list, so a late
        // reply still fills its own column.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Every level uses the same endpoint; only the id and the RequestType tag differ.
        sendRequest(client.pcd(params), level);
    }

    @Override
    public void requestFailed(String reason, RequestType requestType) {
    }

    @Override
    public void requestCallBack(String data, RequestType requestType) {
        switch (requestType) {
            case pcd:
            case pcdCity:
            case pcdDistrict:
                // The body is parsed as a JSON array of string maps, each expected to carry "name"
                // and "id". The size checks below guard against a null or empty list before
                // element 0 is taken.
                List<HashMap<String,String>> list = mGson.fromJson(data,new TypeToken<List<HashMap<String, String>>>() {}.getType());
                switch (requestType) {
                    case pcd:
                        //渲染省列表
                        provinceAdapter.notifyDataSetChanged(list);
                        // The first province is chosen automatically, so the city and district
                        // columns fill on start whenever data exists. With an empty list nothing
                        // more is requested.
                        if(list!=null && list.size() >0) {
                            province = list.get(0).get("name");
                            provinceId = list.get(0).get("id");
                            sendRequest(list.get(0).get("id"),RequestType.pcdCity);
                        }
                        break;
                    case pcdCity:
                        //渲染市列表
                        cityAdapter.notifyDataSetChanged(list);
                        // If a province has no cities, no district request is sent and the
                        // district list and chosen city are cleared.
                        if(list!=null && list.size() >0) {
                            // Example: provinces [A, B] select A, A's cities [A1, A2] select A1,
                            // and A1's districts fill the third column. Tapping B later restarts
                            // the chain from B's cities.
                            city = list.get(0).get("name");
                            cityId = list.get(0).get("id");
                            sendRequest(list.get(0).get("id"),RequestType.pcdDistrict);
                        } else {
                            city = null;
                            cityId = null;
                            districtAdapter.notifyDataSetChanged(list);
                        }
                        break;
                    case pcdDistrict:
                        //渲染区列表
                        districtAdapter.notifyDataSetChanged(list);
                        break;
                }
                break;
            default:
                break;
        }
    }
}
