/*
 * One pushed notice with title, message, sender, a millisecond publish time and a 0/1 read status.
 */
package com.velmemex.driver.model.bean.personal;

public class NoticeItemBean {
    public String noticeId;
    /**
     * 推送内容
     */
    public String message;
    /**
     * 消息标题
     */
    public String title;
    /**
     * 发送人名
     */
    public String publishName;
    /**
     * 发布时间的毫秒值
     */
    public long date;
    /**
     * 已读状态：0-未读；1-已读
     */
    public int readStatus;

    /**
     * Starts false on every new instance and lets a list row remember whether it is expanded.
     */
    public boolean isExpanded = false;
}
