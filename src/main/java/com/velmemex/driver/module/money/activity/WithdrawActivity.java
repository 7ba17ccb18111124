/*
 * Withdrawal screen that receives the available balance as an intent extra and lets the user
 * request a withdrawal of up to that amount. initEventAndData shows the balance to two decimals in
 * a label and in the input hint, and it limits input with CashierInputFilter. One text-change
 * subscription caps the typed amount at the balance. A throttled click subscription checks the
 * amount before handing it to the presenter. On success the screen shows a toast, posts a wallet
 * refresh event on the RxBus and closes.
 */
package com.velmemex.driver.module.money.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.velmemex.driver.R;
import com.velmemex.driver.base.BaseActivity;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.module.money.contract.WithdrawContract;
import com.velmemex.driver.module.money.presenter.WithdrawPresenter;
import com.velmemex.driver.util.CashierInputFilter;
import com.velmemex.driver.util.ToastUtil;
import com.velmemex.driver.widget.CleanableEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {
    /**
     * Intent extra key written by start and read back in initEventAndData.
     */
    private static final String MONEY_KEY = "MONEY";
    @BindView(R.id.money)
    CleanableEditText mMoney;
    @BindView(R.id.total_money)
    TextView mTotalMoney;
    @BindView(R.id.submitBtn)
    Button mSubmitBtn;
    /**
     * Available balance taken from the intent; the text-change cap never lets the typed amount
     * stay above it.
     */
    private double maxMoney;

    public static void start(Context context, double money) {
        Intent starter = new Intent(context, WithdrawActivity.class);
        starter.putExtra(MONEY_KEY, money);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initEventAndData() {
        // Defaults to 0 when the extra is absent, for example when the screen is started without
        // start(...). In that case any positive input is capped to 0.00.
        maxMoney = getIntent().getDoubleExtra(MONEY_KEY, 0d);

        // Locale.CHINA fixes the decimal separator as a dot; for example, 1234.5 becomes
        // "1234.50".
        String balance = String.format(Locale.CHINA, "%.2f", maxMoney);
        mTotalMoney.setText(getString(R.string.withdraw_total_money, balance));
        mMoney.setHint(getString(R.string.withdraw_money_hint, balance));
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        mMoney.setFilters(filters);
    }

    /**
     * debounce waits 500 ms after the last change before checking, and it delivers on the main
     * thread. The cap therefore does not fire mid-typing, and the view is changed from the UI
     * thread.
     */
    @Override
    protected void initListeners() {
        // 若输入的可提现金额大于实际剩余金额，则将输入的金额替换为实际剩余金额
        addSubscribe(RxTextView.textChanges(mMoney)
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Blank text is dropped here, so parseDouble below never receives an empty
                        // string.
                        return charSequence.toString().trim().length() > 0;
                    }
                })
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString().trim();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String money) throws Exception {
                        // Example: with a balance of 50.00 the user types 80, and 80 > 50, so the
                        // field becomes "50.00" with the cursor at the end. Setting the text emits
                        // another change, which passes because 50.00 is not greater than 50.
                        double inputMoney = Double.parseDouble(money);
                        if (inputMoney > maxMoney) {
                            String newMoney = String.format(Locale.CHINA, "%.2f", maxMoney);
                            mMoney.setText(newMoney);
                            mMoney.setSelection(mMoney.getText().length());
                        }
                    }
                }));

        addSubscribe(RxView.clicks(mSubmitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // This handler checks only for emptiness and a positive value; the upper
                        // limit comes from the debounced cap above.
                        String money = mMoney.getText().toString().trim();
                        if (TextUtils.isEmpty(money)) {
                            ToastUtil.showToast(R.string.withdraw_money_hint1);
                        } else {
                            // Example: "0.00" parses to 0, so withdraw_amount_hint2 is shown
                            // instead of submitting.
                            if (Double.parseDouble(money) > 0) {
                                // 提现
                                mPresenter.addWithdraw(money);
                            } else {
                                ToastUtil.showToast(R.string.withdraw_amount_hint2);
                            }
                        }
                    }
                }));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Contract callback for a successful withdrawal. It posts the same WALLET_INDEX_REFRESH code
     * as the bank card screen, then finishes.
     */
    @Override
    public void addSuccess() {
        ToastUtil.showToast(getString(R.string.withdraw_success));
        RxBus.getDefault().post(new RefreshEvent(EventCode.WALLET_INDEX_REFRESH));
        finish();
    }

    /**
     * Only the message is shown; resId is unused.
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
