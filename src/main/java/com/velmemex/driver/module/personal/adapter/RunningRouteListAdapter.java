/*
 * Binds each running-route item to a row of item_running_route, showing its origin and destination
 * text, for the list passed to the constructor.
 */
package com.velmemex.driver.module.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;

import java.util.List;

/**
 * Description:跑车路线列表 Adapter
 */
public class RunningRouteListAdapter extends BaseQuickAdapter<RunningRouteItemBean, BaseViewHolder> {

    public RunningRouteListAdapter(List<RunningRouteItemBean> dataList) {
        super(R.layout.item_running_route, dataList);
    }

    /**
     * Called per bound row; both fields are set as given, with no formatting.
     */
    @Override
    protected void convert(BaseViewHolder helper, RunningRouteItemBean item) {
        helper.setText(R.id.origin, item.origin)
                .setText(R.id.destination, item.destination);
    }

}
