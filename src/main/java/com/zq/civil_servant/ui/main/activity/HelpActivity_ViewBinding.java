/*
 * Connects HelpActivity to its layout: finds the two EditText fields and puts a debounced click
 * listener on help_confirm that calls clickConfirm. unbind later nulls the fields and detaches
 * that listener. helpConfirmView is kept only so unbind can reach the view whose listener it must
 * remove.
 */
package com.zq.civil_servant.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.civil_servant.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View helpConfirmView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing from the layout or the view is not an EditText.
    target.help = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'help'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.help_confirm, "method 'clickConfirm'");
    helpConfirmView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not submit the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.help = null;
    target.contact = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    helpConfirmView.setOnClickListener(null);
    helpConfirmView = null;
  }
}
