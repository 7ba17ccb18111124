/*
 * Callbacks every screen offers its presenter, for errors and a progress indicator.
 */
package com.velmemex.driver.base;

/**
 * 所有界面的基础接口
 */
public interface BaseView {

    void showError(int code, String msg);

    void showProgress();

    void dismissProgress();

}
