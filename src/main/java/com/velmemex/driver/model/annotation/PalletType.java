/*
 * Int codes 0 and 1 that tell a called order from a grabbed one.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PalletType {
    int CALL = 0;//呼叫
    int GRAB = 1;//抢单
}
