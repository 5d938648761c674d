// Stand-in for the jaydenxiao common library's view contract: loading and error callbacks.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
