/*
 * Lists stored history records that are not liked. initView loads every HistoryBean through the
 * application's DAO session, keeps those whose getIsLike is false and shows them in a vertical
 * list with HistoryAdapter. When none are left, the noRecord text stays visible and the list gets
 * no adapter or layout manager.
 */
package com.zq.civil_servant.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.zq.civil_servant.R;
import com.zq.civil_servant.adapter.HistoryAdapter;
import com.zq.civil_servant.bean.HistoryBean;
import com.zq.civil_servant.global.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.noRecord)
    TextView norecord;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        List<HistoryBean> datas = new ArrayList<>();
        // Every row is loaded, liked and unliked alike, and the filtering happens in memory below.
        List<HistoryBean> data = ((MyApplication) getApplication()).getDaoSession().getHistoryBeanDao().loadAll();
        for (HistoryBean historyBean : data) {
            if (!historyBean.getIsLike()) {
                datas.add(historyBean);
            }
        }
        // With an empty result this block is skipped, so the empty notice stays on screen.
        if (datas.size() != 0) {
            norecord.setVisibility(View.GONE);
            rv_history.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rv_history.setAdapter(new HistoryAdapter(this, datas));
        }
    }

    @OnClick(R.id.back)
    public void backButton() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }
}
