/*
 * Checks the response pipeline and the input helpers without opening any screen. call runs a
 * request through the app's scheduler and result transformers into a CommonSubscriber bound to a
 * recording view, so each case reads as a list of what that view heard. The other tests cover
 * RegularUtil, CashierInputFilter inside a real EditText, and CodeTimer on a Button, advancing the
 * phone's clock with idle.
 */
package com.velmemex.driver.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmemex.driver.AppTest;
import com.velmemex.driver.app.App;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.BizCountBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonHttpResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.util.CashierInputFilter;
import com.velmemex.driver.util.CodeTimer;
import com.velmemex.driver.util.RegularUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import org.junit.Test;

/** The server envelope as a presenter's view hears it, and the input rules: mobile numbers, money amounts, the SMS countdown. */
public class RulesTest extends AppTest {

    /** What a presenter's view hears: "data:…", "error:code:message", "dismiss". */
    private final List<String> heard = new ArrayList<>();

    /**
     * Clears heard so each call's record starts empty. A call counts as over once dismiss is
     * heard, because every case includes it: after the data on success, before showError on
     * failure.
     */
    private <T> void call(Flowable<CommonHttpResponse<T>> request) {
        heard.clear();
        // showProgress records nothing, so only data, errors and the dismiss appear.
        BaseView view = new BaseView() {
            @Override
            public void showError(int code, String msg) {
                heard.add("error:" + code + ":" + msg);
            }

            @Override
            public void showProgress() {
            }

            @Override
            public void dismissProgress() {
                heard.add("dismiss");
            }
        };
        // Scheduling is applied first, then handleCommonResult, which unwraps the envelope into
        // its data or an error.
        request.compose(RxUtil.<CommonHttpResponse<T>>rxSchedulerHelper())
                .compose(RxUtil.<T>handleCommonResult())
                .subscribeWith(new CommonSubscriber<T>(view) {
                    @Override
                    public void onNext(T data) {
                        // A list is recorded by its size, so the banner reads "data:2"; any other
                        // data is recorded by its string form.
                        heard.add("data:" + (data instanceof List ? ((List<?>) data).size() : data));
                    }
                });
        phone.waitFor("the answer", () -> heard.contains("dismiss"));
    }

    @Test
    public void theServersEnvelopeReachesThePresenterAsDataOrAsItsCodeAndMessage() {
        RetrofitHelper retrofit = App.getAppComponent().retrofitHelper();
        call(retrofit.getBanner());
        assertEquals("[data:2, dismiss]", heard.toString());
        // With a null token the backend answers code 2. This reaches the view as showError with
        // the message, after the dismiss.
        call(retrofit.getAcceptCount(null));
        assertEquals("[dismiss, error:2:登录已过期，请重新登录]", heard.toString());
        // A locally built envelope with code 0 and null data. It still ends in showError with the
        // message, so a success code with no data never reaches onNext.
        CommonHttpResponse<BizCountBean> empty = new Gson().fromJson("{\"code\":0,\"message\":\"操作成功\",\"data\":null}",
                new TypeToken<CommonHttpResponse<BizCountBean>>() { }.getType());
        call(Flowable.just(empty));
        assertEquals("[dismiss, error:0:操作成功]", heard.toString());
    }

    @Test
    public void aMobileNumberIsElevenDigitsFrom13To19() {
        // Eleven digits starting 13 or 19 pass.
        for (String no : new String[]{"13800000000", "19912345678"}) assertTrue(no, RegularUtil.isMobileNO(no));
        // Rejected: empty, 10 digits, 12 digits, a 12 prefix, and a letter at the end.
        for (String no : new String[]{"", "1380000000", "138000000001", "12800000000", "1380000000a"}) assertFalse(no, RegularUtil.isMobileNO(no));
    }

    /**
     * Appends one character at a time, so the filter judges each keystroke as typing would, rather
     * than the whole string at once.
     */
    private static String typed(String keys) {
        EditText field = new EditText(App.getInstance());
        field.setFilters(new InputFilter[]{new CashierInputFilter()});
        for (char c : keys.toCharArray()) field.append(String.valueOf(c));
        return field.getText().toString();
    }

    @Test
    public void aMoneyAmountKeepsTwoDecimalsAndAlwaysParses() {
        // Worked cases: "12.345" drops the third decimal; "1.2.3" drops the second point and keeps
        // 3 as the second decimal; ".5" gains a leading 0; "a-8" drops the letter and the minus.
        assertEquals("12.34", typed("12.345"));
        assertEquals("1.23", typed("1.2.3"));
        assertEquals("0.5", typed(".5"));
        assertEquals("8", typed("a-8"));
    }

    @Test
    public void theSmsCountdownDisablesTheButtonAndItsEndEnablesItAgain() {
        Button button = new Button(App.getInstance());
        button.setText("获取验证码");
        CodeTimer timer = new CodeTimer(button);
        timer.start();
        // After one second the button is disabled and shows 59秒. Sixty seconds more re-enable it
        // with its original text.
        phone.idle(1_000);
        assertFalse(button.isEnabled());
        assertEquals("59秒", button.getText().toString());
        phone.idle(60_000);
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        // Second round: onFinish is called early, and from then on the button stays enabled with
        // its original text while the clock moves on.
        timer.start();
        phone.idle(1_000);
        timer.onFinish(); // as a screen's onDestroy does: the countdown stops
        phone.idle(5_000);
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }
}
