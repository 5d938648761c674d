/*
 * Connects MemberCenterActivity's fields to the views of its layout and routes clicks on eight
 * views to the activity's handler methods. Construction finds each id under a root view, casts it
 * to the field's type and assigns it straight into the activity, so those activity fields cannot
 * be private. A missing id or a wrong view type throws IllegalStateException at bind time, quoting
 * the description string. The views that carry listeners are also kept here so unbind can detach
 * them, and unbind clears everything and may run only once.
 */
package com.zq.civil_servant.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.zq.civil_servant.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private MemberCenterActivity target;

    /**
     * Kept only so unbind can remove this view's click listener. The same holds for the other view
     * fields below.
     */
    private View wxpayView;

    private View alipayView;

    private View sessionView;

    private View yearView;

    private View monthView;

    private View btnShowMoreView;

    private View btnHideView;

    private View goPayView;

    public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
        // Uses the window's decor view as root, so ids are searched across the whole window. The
        // activity must have set its content view first, or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each listener calls its handler with no arguments, so the activity's handlers must take
     * none.
     */
    public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the handler, so a failure shows which binding
        // broke.
        view = Utils.findRequiredView(source, R.id.wxpay, "field 'wxpay' and method 'setWxPay'");
        target.wxpay = Utils.castView(view, R.id.wxpay, "field 'wxpay'", ConstraintLayout.class);
        wxpayView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
        // re-enable runs, so a quick double tap on wxpay calls setWxPay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWxPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'setAliPay'");
        target.alipay = Utils.castView(view, R.id.alipay, "field 'alipay'", ConstraintLayout.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAliPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.session, "field 'session' and method 'setSession'");
        target.session = Utils.castView(view, R.id.session, "field 'session'", ConstraintLayout.class);
        sessionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSession();
            }
        });
        view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'setYear'");
        target.year = Utils.castView(view, R.id.year, "field 'year'", ConstraintLayout.class);
        yearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setYear();
            }
        });
        view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'setMonth'");
        target.month = Utils.castView(view, R.id.month, "field 'month'", ConstraintLayout.class);
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMonth();
            }
        });
        // pay_price has no handler, so findRequiredViewAsType finds and casts it in one step.
        target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_show_more, "field 'btn_show_more' and method 'showMore'");
        target.btn_show_more = Utils.castView(view, R.id.btn_show_more, "field 'btn_show_more'", ImageView.class);
        btnShowMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMore();
            }
        });
        // Field names differ from layout ids here: sessionFakePrice reads R.id.textView23 and
        // sessionTruePrice reads R.id.textView22, so a layout edit must keep these ids.
        target.sessionFakePrice = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'sessionFakePrice'", TextView.class);
        target.sessionTruePrice = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'sessionTruePrice'", TextView.class);
        // Year prices likewise use textView14 and textView12, and month prices use textView35 and
        // textView32.
        target.yearFakePrice = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'yearFakePrice'", TextView.class);
        target.yearTruePrice = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'yearTruePrice'", TextView.class);
        target.monthFakePrice = Utils.findRequiredViewAsType(source, R.id.textView35, "field 'monthFakePrice'", TextView.class);
        target.monthTruePrice = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'monthTruePrice'", TextView.class);
        // content1 to content8 and more1 to more4 are bound by matching ids and carry no handlers.
        target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
        target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", TextView.class);
        target.content3 = Utils.findRequiredViewAsType(source, R.id.content3, "field 'content3'", TextView.class);
        target.content4 = Utils.findRequiredViewAsType(source, R.id.content4, "field 'content4'", TextView.class);
        target.content5 = Utils.findRequiredViewAsType(source, R.id.content5, "field 'content5'", TextView.class);
        target.content6 = Utils.findRequiredViewAsType(source, R.id.content6, "field 'content6'", TextView.class);
        target.content7 = Utils.findRequiredViewAsType(source, R.id.content7, "field 'content7'", TextView.class);
        target.content8 = Utils.findRequiredViewAsType(source, R.id.content8, "field 'content8'", TextView.class);
        target.more1 = Utils.findRequiredViewAsType(source, R.id.more1, "field 'more1'", LinearLayout.class);
        target.more2 = Utils.findRequiredViewAsType(source, R.id.more2, "field 'more2'", LinearLayout.class);
        target.more3 = Utils.findRequiredViewAsType(source, R.id.more3, "field 'more3'", LinearLayout.class);
        target.more4 = Utils.findRequiredViewAsType(source, R.id.more4, "field 'more4'", LinearLayout.class);
        target.session_desc = Utils.findRequiredViewAsType(source, R.id.session_desc, "field 'session_desc'", TextView.class);
        target.yearDiscount = Utils.findRequiredViewAsType(source, R.id.yearDiscount, "field 'yearDiscount'", LinearLayout.class);
        target.year_des = Utils.findRequiredViewAsType(source, R.id.year_des, "field 'year_des'", TextView.class);
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", TextView.class);
        target.month_desc = Utils.findRequiredViewAsType(source, R.id.month_desc, "field 'month_desc'", TextView.class);
        target.ll_more_plan = Utils.findRequiredViewAsType(source, R.id.ll_more_plan, "field 'll_more_plan'", LinearLayout.class);
        // btn_hide calls hideMore, the counterpart of btn_show_more's showMore.
        view = Utils.findRequiredView(source, R.id.btn_hide, "field 'btn_hide' and method 'hideMore'");
        target.btn_hide = Utils.castView(view, R.id.btn_hide, "field 'btn_hide'", ImageView.class);
        btnHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideMore();
            }
        });
        // countDown is cast to ShapeTextView, so the layout must use that class at this id or
        // binding throws.
        target.countDown = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'countDown'", ShapeTextView.class);
        target.member_id = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'member_id'", TextView.class);
        target.expire = Utils.findRequiredViewAsType(source, R.id.expire, "field 'expire'", TextView.class);
        // go_pay has no activity field; only its view is kept, for the pay click and its later
        // removal.
        view = Utils.findRequiredView(source, R.id.go_pay, "method 'pay'");
        goPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
    }

    /**
     * After this runs, the activity fields are null and none of the eight views responds to taps.
     */
    @Override
    public void unbind() {
        MemberCenterActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields stops the activity from referencing its views after
        // unbinding. The order of these lines does not matter.
        target.wxpay = null;
        target.alipay = null;
        target.session = null;
        target.year = null;
        target.month = null;
        target.pay_price = null;
        target.btn_show_more = null;
        target.sessionFakePrice = null;
        target.sessionTruePrice = null;
        target.yearFakePrice = null;
        target.yearTruePrice = null;
        target.monthFakePrice = null;
        target.monthTruePrice = null;
        target.content1 = null;
        target.content2 = null;
        target.content3 = null;
        target.content4 = null;
        target.content5 = null;
        target.content6 = null;
        target.content7 = null;
        target.content8 = null;
        target.more1 = null;
        target.more2 = null;
        target.more3 = null;
        target.more4 = null;
        target.session_desc = null;
        target.yearDiscount = null;
        target.year_des = null;
        target.rec = null;
        target.month_desc = null;
        target.ll_more_plan = null;
        target.btn_hide = null;
        target.countDown = null;
        target.member_id = null;
        target.expire = null;

        // Removing the listeners drops the anonymous classes that hold the activity, and then the
        // view references here are released.
        wxpayView.setOnClickListener(null);
        wxpayView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        sessionView.setOnClickListener(null);
        sessionView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        btnShowMoreView.setOnClickListener(null);
        btnShowMoreView = null;
        btnHideView.setOnClickListener(null);
        btnHideView = null;
        goPayView.setOnClickListener(null);
        goPayView = null;
    }
}
