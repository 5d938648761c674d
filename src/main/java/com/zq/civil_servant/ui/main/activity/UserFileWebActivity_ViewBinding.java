/*
 * Binds UserFileWebActivity's WebView, which may be absent from the layout, and wires the back
 * icon to back_user() through a debouncing click listener; unbind clears the WebView field,
 * detaches that listener and drops the stored view.
 */
package com.zq.civil_servant.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.civil_servant.R;

public final class UserFileWebActivity_ViewBinding implements Unbinder {
  private UserFileWebActivity target;

  private View ivActivityLoginBackView;

  public UserFileWebActivity_ViewBinding(UserFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFileWebActivity_ViewBinding(final UserFileWebActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: wbPrivate is left null when the layout lacks this id, so the activity may
    // see null.
    target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_user_web, "field 'wbPrivate'", WebView.class);
    // Required lookup that throws when missing; the view is kept in a field so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back_user'");
    ivActivityLoginBackView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so repeated taps do not
    // call back_user several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_user();
      }
    });
  }

  @Override
  public void unbind() {
    UserFileWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPrivate = null;

    ivActivityLoginBackView.setOnClickListener(null);
    ivActivityLoginBackView = null;
  }
}
