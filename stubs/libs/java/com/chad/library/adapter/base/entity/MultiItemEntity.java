/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: a row that tells
 * BaseMultiItemQuickAdapter which of its registered layouts to use.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
