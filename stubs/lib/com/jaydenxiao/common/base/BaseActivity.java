// Stand-in for the jaydenxiao common library's base activity: sets the layout, binds views and makes the presenter and model.
package com.jaydenxiao.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = typeArg(getClass(), BaseActivity.class, 0);
        mModel = typeArg(getClass(), BaseActivity.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /**
     * A new instance of type argument i given to base by the class below it, or null when that
     * class extends base raw.
     */
    @SuppressWarnings("unchecked")
    static <A> A typeArg(Class<?> c, Class<?> base, int i) {
        while (c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        Type t = c.getGenericSuperclass();
        if (!(t instanceof ParameterizedType)) {
            return null;
        }
        Type a = ((ParameterizedType) t).getActualTypeArguments()[i];
        try {
            return a instanceof Class ? (A) ((Class<?>) a).getDeclaredConstructor().newInstance() : null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
