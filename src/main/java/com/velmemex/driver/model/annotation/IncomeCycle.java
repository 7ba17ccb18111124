/*
 * Int codes 0 to 3 for the income period; here QUARTER is 2, while DepartRecordCycle uses 1.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 收益周期
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IncomeCycle {
    int WEEK = 0;//周
    int MONTH = 1;//月
    int QUARTER = 2;//季度
    int YEAR = 3;//年
}
