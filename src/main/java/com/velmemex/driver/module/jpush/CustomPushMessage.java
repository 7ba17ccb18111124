package com.velmemex.driver.module.jpush;

import java.io.Serializable;

/**
 * 自定义POJO对象
 */
public class CustomPushMessage implements Serializable {
    //消息类型
    public String type = null;
}
