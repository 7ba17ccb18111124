package com.velmemex.driver.module.money;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.module.money.activity.IncomeRecordActivity;
import com.velmemex.driver.module.money.activity.WithdrawActivity;

import org.junit.Test;

public class IncomeRecordTest extends AppTest {

    @Test
    public void anIncomeNotificationShowsTheYearsIncomeAndTheBalanceAfterAWithdrawal() {
        login();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", "{\"type\":\"4\"}"));
        phone.waitFor(IncomeRecordActivity.class);
        phone.waitFor("the income", () -> ((RecyclerView) phone.find("list")).getAdapter().getItemCount() == 3);
        assertEquals("账户余额：¥ 7200.00", phone.text("account_balance"));
        assertEquals("DD1006", phone.text("order_code"));
        assertEquals("¥2400.00", phone.text("pay_fee"));

        phone.click("withdraw_cash_btn");
        phone.waitFor(WithdrawActivity.class);
        phone.type("money", "100");
        phone.click("submitBtn");
        phone.waitFor(IncomeRecordActivity.class);
        phone.waitFor("the new balance", () -> phone.text("account_balance").equals("账户余额：¥ 7100.00"));
    }
}
