/*
 * Event holding one private int code, set only by the constructor and read through getCode.
 */
package com.velmemex.driver.model.event;

public class RefreshEvent {

    private int code;

    public RefreshEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
