/*
 * Presenter contract: a view is attached when it is ready and detached when it goes away.
 */
package com.velmemex.driver.base;

/**
 * 所有Presenter的基础接口
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

}
