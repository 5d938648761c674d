/*
 * Lists stored history records marked as liked. initView loads every HistoryBean through the
 * application's DAO session, keeps those whose getIsLike is true and shows them in a vertical
 * HistoryAdapter list inside the activity_like layout. With no liked records, the noRecord text
 * stays visible and the list is left without an adapter.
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

public class LikeActivity extends BaseActivity {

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
        // Every row is read, and the liked ones are picked out in the loop below.
        List<HistoryBean> data = ((MyApplication) getApplication()).getDaoSession().getHistoryBeanDao().loadAll();
        for (HistoryBean historyBean : data) {
            if (historyBean.getIsLike()) {
                datas.add(historyBean);
            }
        }
        // Only a non-empty result hides the empty notice and attaches the list.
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
        return R.layout.activity_like;
    }
}
