/*
 * Lazily created singleton that forwards alias requests to JPushInterface.setAlias. A call is made
 * only for a bean flagged as an alias action whose action equals ACTION_SET; anything else is
 * ignored.
 */
package com.velmemex.driver.module.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 处理推送别名的设置
 */
public class TagAliasOperatorHelper {

    /**
     * 设置
     */
    public static final int ACTION_SET = 2;

    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * tagAliasBean must not be null, since its fields are read without a check. The sequence
     * argument is passed to setAlias unchanged.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction && tagAliasBean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
