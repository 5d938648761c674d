/*
 * Connects MainActivity's annotated fields and click methods to the views of its layout. The
 * constructor fills the six icon and label fields from source and attaches a debouncing listener
 * to each of the three menu containers, which calls change_One, change_Sec or change_Three. unbind
 * later undoes all of it.
 */
package com.zq.civil_servant.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.civil_servant.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which marks the bindings as cleared.
     */
    private MainActivity target;

    /**
     * Kept so that unbind can detach the listeners set on these containers.
     */
    private View rlMainMenuOne;
    private View rlMainMenuTwo;
    private View rlMainMenuThree;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // When no view is given, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception when the view is not found, and the quoted
        // text names the field in that error.
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_one, "field 'ivOne'", ImageView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_one, "field 'tvOne'", TextView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_two, "field 'ivTwo'", ImageView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_two, "field 'tvTwo'", TextView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_three, "field 'ivThree'", ImageView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_three, "field 'tvThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_main_menu_one, "method 'change_One'");
        rlMainMenuOne = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
        // tap switches the tab only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.change_One();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_menu_two, "method 'change_Sec'");
        rlMainMenuTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.change_Sec();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_menu_three, "method 'change_Three'");
        rlMainMenuThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.change_Three();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.ivOne = null;
        target.tvOne = null;
        target.ivTwo = null;
        target.tvTwo = null;
        target.ivThree = null;
        target.tvThree = null;

        // Removing each listener drops its reference to target, and then the container reference
        // is released.
        rlMainMenuOne.setOnClickListener(null);
        rlMainMenuOne = null;
        rlMainMenuTwo.setOnClickListener(null);
        rlMainMenuTwo = null;
        rlMainMenuThree.setOnClickListener(null);
        rlMainMenuThree = null;
    }
}
