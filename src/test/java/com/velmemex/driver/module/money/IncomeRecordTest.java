/*
 * Logs in and delivers an income push, then expects the income record screen to open showing three
 * items, the balance and the first record's order code and fee.
 */
package com.velmemex.driver.module.money;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.module.money.activity.IncomeRecordActivity;

import org.junit.Test;

public class IncomeRecordTest extends AppTest {

    @Test
    public void anIncomeNotificationShowsTheYearsIncomeAndTheBalance() {
        login();
        // The payload is a raw JSON string, and type "4" is what must route this push to
        // IncomeRecordActivity.
        phone.push("{\"type\":\"4\"}");
        phone.waitFor(IncomeRecordActivity.class);
        // The count is read from the adapter of the "list" view, not from the phone.rows helper
        // used elsewhere.
        phone.waitFor("the income", () -> ((RecyclerView) phone.find("list")).getAdapter().getItemCount() == 3);
        assertEquals("账户余额：¥ 7200.00", phone.text("account_balance"));
        assertEquals("DD1006", phone.text("order_code"));
        assertEquals("¥2400.00", phone.text("pay_fee"));
    }
}
