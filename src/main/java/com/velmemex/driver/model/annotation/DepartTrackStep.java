/*
 * String codes for the steps of a transport order, from a successful grab through loading,
 * unloading, receipt upload, container pickup, port unboxing and exception report.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DepartTrackStep {
    String ENTER = "enter";//抢单成功
    String LOAD = "load";//到厂装货
    String UNLOAD = "unload";//离开卸货厂
    String RECEIPT = "receipt";//上传回单
    String EXTRACT = "extract";//抽柜提还
    String UNBOXING = "unboxing";//入港拆箱
    String EXCEPTION = "exception";//异常上报
}
