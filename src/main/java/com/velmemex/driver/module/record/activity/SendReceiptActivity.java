/*
 * Lets a driver enter or view the express delivery details of one order's receipt: courier name,
 * tracking number and a photo. Intent extras fill the screen and an ApiSendReceipt object; when
 * both name and number arrive, the screen becomes read-only. In edit mode, tapping the name
 * fetches the express dictionary for a single-choice dialog, and tapping the image opens the
 * picker whose result the presenter uploads. The upload button checks all three fields before
 * calling sendReceipt, and on success a refresh event is posted and the screen closes.
 */
package com.velmemex.driver.module.record.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.http.bean.ApiSendReceipt;
import com.velmemex.driver.module.common.activity.SimpleImageActivity;
import com.velmemex.driver.module.record.contract.SendReceiptContract;
import com.velmemex.driver.module.record.presenter.SendReceiptPresenter;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

public class SendReceiptActivity extends BaseActivity<SendReceiptPresenter>
    implements SendReceiptContract.View{
    /**
     * Intent extra keys that callers use to pass the order number and any existing receipt
     * details.
     */
    public static final String ARGS_ORDER_NO = "order_no";
    public static final String ARGS_RECEIPT_NAME = "receipt_name";
    public static final String ARGS_RECEIPT_NO = "receipt_no";
    public static final String ARGS_RECEIPT_ADDRESS = "receipt_address";
    public static final String ARGS_RECEIPT_IMAGE = "receipt_image";

    @BindView(R.id.address_name)
    TextView mAddressName;
    @BindView(R.id.express_name)
    TextView mExpressName;
    @BindView(R.id.express_num)
    EditText mExpressNum;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.upload_btn)
    TextView mUploadBtn;


    /**
     * Request body built up on this screen: orderNo comes from the intent, expressImg from the
     * intent or an upload, and expressName and expressNo are set only when the upload button's
     * checks pass.
     */
    private ApiSendReceipt receiptData;
    private boolean hasReceiptInfo = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_send_receipt;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        String orderNo = getIntent().getStringExtra(ARGS_ORDER_NO);
        String nameStr = getIntent().getStringExtra(ARGS_RECEIPT_NAME);
        String numStr = getIntent().getStringExtra(ARGS_RECEIPT_NO);
        String imageStr = getIntent().getStringExtra(ARGS_RECEIPT_IMAGE);
        mAddressName.setText(getIntent().getStringExtra(ARGS_RECEIPT_ADDRESS));


        receiptData = new ApiSendReceipt();
        receiptData.orderNo = orderNo;
        mExpressName.setText(nameStr);
        mExpressNum.setText(numStr);
        // Only a non-empty image path is stored and loaded; the path is relative, so the image
        // host is put in front of it for loading.
        if(!TextUtils.isEmpty(imageStr)) {
            receiptData.expressImg = imageStr;
            ImageLoaderUtil.getInstance().loadImage(this,
                    ApiConstants.imageHost() + imageStr, image);
        }
        // An existing express name and number make the receipt read-only
        hasReceiptInfo = !TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(numStr);
        // Example: a name with an empty number gives hasReceiptInfo false, so the button stays
        // visible and the number field stays editable.
        mUploadBtn.setVisibility(hasReceiptInfo ? View.GONE : View.VISIBLE);
        mExpressNum.setFocusable(!hasReceiptInfo);
        mExpressNum.setFocusableInTouchMode(!hasReceiptInfo);
        mExpressNum.setClickable(hasReceiptInfo ? false : true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showError(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void dismissProgress() {
        dismissLoading();
    }

    @Override
    public void uploadSuccess(int position, String path) {
        // The returned path is stored even when it is empty; an empty path clears expressImg, so
        // the upload button's image check fails again.
        receiptData.expressImg = path;
        if(!TextUtils.isEmpty(path)) {
            ImageLoaderUtil.getInstance().loadImage(this,
                    ApiConstants.imageHost() + path, image);
        }
    }

    @Override
    public void updateSuccess() {
        ToastUtil.showToast(R.string.receipt_express_success_hint);
        // Posting DEPART_RECORD_REFRESH lets subscribers that listen for that code reload before
        // this screen closes.
        RxBus.getDefault().post(new RefreshEvent(EventCode.DEPART_RECORD_REFRESH));
        finish();
    }

    @OnClick({R.id.image, R.id.express_name, R.id.upload_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.express_name:
                // In read-only mode the name cannot change, so no dictionary request is made.
                if(!hasReceiptInfo) {
                    mPresenter.getDictionary("express");
                }
                break;
            case R.id.image:
                // Read-only mode opens the existing photo full screen, or shows a hint when there
                // is none; edit mode starts the image picker with request code 1001.
                if(hasReceiptInfo) {
                    if(!TextUtils.isEmpty(receiptData.expressImg)) {
                        SimpleImageActivity.start(mContext, ApiConstants.imageHost() + receiptData.expressImg);
                    } else {
                        ToastUtil.showToast(getString(R.string.record_order_can_not_control_receipt));
                    }
                } else {
                    startActivityForResult(ImageGridActivity.class, 1001);
                }
                break;
            case R.id.upload_btn:
                // The checks run in the order name, number, image; the first one that fails shows
                // its hint and stops, and the receipt fields are written only after all three
                // pass.
                String name = mExpressName.getText().toString().trim();
                if(TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(R.string.receipt_express_name_hint);
                    break;
                }
                String num = mExpressNum.getText().toString().trim();
                if(TextUtils.isEmpty(num)) {
                    ToastUtil.showToast(R.string.receipt_express_number_hint);
                    break;
                }
                if(TextUtils.isEmpty(receiptData.expressImg)) {
                    ToastUtil.showToast(R.string.receipt_express_upload_hint);
                    break;
                }
                receiptData.expressName = name;
                receiptData.expressNo = num;
                mPresenter.sendReceipt(receiptData);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: the image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                // The picker returns an ArrayList of ImageItem; only the first item is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if(images.size() > 0) {
                    ImageItem item = images.get(0);
                    if(item != null) {
                        String path = item.path;
                        // requestCode is passed on as the first argument of uploadImage; this
                        // branch runs for any result carrying RESULT_CODE_ITEMS, whatever the
                        // request code.
                        mPresenter.uploadImage(requestCode,path);
                    }
                }
            }
        }
    }

    @Override
    public void setDictionary(List<DictionaryItem> data, String type) {
        // Only the labels are shown. The dialog preselects index 0, writes the chosen label into
        // the name view and returns true to accept the choice.
        List<String> items = new ArrayList<>();
        for(DictionaryItem item : data) {
            items.add(item.label);
        }
        new MaterialDialog.Builder(this)
                .title(R.string.depart_express_title)
                .items(items)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mExpressName.setText(text);
                        return true;
                    }
                })
                .positiveText(R.string.choose)
                .negativeText(R.string.cancel)
                .show();
    }
}
