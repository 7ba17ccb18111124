/*
 * Screen where the user enters a bank name, an account number and an account holder name and
 * submits them to add a bank card. The injected presenter does the adding and answers through the
 * view callbacks. addSuccess shows a toast, posts a wallet refresh event on the RxBus and closes
 * the screen. showError, showProgress and dismissProgress map to a toast and to the base class
 * loading indicator. The submit button's enabled state follows the three fields as they change,
 * and clicks pass the trimmed field values to the presenter.
 */
package com.velmemex.driver.module.money.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.money.contract.BankcardContract;
import com.velmemex.driver.module.money.presenter.BankcardPresenter;
import com.velmemex.driver.util.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.concurrent.TimeUnit;

public class BankcardActivity extends BaseActivity<BankcardPresenter> implements BankcardContract.View {
    @BindView(R.id.bank_name)
    EditText mBankName;
    @BindView(R.id.bank_account)
    EditText mBankAccount;
    @BindView(R.id.bank_username)
    EditText mBankUsername;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;

    /**
     * Starts this screen with no extras, so nothing has to be read back when it initialises.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BankcardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bankcard;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * Registers two subscriptions through addSubscribe; both read the bound view fields.
     * combineLatest emits only after each of the three text streams has emitted once, and
     * textChanges emits the current text on subscribe, so the button state is set as soon as this
     * runs.
     */
    @Override
    protected void initListeners() {
        // 银行名称、账号、开户人姓名任一为空时，禁止提交
        addSubscribe(Observable.combineLatest(RxTextView.textChanges(mBankName),
                RxTextView.textChanges(mBankAccount), RxTextView.textChanges(mBankUsername),
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) throws Exception {
                        String bankName = charSequence.toString().trim();
                        String bankNumber = charSequence2.toString().trim();
                        String username = charSequence3.toString().trim();
                        // Whitespace-only input counts as empty because of the trim. For example,
                        // name "ABC Bank", account "   " and holder "X" gives false, because the
                        // account trims to "".
                        return !(TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankNumber) || TextUtils.isEmpty(username));
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enable) throws Exception {
                mSubmitBtn.setEnabled(enable);
            }
        }));

        // throttleFirst passes the first click and drops any further clicks within the next
        // second, so a double tap does not send two add requests.
        addSubscribe(RxView.clicks(mSubmitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        String bankName = mBankName.getText().toString().trim();
                        String bankNumber = mBankAccount.getText().toString().trim();
                        String username = mBankUsername.getText().toString().trim();
                        // The third argument is always null from this screen. The other values are
                        // the trimmed texts, which the enable rule above required to be non-empty
                        // at the last text change.
                        mPresenter.addBankcard(bankName, bankNumber, null, username);
                    }
                }));
    }

    @Override
    protected void initInject() {
        // This injection supplies mPresenter, which the click subscription calls.
        getActivityComponent().inject(this);
    }

    /**
     * Contract callback for a successful add. The RefreshEvent carrying WALLET_INDEX_REFRESH lets
     * RxBus subscribers for that code reload wallet data before this screen finishes.
     */
    @Override
    public void addSuccess() {
        ToastUtil.showToast(getString(R.string.bank_add_success));
        RxBus.getDefault().post(new RefreshEvent(EventCode.WALLET_INDEX_REFRESH));
        finish();
    }

    /**
     * Only the message string is shown; resId is ignored.
     */
    @Override
    public void showError(int resId, String data) {
        ToastUtil.showToast(data);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void dismissProgress() {
        dismissLoading();
    }
}
