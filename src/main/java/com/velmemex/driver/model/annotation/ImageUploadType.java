/*
 * Int codes for the kind of image upload; 0 and 1 equal OrderType's values, and 2 adds port
 * unloading.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 图片上传类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageUploadType {
    int LAND_TRANSPORTATION = 0;//陆运
    int DOMESTIC_TRADE = 1;//内贸
    int PORT_DESTINATION = 2;//码头下货
}
