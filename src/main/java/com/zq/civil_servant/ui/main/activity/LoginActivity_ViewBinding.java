/*
 * Connects LoginActivity's annotated fields and click methods to the views of its layout, and
 * undoes the connection in unbind. The constructor finds each view by id, casts it into the
 * matching field and attaches click listeners. The listeners call the activity's methods for the
 * register, forget, send-SMS, back-to-login, confirm and back views. Those six clickable views are
 * also kept here, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.zq.civil_servant.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zq.civil_servant.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private LoginActivity target;

    private View registerView;

    private View forgetView;

    private View sendSmsView;

    private View backToLoginView;

    private View loginConfirmView;

    private View loginBackView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error.
        target.agree = Utils.findRequiredViewAsType(source, R.id.login_agree, "field 'agree'", CheckBox.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'code'", EditText.class);
        // Each clickable view is found once as a plain View, cast into its field, kept for unbind
        // and given its listener.
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'clickregister'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        registerView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a fast double tap calls clickregister only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickregister();
            }
        });
        view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'clickforget'");
        target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickforget();
            }
        });
        target.loginTitle = Utils.findRequiredViewAsType(source, R.id.loginTitle, "field 'loginTitle'", TextView.class);
        target.loginTitleTint = Utils.findRequiredViewAsType(source, R.id.loginTitleTint, "field 'loginTitleTint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_sms, "field 'sendsms' and method 'sendsms'");
        target.sendsms = Utils.castView(view, R.id.send_sms, "field 'sendsms'", TextView.class);
        sendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendsms();
            }
        });
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", ShapeLinearLayout.class);
        target.login_bar = Utils.findRequiredViewAsType(source, R.id.login_bar, "field 'login_bar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_to_login, "field 'back_to_login' and method 'clickBack_to_login'");
        target.back_to_login = Utils.castView(view, R.id.back_to_login, "field 'back_to_login'", TextView.class);
        backToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack_to_login();
            }
        });
        target.root_repassword = Utils.findRequiredViewAsType(source, R.id.root_repassword, "field 'root_repassword'", ShapeLinearLayout.class);
        target.repassword = Utils.findRequiredViewAsType(source, R.id.repassword, "field 'repassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_confirm, "field 'login_confirm' and method 'confirm'");
        target.login_confirm = Utils.castView(view, R.id.login_confirm, "field 'login_confirm'", ShapeTextView.class);
        loginConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        // The activity has no field for the back view, so only this reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.loginBack, "method 'loginBack'");
        loginBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginBack();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds the views. This is why
        // LoginActivity's timer checks sendsms for null.
        target.agree = null;
        target.phone = null;
        target.code = null;
        target.register = null;
        target.forget = null;
        target.loginTitle = null;
        target.loginTitleTint = null;
        target.sendsms = null;
        target.password = null;
        target.sms = null;
        target.login_bar = null;
        target.back_to_login = null;
        target.root_repassword = null;
        target.repassword = null;
        target.login_confirm = null;

        // Each listener holds the activity, so detaching the listeners lets the views release it.
        registerView.setOnClickListener(null);
        registerView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
        backToLoginView.setOnClickListener(null);
        backToLoginView = null;
        loginConfirmView.setOnClickListener(null);
        loginConfirmView = null;
        loginBackView.setOnClickListener(null);
        loginBackView = null;
    }
}
