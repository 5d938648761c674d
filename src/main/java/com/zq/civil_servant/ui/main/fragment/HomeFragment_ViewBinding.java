/*
 * Binds nine clickable views of a HomeFragment layout to the fragment's handlers, given the
 * fragment and its root view. The six views gwybk1 to gwybk6 share one handler, enterGwybk, while
 * cjkc, zjkc and gjkc each call their own no-argument method. Every view reference is stored so
 * unbind can later remove its listener and drop it, and a second unbind throws.
 */
package com.zq.civil_servant.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.civil_servant.R;

public final class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where it serves as the flag that bindings are still
     * live.
     */
    private HomeFragment target;
    private View gwybk1;
    private View gwybk2;
    private View gwybk3;
    private View gwybk4;
    private View gwybk5;
    private View gwybk6;
    private View cjkc;
    private View zjkc;
    private View gjkc;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View viewSource;
        // Each gwybk listener forwards the clicked view v, so the single enterGwybk method
        // receives which of the six was tapped; a tap on gwybk3 arrives with v set to that view.
        viewSource = Utils.findRequiredView(source, R.id.gwybk1, "method 'enterGwybk'");
        this.gwybk1 = viewSource;
        // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
        // double tap from running the handler twice.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterGwybk(v);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.gwybk2, "method 'enterGwybk'");
        this.gwybk2 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterGwybk(v);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.gwybk3, "method 'enterGwybk'");
        this.gwybk3 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterGwybk(v);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.gwybk4, "method 'enterGwybk'");
        this.gwybk4 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterGwybk(v);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.gwybk5, "method 'enterGwybk'");
        this.gwybk5 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterGwybk(v);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.gwybk6, "method 'enterGwybk'");
        this.gwybk6 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterGwybk(v);
            }
        });
        // Unlike the gwybk group, these three handlers take no argument, so the clicked view is
        // not passed on.
        viewSource = Utils.findRequiredView(source, R.id.cjkc, "method 'enterCjkc'");
        this.cjkc = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterCjkc();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.zjkc, "method 'enterZjkc'");
        this.zjkc = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterZjkc();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.gjkc, "method 'enterGjkc'");
        this.gjkc = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterGjkc();
            }
        });
    }

    public void unbind() {
        // Nulling target right after this check makes a second unbind fail with this message
        // instead of reaching the already nulled view fields and throwing NullPointerException.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing each listener cuts the path from the view through the anonymous listener back
        // to the fragment.
        this.gwybk1.setOnClickListener(null);
        this.gwybk1 = null;
        this.gwybk2.setOnClickListener(null);
        this.gwybk2 = null;
        this.gwybk3.setOnClickListener(null);
        this.gwybk3 = null;
        this.gwybk4.setOnClickListener(null);
        this.gwybk4 = null;
        this.gwybk5.setOnClickListener(null);
        this.gwybk5 = null;
        this.gwybk6.setOnClickListener(null);
        this.gwybk6 = null;
        this.cjkc.setOnClickListener(null);
        this.cjkc = null;
        this.zjkc.setOnClickListener(null);
        this.zjkc = null;
        this.gjkc.setOnClickListener(null);
        this.gjkc = null;
    }
}
