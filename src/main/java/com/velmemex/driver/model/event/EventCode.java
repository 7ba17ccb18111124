/*
 * Int codes from 1000 to 1007 that name app-wide actions such as login, logout, bank card binding
 * and various refreshes. The values are distinct and consecutive, so a receiver can switch on
 * them, and any new code needs an unused value.
 */
package com.velmemex.driver.model.event;

public class EventCode {
    /**
     * 登录成功
     */
    public static final int LOGIN_SUCCESS = 1000;
    /**
     * 退出登录
     */
    public static final int EXIT_SUCCESS = 1001;
    /**
     * 绑定银行卡
     */
    public static final int BANK_ADD = 1002;
    /**
     * 刷新订单
     */
    public static final int ORDER_REFRESH = 1003;
    /**
     * 刷新订单详情
     */
    public static final int ORDER_DETAIL_REFRESH = 1004;
    /**
     * 刷新发车记录
     */
    public static final int DEPART_RECORD_REFRESH = 1005;
    /**
     * 刷新跑货路线
     */
    public static final int RUNNING_ROUTE_REFRESH = 1006;
    /**
     * 刷新我的钱包首页
     */
    public static final int WALLET_INDEX_REFRESH = 1007;


}
