/*
 * Wires three views of a ClassFragment layout to the fragment's no-argument handlers: clicking
 * jrkc calls enterJrkc, ztkc calls enterZjkc and jpwk calls enterGjkc. The constructor does every
 * lookup and listener setup at once, and unbind then detaches them and may run only once.
 */
package com.zq.civil_servant.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.civil_servant.R;

public final class ClassFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which uses a null target as the sign that bindings were already released.
     */
    private ClassFragment target;
    private View jrkc;
    private View ztkc;
    private View jpwk;

    public ClassFragment_ViewBinding(final ClassFragment target, View source) {
        this.target = target;

        View viewSource;
        // findRequiredView throws IllegalStateException quoting this description if the layout
        // lacks the id, so a missing view fails at bind time rather than on the first click.
        viewSource = Utils.findRequiredView(source, R.id.jrkc, "method 'enterJrkc'");
        this.jrkc = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterJrkc();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.ztkc, "method 'enterZjkc'");
        this.ztkc = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterZjkc();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.jpwk, "method 'enterGjkc'");
        this.jpwk = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterGjkc();
            }
        });
    }

    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each listener is removed before its view reference is dropped, since after nulling the
        // view could no longer be reached.
        this.jrkc.setOnClickListener(null);
        this.jrkc = null;
        this.ztkc.setOnClickListener(null);
        this.ztkc = null;
        this.jpwk.setOnClickListener(null);
        this.jpwk = null;
    }
}
