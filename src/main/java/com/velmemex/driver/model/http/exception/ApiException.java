/*
 * Carries a numeric server error code with the message, so CommonSubscriber can pass both to the
 * view.
 */
package com.velmemex.driver.model.http.exception;

/**
 * desc: api 异常类
 */


public class ApiException extends Exception {
  public int errorCode;

  public ApiException(int errorCode, String detailMessage) {
    super(detailMessage);
    this.errorCode = errorCode;
  }
}
