/*
 * Carries a single barcode field, set through the only constructor.
 */
package com.velmemex.driver.model.http.bean;

/**
 * 费用明细的请求体
 */
public class ApiPalletFeeList {

    public String barcode;

    public ApiPalletFeeList(String barcode) {
        this.barcode = barcode;
    }
}
