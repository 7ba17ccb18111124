/*
 * Fills notice rows with title, formatted time and message, greys read items, and uses the item's
 * isExpanded flag to show either a truncated or a full message view. Whether the expand/collapse
 * button appears is decided just before drawing, once the line count is known; its clicks go to
 * the adapter's child-click listener.
 */
package com.velmemex.driver.module.personal.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.personal.NoticeItemBean;
import com.velmemex.driver.util.TimeUtils;

import java.util.List;

/**
 * Description:通知列表 Adapter
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeItemBean, BaseViewHolder> {

    public NoticeListAdapter(List<NoticeItemBean> dataList) {
        super(R.layout.item_notice_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeItemBean item) {
        final TextView contentTv = helper.getView(R.id.content);
        final TextView contentAllTv = helper.getView(R.id.content_all);
        final TextView controlBt = helper.getView(R.id.control_btn);
        // readStatus 1 greys all three texts with color_99; any other value uses color_22 for the
        // title and color_55 for the message.
        helper.setText(R.id.title, item.title)
                .setTextColor(R.id.title, mContext.getResources().getColor(item.readStatus == 1 ? R.color.color_99 : R.color.color_22))
                .setTextColor(R.id.content, mContext.getResources().getColor(item.readStatus == 1 ? R.color.color_99 : R.color.color_55))
                .setTextColor(R.id.content_all, mContext.getResources().getColor(item.readStatus == 1 ? R.color.color_99 : R.color.color_55))
                .addOnClickListener(R.id.control_btn)
                .setText(R.id.control_btn, item.isExpanded ? R.string.collapsed : R.string.expanded)
                .setText(R.id.time, TimeUtils.format(item.date));
        contentTv.setText(item.message);
        contentAllTv.setText(item.message);
        contentTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentTv.getViewTreeObserver().removeOnPreDrawListener(this);
                // Shown for messages over two lines, or when the short view is gone because the
                // item is expanded; for example, three lines gives a button and a two-line limit,
                // and one line hides it.
                boolean shouldControl = contentTv.getLineCount() > 2 || contentTv.getVisibility() == View.GONE;
                controlBt.setVisibility(shouldControl ? View.VISIBLE : View.GONE);
                contentTv.setMaxLines(shouldControl ? 2 : 3);
                // Returning false skips this frame so the next one draws with the new limit.
                return false;
            }
        });
        contentTv.setVisibility(item.isExpanded ? View.GONE : View.VISIBLE);
        contentAllTv.setVisibility(item.isExpanded ? View.VISIBLE : View.GONE);
    }

}
