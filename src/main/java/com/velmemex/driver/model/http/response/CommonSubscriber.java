/*
 * Base RxJava subscriber that hides the view's progress indicator when a stream finishes and turns
 * every error into one showError call on the view. Subclasses must still supply onNext. The
 * optional custom message is used only for errors that are neither ApiException nor HttpException.
 */
package com.velmemex.driver.model.http.response;

import android.text.TextUtils;

import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.http.exception.ApiException;

import io.reactivex.subscribers.ResourceSubscriber;

import retrofit2.HttpException;

/**
 * desc: 公共订阅
 */

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

  private String         mErrorMsg;
  private BaseView mView;

  protected CommonSubscriber(BaseView view) {
    mView = view;
  }

  protected CommonSubscriber(BaseView view, String errorMsg) {
    mView = view;
    mErrorMsg = errorMsg;
  }

  @Override
  public void onComplete() {
    if (mView != null) {
      mView.dismissProgress();
    }
  }

  @Override
  public void onError(Throwable t) {
    // When no view was given, errors are dropped without any message.
    if (mView != null) {
      mView.dismissProgress();
      if (t instanceof ApiException) {//ApiException异常的统一处理
        mView.showError(((ApiException) t).errorCode, t.getMessage());
      } else if (t instanceof HttpException) {//HttpException异常的统一处理
        mView.showError(((HttpException) t).code(), t.getMessage());
      } else if (mErrorMsg != null && !TextUtils.isEmpty(mErrorMsg)) {
        mView.showError(-1, mErrorMsg);
      } else {
        mView.showError(-1, "未知错误ヽ(≧Д≦)ノ，请检查网络后重试！");
      }
    }
  }

}
