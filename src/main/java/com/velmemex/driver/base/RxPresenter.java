package com.velmemex.driver.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基于Rx的Presenter封装，控制订阅的生命周期
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    /**
     * Created here, because several presenters subscribe from their constructor, before
     * attachView.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * clear() keeps the container usable, so the presenter still works after a logout event.
     */
    protected void unSubscribe() {
        mCompositeDisposable.clear();
    }

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
