/*
 * Connects YqNewsDetailActivity's bound fields (the header title, back button, news title, date,
 * author, image and WebView) and its back handler to views in the activity's layout. The
 * constructor resolves each one by id as a required view of the declared type. It hooks a
 * debounced listener on ll_back that forwards clicks to the activity's onclick. unbind reverses
 * all of this once: it nulls the target reference, every bound field and the stored back view, and
 * detaches its listener. A second call throws instead of clearing again.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class YqNewsDetailActivity_ViewBinding implements Unbinder {
  private YqNewsDetailActivity target;

  private View llBackView;

  @UiThread
  public YqNewsDetailActivity_ViewBinding(YqNewsDetailActivity target) {
    // Without an explicit root, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YqNewsDetailActivity_ViewBinding(final YqNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // ll_back has no field in the activity, so the view is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YqNewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any later unbind call fails at the check above.
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvAuthor = null;
    target.image = null;
    target.webView = null;

    // Removing the listener releases the reference the anonymous listener holds to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
