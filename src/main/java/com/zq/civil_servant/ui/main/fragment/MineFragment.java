/*
 * Shows the user's profile tab: a login label, a member-center entry and rows that each open
 * another activity. The annotated views and click handlers are attached by
 * MineFragment_ViewBinding, while initView adds plain listeners for the seven LinearLayout rows.
 * Login state, membership and whether the member entry shows come from boolean flags in shared
 * preferences, which onStart reads again every time the fragment starts.
 */
package com.zq.civil_servant.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zq.civil_servant.R;
import com.zq.civil_servant.ui.main.activity.ContactActivity;
import com.zq.civil_servant.ui.main.activity.HelpActivity;
import com.zq.civil_servant.ui.main.activity.HistoryActivity;
import com.zq.civil_servant.ui.main.activity.LikeActivity;
import com.zq.civil_servant.ui.main.activity.LoginActivity;
import com.zq.civil_servant.ui.main.activity.MemberCenterActivity;
import com.zq.civil_servant.ui.main.activity.PayedMemberCenterActivity;
import com.zq.civil_servant.ui.main.activity.PrivateFileWebActivity;
import com.zq.civil_servant.ui.main.activity.SettingActivity;
import com.zq.civil_servant.ui.main.activity.UserFileWebActivity;
import com.zq.civil_servant.utils.DataCleanManager;

public class MineFragment extends BaseFragment {
    public static final String TAG = MineFragment.class.getSimpleName();

    /**
     * Bound as a field and also a click target routed to enterMine, the same handler as the
     * avatar.
     */
    @BindView(R.id.userName)
    TextView userName;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Each row opens a fixed activity through a lambda listener; this needs the bound fields
        // to be set already when initView runs.
        user_file.setOnClickListener(view -> startActivity(new Intent(getActivity(), UserFileWebActivity.class)));

        pri_file.setOnClickListener(view -> startActivity(new Intent(getActivity(), PrivateFileWebActivity.class)));

        contact.setOnClickListener(view -> startActivity(new Intent(getActivity(), ContactActivity.class)));

        help.setOnClickListener(view -> startActivity(new Intent(getActivity(), HelpActivity.class)));

        history.setOnClickListener(view -> startActivity(new Intent(getActivity(), HistoryActivity.class)));

        like.setOnClickListener(view -> startActivity(new Intent(getActivity(), LikeActivity.class)));

        setting.setOnClickListener(view -> startActivity(new Intent(getActivity(), SettingActivity.class)));
    }

    @BindView(R.id.user_file)
    LinearLayout user_file;
    @BindView(R.id.pri_file)
    LinearLayout pri_file;
    @BindView(R.id.contact)
    LinearLayout contact;
    @BindView(R.id.help)
    LinearLayout help;
    @BindView(R.id.history)
    LinearLayout history;
    @BindView(R.id.like)
    LinearLayout like;
    @BindView(R.id.setting)
    LinearLayout setting;

    @OnClick({R.id.avatar, R.id.userName})
    public void enterMine() {
        // SettingFlag is read as the logged-in state: when false the tap opens LoginActivity, when
        // true it only shows a success tip for 500 milliseconds.
        if (!SPUtils.getSharedBooleanData(getContext(), "SettingFlag")) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            TipDialog.show("您已登录", WaitDialog.TYPE.SUCCESS, 500);
        }
    }

    @OnClick(R.id.cache)
    public void clearCache() {
        // requireActivity throws IllegalStateException if the fragment is not attached; the toast
        // follows only after clearAllCache returns.
        DataCleanManager.clearAllCache(requireActivity());
        ToastUtils.showShort("本地缓存已清除");
    }

    @BindView(R.id.member_center)
    ShapeLinearLayout member_center;

    @OnClick(R.id.member_center)
    public void enterMember() {
        // The member flag chooses the screen: false opens MemberCenterActivity, true opens
        // PayedMemberCenterActivity.
        if (!SPUtils.getSharedBooleanData(getContext(), "member")) {
            startActivity(new Intent(getContext(), MemberCenterActivity.class));
        } else {
            startActivity(new Intent(getContext(), PayedMemberCenterActivity.class));
        }
    }

    @Override
    public void onStart() {
        // Because this runs in onStart, the label is refreshed when the user returns from
        // LoginActivity, showing the stored phonenumber once SettingFlag is true.
        if (SPUtils.getSharedBooleanData(getContext(), "SettingFlag")) {
            userName.setText("欢迎您\n" + SPUtils.getSharedStringData(getContext(), "phonenumber"));
        } else {
            userName.setText("登录/注册");
        }
        // With paySwitch false the member entry is set to GONE, so it takes no space in the
        // layout.
        if(!SPUtils.getSharedBooleanData(getContext(),"paySwitch")){
            member_center.setVisibility(View.GONE);
        }
        super.onStart();
    }
}
