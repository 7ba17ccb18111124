/*
 * Mutable data object with five public string fields. The one-argument constructor fills only
 * palletId and leaves the other four null.
 */
package com.velmemex.driver.model.http.bean;

/**
 * 货源列表的筛选条件；呼叫货主时只带货源ID
 */
public class ApiPalletList {

    public String palletId;
    public String addr;
    public String desAddr;
    public String truckLength;
    public String truckType;

    public ApiPalletList() {
    }

    public ApiPalletList(String palletId) {
        this.palletId = palletId;
    }
}
