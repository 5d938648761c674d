package com.zq.civil_servant.ui.main.presenter;

import com.jaydenxiao.common.base.BaseView;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Hands a model's answer to its view method, errors to the view's showErrorTip.
 */
class Answer<T> extends Subscriber<T> {
    private final BaseView view;
    private final Action1<T> onAnswer;

    Answer(BaseView view, Action1<T> onAnswer) {
        this.view = view;
        this.onAnswer = onAnswer;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        view.showErrorTip(e.getMessage());
    }

    @Override
    public void onNext(T t) {
        onAnswer.call(t);
    }
}
