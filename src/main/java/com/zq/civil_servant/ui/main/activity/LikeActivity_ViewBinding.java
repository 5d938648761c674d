/*
 * Connects LikeActivity to its layout: finds the RecyclerView and the noRecord TextView, and hooks
 * a debounced click listener on the back view to backButton. unbind clears both fields, removes
 * the listener and drops the stored back view. With one argument, views are searched in the
 * window's decor view.
 */
package com.zq.civil_servant.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.civil_servant.R;

public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  private View backView;

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is absent or the found view has the wrong type.
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.norecord = Utils.findRequiredViewAsType(source, R.id.noRecord, "field 'norecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backButton'");
    backView = view;
    // The debounce drops a click that comes too soon after another, so backButton runs once for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeActivity target = this.target;
    // unbind may run once; after target is nulled a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history = null;
    target.norecord = null;

    // Detaching the listener ends its hold on the activity reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
