/*
 * Butter Knife view binding for DepartActivity, written as plain Java. The constructor first lets
 * the base binding attach the shared views. It then looks up each required view in the source by
 * id and stores it in the activity's package-visible fields. Clickable views get a debouncing
 * listener that forwards every click to the activity's single onClick method. Those clickable
 * views are also kept in private fields here, because unbind needs them to remove the listeners
 * after it has nulled the activity's fields. The constructor must run before the activity touches
 * any bound field, and unbind must run only after it.
 */
package com.velmemex.driver.module.depart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;

/**
 * The type parameter is bounded by DepartActivity rather than fixed to it, so a binding for a
 * subclass can extend this one and still assign these fields on its own target type.
 */
public class DepartActivity_ViewBinding<T extends DepartActivity> extends SimpleActivity_ViewBinding<T> {
    public DepartActivity_ViewBinding(T target, Finder finder, Object source) {
        // The base binding runs first and attaches the views declared by the shared base activity;
        // everything below only adds this screen's views on top.
        super(target, finder, source);

        // One local is reused for each view that needs both a field cast and a click listener, so
        // each lookup happens only once per id.
        View view;
        // Each findRequiredViewAsType lookup throws if the id is absent from the inflated layout
        // or the view is not of the given class. The quoted text names the field in that error
        // message, so a layout change that drops any of these ids fails at bind time, not later on
        // first use.
        target.mControlLayout = finder.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);
        target.orderCode = finder.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
        target.goodsName = finder.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.orderTypeTitle = finder.findRequiredViewAsType(source, R.id.order_type_title, "field 'orderTypeTitle'", TextView.class);
        target.orderType = finder.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
        target.boxTypeLayout = finder.findRequiredViewAsType(source, R.id.box_type_layout, "field 'boxTypeLayout'", LinearLayout.class);
        target.boxTypeTitle = finder.findRequiredViewAsType(source, R.id.box_type_title, "field 'boxTypeTitle'", TextView.class);
        target.boxType = finder.findRequiredViewAsType(source, R.id.box_type, "field 'boxType'", TextView.class);
        target.totalWeight = finder.findRequiredViewAsType(source, R.id.total_weight, "field 'totalWeight'", TextView.class);
        target.boxCount = finder.findRequiredViewAsType(source, R.id.box_count, "field 'boxCount'", TextView.class);
        target.boxCountTitle = finder.findRequiredViewAsType(source, R.id.box_count_title, "field 'boxCountTitle'", TextView.class);
        target.vesselVoyageLayout = finder.findRequiredViewAsType(source, R.id.layout_vessel_voyage, "field 'vesselVoyageLayout'", LinearLayout.class);
        target.boxCountLayout = finder.findRequiredViewAsType(source, R.id.box_count_layout, "field 'boxCountLayout'", LinearLayout.class);
        target.vesselVoyageLine = finder.findRequiredView(source, R.id.line_vessel_voyage, "field 'vesselVoyageLine'");
        target.vessel = finder.findRequiredViewAsType(source, R.id.vessel, "field 'vessel'", TextView.class);
        target.voyage = finder.findRequiredViewAsType(source, R.id.voyage, "field 'voyage'", TextView.class);
        target.timeTitle = finder.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
        target.packingTime = finder.findRequiredViewAsType(source, R.id.packing_time, "field 'packingTime'", TextView.class);
        target.remarkTitle = finder.findRequiredViewAsType(source, R.id.remark_title, "field 'remarkTitle'", TextView.class);
        target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.otherTimeLine = finder.findRequiredView(source, R.id.other_time_line, "field 'otherTimeLine'");
        target.otherTimeLayout = finder.findRequiredViewAsType(source, R.id.other_time_layout, "field 'otherTimeLayout'", LinearLayout.class);
        target.otherTime = finder.findRequiredViewAsType(source, R.id.other_time, "field 'otherTime'", TextView.class);
        // The field name does not follow the id here: the generic id container fills
        // mAddressContainer, so renaming either one means updating this line.
        target.mAddressContainer = finder.findRequiredViewAsType(source, R.id.container, "field 'mAddressContainer'", LinearLayout.class);
        target.landLoadingCb = finder.findRequiredViewAsType(source, R.id.loading_cb, "field 'landLoadingCb'", ImageView.class);
        target.landUnload = finder.findRequiredViewAsType(source, R.id.unload_cb, "field 'landUnload'", ImageView.class);
        target.landReceipt = finder.findRequiredViewAsType(source, R.id.receipt_cb, "field 'landReceipt'", ImageView.class);
        target.landAbnormal = finder.findRequiredViewAsType(source, R.id.abnormal_cb, "field 'landAbnormal'", ImageView.class);
        target.portSuitcaseDomestic = finder.findRequiredViewAsType(source, R.id.suitcase_cb_domestic, "field 'portSuitcaseDomestic'", ImageView.class);
        target.portUnloadDomestic = finder.findRequiredViewAsType(source, R.id.unload_cb_domestic, "field 'portUnloadDomestic'", ImageView.class);
        target.portReceiptDomestic = finder.findRequiredViewAsType(source, R.id.receipt_cb_domestic, "field 'portReceiptDomestic'", ImageView.class);
        target.portAbnormalDomestic = finder.findRequiredViewAsType(source, R.id.abnormal_cb_domestic, "field 'portAbnormalDomestic'", ImageView.class);
        target.portSuitcase = finder.findRequiredViewAsType(source, R.id.suitcase_cb_shipment, "field 'portSuitcase'", ImageView.class);
        target.portLoading = finder.findRequiredViewAsType(source, R.id.loading_cb_shipment, "field 'portLoading'", ImageView.class);
        target.portArrival = finder.findRequiredViewAsType(source, R.id.arrival_cb_shipment, "field 'portArrival'", ImageView.class);
        target.portReceipt = finder.findRequiredViewAsType(source, R.id.receipt_cb_shipment, "field 'portReceipt'", ImageView.class);
        target.portAbnormal = finder.findRequiredViewAsType(source, R.id.abnormal_cb_shipment, "field 'portAbnormal'", ImageView.class);
        target.domesticTradeLayout = finder.findRequiredViewAsType(source, R.id.domestic_trade_layout, "field 'domesticTradeLayout'", LinearLayout.class);
        target.extractNo = finder.findRequiredViewAsType(source, R.id.extract_no, "field 'extractNo'", TextView.class);
        target.boxNo = finder.findRequiredViewAsType(source, R.id.box_no, "field 'boxNo'", TextView.class);
        target.banNo = finder.findRequiredViewAsType(source, R.id.ban_no, "field 'banNo'", TextView.class);
        // The description mentions both the field and the method, so a lookup failure names both
        // bindings. The view is found untyped and then cast with castView, which checks the type
        // against the id before the field is assigned.
        view = finder.findRequiredView(source, R.id.fee_detail_btn, "field 'feeDetailBtn' and method 'onClick'");
        target.feeDetailBtn = finder.castView(view, R.id.fee_detail_btn, "field 'feeDetailBtn'", TextView.class);
        // The raw reference is kept in this binding so that unbind can remove the listener even
        // after the activity's typed field has been nulled.
        feeDetailView = view;
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind removes it. DebouncingOnClickListener drops a click that arrives while an
        // earlier accepted click is still being handled on the main thread, and then calls doClick
        // with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All sixteen listeners call the same onClick with the clicked view, so the
                // activity must tell the buttons apart by view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onClick'");
        target.completeBtn = finder.castView(view, R.id.complete_btn, "field 'completeBtn'", LinearLayout.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is a plain field with no listener, so nothing here has to be undone in unbind
        // beyond nulling it.
        target.completeText = finder.findRequiredViewAsType(source, R.id.complete_text, "field 'completeText'", TextView.class);
        // From here on the views are click targets only: the description names just the method,
        // and the activity gets no field for them. This private reference is the only handle on
        // each of these views.
        view = finder.findRequiredView(source, R.id.loading_photo, "method 'onClick'");
        loadingPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.unload_photo, "method 'onClick'");
        unloadPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.receipt_photo, "method 'onClick'");
        receiptPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.abnormal_photo, "method 'onClick'");
        abnormalPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // call_service sits between the land photo group and the domestic group but is wired
        // exactly like them.
        view = finder.findRequiredView(source, R.id.call_service, "method 'onClick'");
        callServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.suitcase_photo_domestic, "method 'onClick'");
        suitcasePhotoDomesticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.unload_photo_domestic, "method 'onClick'");
        unloadPhotoDomesticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.receipt_photo_domestic, "method 'onClick'");
        receiptPhotoDomesticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.abnormal_photo_domestic, "method 'onClick'");
        abnormalPhotoDomesticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last five listeners cover the port-shipment photo ids; arrival_port_photo reverses
        // the word order used by its siblings, so a rename in the layout must match it exactly.
        view = finder.findRequiredView(source, R.id.suitcase_photo_port, "method 'onClick'");
        suitcasePhotoPortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.loading_photo_port, "method 'onClick'");
        loadingPhotoPortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.arrival_port_photo, "method 'onClick'");
        arrivalPortPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.receipt_photo_port, "method 'onClick'");
        receiptPhotoPortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.abnormal_photo_port, "method 'onClick'");
        abnormalPhotoPortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Teardown runs in three steps: the base binding unbinds, then the activity fields are nulled,
     * then the click listeners are removed. A field read on the activity after this returns null.
     */
    @Override
    public void unbind() {
        // The target field comes from the base class and is typed by its generic parameter, so it
        // is cast back to the concrete activity to reach these fields.
        DepartActivity target = (DepartActivity) this.target;

        // Calling super first lets the base binding clear its own views before this subclass
        // clears the rest.
        super.unbind();

        // Nulling releases the activity's hold on the old view tree; the order of these
        // assignments does not matter.
        target.mControlLayout = null;
        target.orderCode = null;
        target.goodsName = null;
        target.orderTypeTitle = null;
        target.orderType = null;
        target.boxTypeLayout = null;
        target.boxTypeTitle = null;
        target.boxType = null;
        target.totalWeight = null;
        target.boxCount = null;
        target.boxCountTitle = null;
        target.vesselVoyageLayout = null;
        target.boxCountLayout = null;
        target.vesselVoyageLine = null;
        target.vessel = null;
        target.voyage = null;
        target.timeTitle = null;
        target.packingTime = null;
        target.remarkTitle = null;
        target.remark = null;
        target.otherTimeLine = null;
        target.otherTimeLayout = null;
        target.otherTime = null;
        target.mAddressContainer = null;
        target.landLoadingCb = null;
        target.landUnload = null;
        target.landReceipt = null;
        target.landAbnormal = null;
        target.portSuitcaseDomestic = null;
        target.portUnloadDomestic = null;
        target.portReceiptDomestic = null;
        target.portAbnormalDomestic = null;
        target.portSuitcase = null;
        target.portLoading = null;
        target.portArrival = null;
        target.portReceipt = null;
        target.portAbnormal = null;
        target.domesticTradeLayout = null;
        target.extractNo = null;
        target.boxNo = null;
        target.banNo = null;
        target.feeDetailBtn = null;
        target.completeBtn = null;
        target.completeText = null;

        // Each listener is cleared before its field is nulled, because the field is the only way
        // to reach the view. Once both steps are done, the view no longer points through the
        // anonymous listener back to the activity.
        feeDetailView.setOnClickListener(null);
        feeDetailView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        loadingPhotoView.setOnClickListener(null);
        loadingPhotoView = null;
        unloadPhotoView.setOnClickListener(null);
        unloadPhotoView = null;
        receiptPhotoView.setOnClickListener(null);
        receiptPhotoView = null;
        abnormalPhotoView.setOnClickListener(null);
        abnormalPhotoView = null;
        callServiceView.setOnClickListener(null);
        callServiceView = null;
        suitcasePhotoDomesticView.setOnClickListener(null);
        suitcasePhotoDomesticView = null;
        unloadPhotoDomesticView.setOnClickListener(null);
        unloadPhotoDomesticView = null;
        receiptPhotoDomesticView.setOnClickListener(null);
        receiptPhotoDomesticView = null;
        abnormalPhotoDomesticView.setOnClickListener(null);
        abnormalPhotoDomesticView = null;
        suitcasePhotoPortView.setOnClickListener(null);
        suitcasePhotoPortView = null;
        loadingPhotoPortView.setOnClickListener(null);
        loadingPhotoPortView = null;
        arrivalPortPhotoView.setOnClickListener(null);
        arrivalPortPhotoView = null;
        receiptPhotoPortView.setOnClickListener(null);
        receiptPhotoPortView = null;
        abnormalPhotoPortView.setOnClickListener(null);
        abnormalPhotoPortView = null;
    }

    /**
     * There is one private field per click-bound view, written once in the constructor and cleared
     * once in unbind.
     */
    private View feeDetailView;

    private View completeView;

    private View loadingPhotoView;

    private View unloadPhotoView;

    private View receiptPhotoView;

    private View abnormalPhotoView;

    private View callServiceView;

    private View suitcasePhotoDomesticView;

    private View unloadPhotoDomesticView;

    private View receiptPhotoDomesticView;

    private View abnormalPhotoDomesticView;

    private View suitcasePhotoPortView;

    private View loadingPhotoPortView;

    private View arrivalPortPhotoView;

    private View receiptPhotoPortView;

    private View abnormalPhotoPortView;
}
