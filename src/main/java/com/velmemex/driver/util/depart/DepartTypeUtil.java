/*
 * Maps a type and subtype to a departure kind: type 0 gives K_TYPE, subtype "1" gives ZHUAN_TYPE,
 * and anything else gives COMMON_TYPE.
 */
package com.velmemex.driver.util.depart;

/**
 * 描述: 出车类型工具类
 */
public class DepartTypeUtil {
    public static final int COMMON_TYPE = 1;
    public static final int ZHUAN_TYPE = 2;
    public static final int K_TYPE = 0;
    public static int getDepartType(int type, String subtype) {
        return type == 0 ? K_TYPE : ("1".equals(subtype) ? ZHUAN_TYPE : COMMON_TYPE);
    }
}
