/*
 * Profile and account summary of a driver. Verification status and driver type are int codes,
 * while balance, bank account, withdraw, grab count and grab income are held as strings.
 */
package com.velmemex.driver.model.bean.personal;

/**
 * user info
 */

public class UserInfoBean {

    /**
     * children id，也是推广码
     */
    public String id;
    /**
     * 钱包余额
     */
    public String balance;
    /**
     * 认证状态：0-未认证；1-未通过；2-认证中；3-已认证
     */
    public int verificationStatus;
    /**
     * 司机类型：0-自由司机；1-公司司机
     */
    public int driverType;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 车牌
     */
    public String plateNo;
    /**
     * 姓名
     */
    public String realName;

    public String bankAccount;

    public String withdraw;

    public String grabNum;

    public String grabIncome;

    /**
     * mesNum is an int, while the other counts in this class are strings.
     */
    public int mesNum;
}
