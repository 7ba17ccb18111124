/*
 * Drives the wallet screens for two logged-in drivers. The first test reads the balance and the
 * statistics, then makes a withdrawal on a test clock. The clock stands in for the computation
 * scheduler so the submit button's one-tap-a-second limit can be stepped past. The second test
 * logs in a driver without a card and binds one from the wallet.
 */
package com.velmemex.driver.module.money;

import static org.junit.Assert.assertEquals;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.module.money.activity.BankcardActivity;
import com.velmemex.driver.module.money.activity.IncomeStatisticsActivity;
import com.velmemex.driver.module.money.activity.WithdrawActivity;
import com.velmemex.driver.module.money.activity.WithdrawRecordActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {

    @Test
    public void theWalletShowsTheFiguresAndAWithdrawalWithoutLeavingIt() {
        login();
        phone.click("money_layout");
        phone.waitFor(WithdrawRecordActivity.class);
        phone.waitFor("the balance", () -> phone.text("account_balance").equals("账户余额：¥ 7200.00"));
        assertEquals("可提现金额：¥ 7200.00", phone.text("cash_withdrawal_limit"));

        phone.menu("action_statistics");
        phone.waitFor(IncomeStatisticsActivity.class);
        phone.waitFor("the statistics", () -> phone.text("year_order_amount").equals("¥6200.00"));
        assertEquals("1单", phone.text("week_order_count"));
        assertEquals("¥2400.00", phone.text("month_order_amount"));
        assertEquals("2单", phone.text("quarter_order_count"));
        phone.back();

        // The handler must be set before WithdrawActivity opens, so the button's limit is built on
        // this clock rather than real time.
        TestScheduler clock = new TestScheduler(); // the clock of the button's one tap a second
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        phone.click("withdraw_cash_btn");
        phone.waitFor(WithdrawActivity.class);
        phone.click("submitBtn");
        // The first tap on an empty field is let through and answers with the missing-amount
        // toast.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        phone.type("money", "9999");
        // 9999 is more than the 7200.00 available. After a short idle the field is expected to
        // show the capped amount.
        phone.idle(600);
        assertEquals("7200.00", phone.text("money"));
        phone.type("money", "200.5");
        // Advancing one second ends the limit window that began with the first tap, so the second
        // tap reaches the submit.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        phone.click("submitBtn");
        phone.waitFor(WithdrawRecordActivity.class);
        // 7200.00 minus 200.50 leaves 6999.50, and the typed 200.5 is shown as 200.50 in the new
        // record.
        phone.waitFor("the new balance", () -> phone.text("account_balance").equals("账户余额：¥ 6999.50"));
        phone.waitFor("the record", () -> phone.rows("recycler_view").size() == 1);
        assertEquals("200.50", phone.text("withdraw_amount"));
        assertEquals("申请中", phone.text("status"));
    }

    @Test
    public void aDriverWithoutACardBindsOneFromTheWallet() {
        // This number logs in a driver with a zero balance and no bank card.
        login("13900000000");
        phone.click("money_layout");
        phone.waitFor(WithdrawRecordActivity.class);
        phone.waitFor("the balance", () -> phone.text("account_balance").equals("账户余额：¥ 0.00"));
        phone.click("withdraw_cash_btn");
        // The positive button belongs to the dialog that the withdraw tap opens for a driver
        // without a card, and it leads to BankcardActivity.
        phone.click("md_buttonDefaultPositive");
        phone.waitFor(BankcardActivity.class);
        phone.type("bank_name", "招商银行");
        phone.type("bank_account", "6225880011112222");
        phone.type("bank_username", "李师傅");
        phone.click("submit_btn");
        phone.waitFor(WithdrawRecordActivity.class);
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        // Each poll closes any open dialog and taps withdraw again. The poll passes once the tap
        // answers with the no-withdrawable-amount toast instead of the card dialog.
        phone.waitFor("the card known", () -> {
            if (phone.dialog() != null) phone.back();
            phone.click("withdraw_cash_btn");
            return "暂无可提现金额".equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
