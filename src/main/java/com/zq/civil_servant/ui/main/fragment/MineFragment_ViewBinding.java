/*
 * Connects a MineFragment to its inflated layout: the constructor finds nine views, assigns them
 * to the fragment's package-visible fields and attaches debounced listeners that call enterMine,
 * enterMember and clearCache. Four clickable views are kept here so unbind can detach their
 * listeners, and unbind also nulls each fragment field it assigned.
 */
package com.zq.civil_servant.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zq.civil_servant.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;
    /**
     * Clickable views held only for unbind; both this one and avatarClick lead to enterMine.
     */
    private View userNameClick;
    private View memberCenterClick;
    private View cacheClick;
    private View avatarClick;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View viewSource;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not a LinearLayout, quoting the description in the message.
        target.user_file = Utils.findRequiredViewAsType(source, R.id.user_file, "field 'user_file'", LinearLayout.class);
        target.pri_file = Utils.findRequiredViewAsType(source, R.id.pri_file, "field 'pri_file'", LinearLayout.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", LinearLayout.class);
        target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", LinearLayout.class);
        target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", LinearLayout.class);
        // userName is both a field and a click target, so one lookup serves both: castView checks
        // the type for the field, and the same view gets the listener.
        viewSource = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'enterMine'");
        target.userName = Utils.castView(viewSource, R.id.userName, "field 'userName'", TextView.class);
        this.userNameClick = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterMine();
            }
        });
        target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", LinearLayout.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
        viewSource = Utils.findRequiredView(source, R.id.member_center, "field 'member_center' and method 'enterMember'");
        // Cast to ShapeLinearLayout to match the fragment's field, which onStart may hide.
        target.member_center = Utils.castView(viewSource, R.id.member_center, "field 'member_center'", ShapeLinearLayout.class);
        this.memberCenterClick = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterMember();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.cache, "method 'clearCache'");
        this.cacheClick = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clearCache();
            }
        });
        // The avatar has no field, only a click binding, and shares enterMine with userName, so
        // either tap reaches the same login check.
        viewSource = Utils.findRequiredView(source, R.id.avatar, "method 'enterMine'");
        this.avatarClick = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.enterMine();
            }
        });
    }

    public void unbind() {
        // Copying target into a local lets the fragment's fields be cleared through it after
        // this.target is nulled.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.user_file = null;
        target.pri_file = null;
        target.contact = null;
        target.help = null;
        target.setting = null;
        target.userName = null;
        target.history = null;
        target.like = null;
        target.member_center = null;
        // Listeners are removed before the references are dropped, since afterwards the views
        // could no longer be reached.
        this.userNameClick.setOnClickListener(null);
        this.userNameClick= null;
        this.memberCenterClick.setOnClickListener(null);
        this.memberCenterClick = null;
        this.cacheClick.setOnClickListener(null);
        this.cacheClick = null;
        this.avatarClick.setOnClickListener(null);
        this.avatarClick = null;
    }
}
