/*
 * Lists the fh records for one id passed in the intent, page by page, with an order-number search
 * and a start/end date filter. Every query goes through sendRequest, which builds its parameters
 * from the search box, the intent id, the applied dates and currentPage. The reply arrives in
 * requestCallBack, which feeds the adapter, updates the js and fs total labels and steps
 * currentPage back when a page is empty. Pull-to-refresh, onResume, the search button and the
 * popup's confirm all restart at page 1, while load-more advances one page. dateStart and dateEnd
 * hold the shared filter state and change only on confirm.
 */
package com.calrira.app.zhonglin.home;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.FhAdapter;
import com.calrira.app.zhonglin.bean.FhmxBean;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FhListActivity extends BaseAutoActivity {

  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.recyclerview)
  SwipeMenuRecyclerView recyclerView;
  @BindView(R.id.btn_left)
  Button mBtnLeft;
  @BindView(R.id.layout_top)
  LinearLayout llTopbar;
  @BindView(R.id.tv_fs)
  TextView tvFs;
  @BindView(R.id.tv_js)
  TextView tvJs;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.ll_right)
  LinearLayout llRight;
  @BindView(R.id.image_filter)
  ImageView imageFilter;
  @BindView(R.id.et_ordernumber)
  EditText etOrdernumber;

  FhAdapter adapter;
  /**
   * The applied date filter, sent as-is. Both are empty until the popup's confirm copies the
   * picked dates in, and empty again if confirm is pressed with cleared fields.
   */
  String dateStart = "";
  String dateEnd = "";
  /**
   * The 1-based page sent as pageIndex. A refresh resets it to 1, load-more raises it before
   * requesting, and an empty or failed answer lowers it again.
   */
  int currentPage = 1;
  /**
   * Built on first use in showPopupWindow and reused after that.
   */
  PopupWindow mPopup;
  /**
   * Intent extra read in onCreate. It is sent as tdh on every query, and as search when the search
   * box is empty; the local id in onclick shadows it.
   */
  String id;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fh_list);
    ButterKnife.bind(this);
    ExitSystemTask.getInstance().putActivity("FhListActivity", this);
    id = getIntent().getStringExtra("id");
    mRefreshLayout.setOnRefreshListener(mRefreshListener); // 刷新监听。
    initRecyclerView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The list first loads here rather than in onCreate, and every return to the screen reloads
    // from page 1.
    onRefresh();
  }

  @Override
  public void configActionBar() {
    title.setText("放货明细");
    mBtnLeft.setVisibility(View.VISIBLE);
    mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    llRight.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.ll_back, R.id.ll_search, R.id.ll_right})
  void onclick(View v) {
    int id = v.getId();
    if (id == R.id.ll_back) {
      super.onBackPressed();
    } else if (id == R.id.ll_right) {//显示弹窗
      imageFilter.setImageResource(R.drawable.icon_filter_select);
      // The filter icon shows its selected drawable while the popup is open; the dismiss listener
      // switches it back.
      showPopupWindow("货转日期");
    } else if (id == R.id.ll_search) {//查询
      // Search restarts paging at 1 with the current search box text.
      onRefresh();
    }
  }

  /**
   * 初始化RecyclerView。
   */
  private void initRecyclerView() {
    // 设置布局管理器。
    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

    // item的点击监听。
    recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
      @Override
      public void onItemClick(View itemView, int position) {

        Map<String, String> item = adapter.dataList.get(position);

      }
    });

    // The default load-more footer reports to mLoadMoreListener below.
    recyclerView.useDefaultLoadMore();
    recyclerView.setLoadMoreListener(mLoadMoreListener);

    adapter = new FhAdapter(mActivity);
    recyclerView.setAdapter(adapter);
  }

  /**
   * 刷新。
   */
  private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      // Same steps as the private onRefresh() below, but the swipe spinner stops as soon as the
      // request is sent, not when the answer arrives.
      adapter.notifyDataSetChanged(null);
      currentPage = 1;
      sendRequest();
      mRefreshLayout.setRefreshing(false);

    }
  };

  /**
   * Shared restart used by onResume, search and popup confirm: hands the adapter null, resets the
   * page to 1 and sends one request.
   */
  private void onRefresh() {
    adapter.notifyDataSetChanged(null);
    currentPage = 1;
    sendRequest();
  }

  /**
   * 加载更多。
   */
  private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener =
          new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
              // The page is raised before the request. requestCallBack or requestFailed lowers it
              // again if that page brings nothing, so the same page is asked for next time.
              currentPage++;
              sendRequest();

            }

          };

  private void sendRequest() {
    Map<String, String> params = new HashMap<>();
    // An empty search box falls back to the intent id as the search term; otherwise the typed
    // order number is sent. tdh carries the intent id in both cases.
    if (TextUtils.isEmpty(etOrdernumber.getText().toString())) {
      params.put("search", id);
    } else {
      params.put("search", etOrdernumber.getText().toString());
    }
    params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
    params.put("dateStart", dateStart);
    params.put("dateEnd", dateEnd);
    params.put("tdh", id);
    // Page size comes from Const.PAGESIZE; the numbers are sent as strings because params is a
    // string map.
    params.put("pageSize", Const.PAGESIZE + "");
    params.put("pageIndex", currentPage + "");
    sendRequest(client.fhmx(params), RequestType.fhmx);

  }

  @Override
  public void requestCallBack(String result, RequestType type) {
    switch (type) {
      case fhmx:
        FhmxBean fhmxBean = mGson.fromJson(result, FhmxBean.class);
        List<Map<String, String>> fhList = fhmxBean.getFhList();
        adapter.notifyDataSetChanged(fhList);
        // The first argument is true when the page is null or empty; the second is always true.
        recyclerView.loadMoreFinish(fhList == null || fhList.size() == 0, true);
        // Example: an empty reply on page 3 sets currentPage to 2, so the next load-more asks for
        // page 3 again. On page 1 it would drop to 0, and the clamp puts it back to 1.
        if (fhList == null || fhList.size() == 0) {
          currentPage--;
          if (currentPage < 1) {
            currentPage = 1;
          }
        }
        // A null total leaves only the label text.
        tvJs.setText("件数：" + (fhmxBean.getJs() == null ? "" : fhmxBean.getJs()));
        tvFs.setText("方数：" + (fhmxBean.getFs() == null ? "" : fhmxBean.getFs()));
        break;
      default:
        break;
    }

  }

  @Override
  public void requestFailed(String result, RequestType type) {
    // Only fhmx failures roll the page back, with the same clamp at 1 as an empty reply, and
    // load-more is finished with its first flag false.
    if (type == RequestType.fhmx) {
      currentPage--;
      if (currentPage < 1) {
        currentPage = 1;
      }
      recyclerView.loadMoreFinish(false, true);
    }
  }

  /**
   * 显示PopupWindow
   */
  protected void showPopupWindow(String s) {
    // The popup and its listeners are built once, and the label s is set only then, so later calls
    // with a different label keep the first one.
    if (mPopup == null) {
      View popView = LayoutInflater.from(getApplication())
              .inflate(R.layout.popupwindow_condition_date, null);
      mPopup = new PopupWindow(getApplication());
      mPopup.setContentView(popView);
      mPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
      mPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
      LinearLayout llMain = popView.findViewById(R.id.ll_main);
      LinearLayout llDateStart = popView.findViewById(R.id.ll_date_start);
      LinearLayout llDateEnd = popView.findViewById(R.id.ll_date_end);
      final TextView tvDateStart = popView.findViewById(R.id.tv_date_start);
      final TextView tvDateEnd = popView.findViewById(R.id.tv_date_end);
      Button btnReset = popView.findViewById(R.id.btn_reset);
      Button btnConfirm = popView.findViewById(R.id.btn_confirm);
      TextView tvName = popView.findViewById(R.id.tv_name);
      tvName.setText(s);
      // Tapping the popup's ll_main root closes it.
      llMain.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mPopup.dismiss();
        }
      });
      llDateStart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectDate(tvDateStart);
        }
      });
      llDateEnd.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectDate(tvDateEnd);
        }
      });
      // 重置
      btnReset.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Reset only clears the two text views; the applied dateStart and dateEnd keep their
          // values until confirm is pressed.
          tvDateStart.setText("");
          tvDateEnd.setText("");
        }
      });
      // 提交
      btnConfirm.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Confirm is the only place the filter state changes, so closing the popup any other way
          // keeps the previous filter.
          dateStart = tvDateStart.getText().toString();
          dateEnd = tvDateEnd.getText().toString();
          mPopup.dismiss();
          onRefresh();
        }
      });
      mPopup.setFocusable(true);
      mPopup.setOutsideTouchable(true);
      mPopup.setBackgroundDrawable(new BitmapDrawable());
      mPopup.setOnDismissListener(new poponDismissListener()); // pop关闭监听
    }
    // The window is dimmed to 0.7 while the popup shows; poponDismissListener restores full
    // opacity.
    backgroundAlpha(0.7f);
    int[] location = new int[2];
    llTopbar.getLocationOnScreen(location);
    // The y offset is the top bar's screen top plus its height, so the popup opens just below the
    // bar. For example, a top of 50 px and a height of 120 px give y = 170.
    mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0,
            location[1] + llTopbar.getHeight());
  }

  /**
   * 设置添加屏幕的背景透明度
   */
  public void backgroundAlpha(float bgAlpha) {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgAlpha; // 0.0-1.0
    getWindow().setAttributes(lp);
  }

  /**
   * pop关闭监听
   */
  class poponDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
      // 设置背景颜色变亮
      backgroundAlpha(1f);
      imageFilter.setImageResource(R.drawable.icon_filter_unselect);
    }
  }

  /**
   * 选择日期
   */
  private void selectDate(final TextView tv) {
    // The picker opens on today's date.
    final Calendar calendar = Calendar.getInstance();
    DatePickerDialog dialog = new DatePickerDialog(FhListActivity.this,
            R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // DatePicker months are 0-based, so one is added, and month and day are zero-padded to two
        // digits. For example, i1 = 2 and i2 = 5 give month 3 and the text <year>-03-05.
        int month = i1 + 1;
        String date = i + "-"
                + (month < 10 ? "0" + month : month) + "-"
                + (i2 < 10 ? "0" + i2 : i2);
        tv.setText(date);
      }
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
    dialog.show();
  }

}
