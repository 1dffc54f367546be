/*
 * Builds a data-analysis screen that fills figures and two charts from one server response.
 * onCreate stamps today's date, configures the horizontal bar chart in init and the pie chart in
 * setPieChart, and sends a single request carrying the current user id. The reply arrives in
 * requestCallBack, which parses it with Gson into AnalysisInfo and fills three rows of text. It
 * then passes the brand list to setData for the bar chart and the stock-age list to setDatePic for
 * the pie chart. Styling is set before the request goes out, so the data methods only attach
 * entries, formatters and ranges.
 */
package com.calrira.app.zhonglin.homeNew;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.AnalysisInfo;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.MyMarkerView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 数据分析
 */
public class AnalysisActivity extends BaseAutoActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.bar_chart)
    HorizontalBarChart mChart;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_bj_show)
    TextView tvBjShow;
    @BindView(R.id.tv_bj_1)
    TextView tvBj1;
    @BindView(R.id.tv_bj_cen_1)
    TextView tvBjCen1;
    @BindView(R.id.tv_bj_show_2)
    TextView tvBjShow2;
    @BindView(R.id.tv_bj_2)
    TextView tvBj2;
    @BindView(R.id.tv_bj_cen_2)
    TextView tvBjCen2;
    @BindView(R.id.tv_bj_show_3)
    TextView tvBjShow3;
    @BindView(R.id.tv_bj_3)
    TextView tvBj3;
    @BindView(R.id.tv_bj_cen_3)
    TextView tvBjCen3;
    private BarData mBarData;
    private BarDataSet mBarDataSet;
    private List<BarEntry> mBarEntries;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    @BindView(R.id.layout_3)
    LinearLayout layout3;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    private Random random = new Random();

    protected final String[] parties = new String[]{
            "0-3月", "4-6月", "7-12月", "12月以上"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis);
        // Binding must follow setContentView, because the generated binding searches the window's
        // decor view for each id.
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("AnalysisActivity", this);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tvData.setText("统计截止 "+sdf.format(date).toString());
        init();
        setPieChart(pieChart);
        // While a finger is on the bar chart, the parent is told not to take the gesture, so
        // dragging or zooming the chart does not scroll the page. ACTION_UP hands control back.
        // Returning false lets the chart still handle every event itself.
        mChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.bar_chart) {
                    // 不允许ScrollView截取touch事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // 允许ScrollView截取touch事件
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Sent last, so both charts are already configured when requestCallBack adds data.
        sendRequest();
    }

    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        // The user info must be set, or this throws a NullPointerException before any request is
        // made.
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        // requestCallBack ignores the type, so this tag does not change how the reply is handled.
        sendRequest(client.analysis(map), RequestType.noticeList);
    }

    @OnClick({R.id.ll_back})
    void onclick(View view) {
        if (view.getId() == R.id.ll_back) {
            super.onBackPressed();
        }
    }

    @Override
    public void configActionBar() {
        title.setText("数据分析");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    /**
     * Only the right value axis is shown, with grid lines starting at 0. The left axis is
     * configured but disabled, and the legend is turned off, so the dataset label never appears.
     */
    private void init() {

        mChart.setDrawBarShadow(false);

        mChart.setDrawValueAboveBar(true);

        // 超过12个条目时不绘制数值
        mChart.setMaxVisibleValueCount(12);

        mChart.getDescription().setEnabled(false);

        mChart.setPinchZoom(true);

        mChart.setDrawGridBackground(false);
        mChart.getAxisLeft().setEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);



        XAxis xl = mChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setCenterAxisLabels(false);
        xl.setGranularity(1f);
        // Granularity 1 keeps x labels on whole indices, matching the index lookup in setData's
        // formatter. Starting at -0.5 leaves half a slot before bar 0, which is 0.4 wide and spans
        // -0.2 to 0.2.
        xl.setAxisMinimum(-0.5f);
        xl.setTextSize(12);
        xl.setTextColor(Color.parseColor("#222222"));

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0);
        mChart.getAxisLeft().setEnabled(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0);

        mChart.setFitBars(true); // make the x-axis fit exactly all bars

        // The custom marker must be given the chart before it is attached, so it can position
        // itself when a bar is tapped.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);

        // Set the marker to the chart
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        Legend l = mChart.getLegend();

        l.setEnabled(false);
    }

    /**
     * count must not exceed the list size, and each map's "value" must be a Double, or the cast
     * throws. requestCallBack passes the list's own size.
     */
    private void setData(int count, List<Map<String, Object>> mMapBrand) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float val = (float) ((Double) mMapBrand.get(i).get("value")).doubleValue();
            // Bar i sits at x = i, so the axis formatter can find its name with mMapBrand.get(i).
            values.add(new BarEntry(i * 1f, val * 1f));
        }

        // When the chart already has data, only the first dataset's values are replaced. The axis
        // formatter from the first call is kept, so labels still come from the list captured then.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet dataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            dataSet.setValues(values);
            dataSet.setColors(new int[]{Color.parseColor("#5CB450")});
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // An empty list installs no formatter, leaving the chart with an empty dataset.
            if (mMapBrand.size() != 0) {
                mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        int valueInt = (int) value;
                        if (valueInt > mMapBrand.size() - 1) {
                            return "";
                        } else if (mMapBrand.size() == 0) {
                            return "";
                        } else {
                            return "" + mMapBrand.get(valueInt).get("name");
                        }
                    }
                });
            }
            BarDataSet set1;


            // create a dataset
            set1 = new BarDataSet(values, "XXXX");
            set1.setColors(new int[]{Color.parseColor("#5CB450")});
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setDrawValues(true);
            data.setValueTextSize(10f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                    // Prints the float as Java formats it, so 12 shows as "12.0" and 3.5 as "3.5".
                    return value + "";
                }

            });
            //设置柱子上方数值颜色
            data.setValueTextColor(Color.parseColor("#666666"));


            // Each bar takes 0.4 of the 1-unit slot between indices.
            data.setBarWidth(0.4f);

            mChart.setData(data);
            // Either way the viewport shows at most 6 x units. With more than six brands, the rest
            // are reached by dragging, which init enables.
            if (count < 6) {
                mChart.getAxisLeft().setLabelCount(6, false);
                mChart.setVisibleXRange(1, 6);
            } else {
                mChart.getAxisLeft().setLabelCount(6, false);
                mChart.setVisibleXRange(1, 6);
            }
            mChart.invalidate();

        }
    }

    @Override
    public void requestCallBack(String data, RequestType type) {
        Type token;
        AnalysisInfo model;
        token = new TypeToken<AnalysisInfo>() {
        }.getType();
        // data must be JSON matching AnalysisInfo. A null model, brand list or stock-age list
        // throws a NullPointerException below.
        model = mGson.fromJson(data, token);

        // Each row pairs a LastMou getter with its matching total: in, then out, then stock.
        tvBj1.setText(CommonTools.getStr(model.getInLastMou()));
        tvBjCen1.setText(CommonTools.getStr(model.getInStock()));

        tvBj2.setText(CommonTools.getStr(model.getOutLastMou()));
        tvBjCen2.setText(CommonTools.getStr(model.getOutStock()));

        tvBj3.setText(CommonTools.getStr(model.getStockLastMou()));
        tvBjCen3.setText(CommonTools.getStr(model.getStock()));
        List<Map<String, Object>> brandList = model.getBrandList();

        setData(brandList.size(), brandList);

        List<Map<String, Object>> listX = model.getStockAgeList();
        setDatePic(listX);
    }

    /**
     * On failure nothing is updated, so the text views keep their layout text and the charts stay
     * empty.
     */
    @Override
    public void requestFailed(String data, RequestType type) {

    }


    /**
     * The hole is enabled but both radii are 0, so the pie draws solid. The 50-unit side offsets
     * leave room for the labels that setDatePic places outside the slices. Percent mode set here
     * is switched off again in setDatePic.
     */
    private void setPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setEntryLabelColor(Color.parseColor("#222222"));
        pieChart.setEntryLabelTextSize(16f);

        pieChart.setExtraOffsets(50f, 0f, 50f, 0f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(0f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // 触摸旋转
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);

        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }

    /**
     * Each map needs a Double "value" and a non-null "name". Otherwise the cast or toString
     * throws.
     */
    private void setDatePic(List<Map<String, Object>> listX) {

        ArrayList<PieEntry> entries = new ArrayList<>();


        for (int i = 0; i < listX.size(); i++) {
            float val = (float) ((Double) listX.get(i).get("value")).doubleValue();
            entries.add(new PieEntry(val, listX.get(i).get("name").toString()));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSelectionShift(5f);

        // Four colors are given; with more entries, MPAndroidChart reuses them in order by index
        // modulo the list size.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(Color.parseColor("#5CB450"));
        colors.add(Color.parseColor("#F6BD16"));
        colors.add(Color.parseColor("#FF6502"));
        colors.add(Color.parseColor("#3ABACD"));

        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);
        dataSet.setValueTextSize(14f);
        dataSet.setDrawValues(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                return value + "";
            }
        });
        pieChart.setData(data);
        //显示饼图条目标签
        pieChart.setDrawEntryLabels(true);
        //设置饼图的值是否显示为百分比
        pieChart.setUsePercentValues(false);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the slice label, its value and the suffix 方. For example, "0-3月" with 12.5
                // gives "0-3月:12.5方".
                Toast.makeText(AnalysisActivity.this, ((PieEntry) e).getLabel() + ":" + e.getY() + "方", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        //动画效果
        pieChart.animateY(2000);
        // animateY already redraws while animating, and this invalidate forces an immediate draw.
        pieChart.invalidate();
    }
}
