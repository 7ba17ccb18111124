/*
 * Checks the notice list: expanding a notice shows its full text and flips its label, and a long
 * press deletes a notice. When the test returns to the personal centre, it expects the unread
 * count to be hidden. The rows and row helpers both read "recycler_view", so they only mean
 * something while NoticeListActivity is on screen.
 */
package com.velmemex.driver.module.personal;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.velmemex.driver.AppTest;
import com.velmemex.driver.module.personal.activity.NoticeListActivity;
import com.velmemex.driver.module.personal.activity.PersonalActivity;

import org.junit.Test;

public class NoticeListTest extends AppTest {

    private int rows() {
        return phone.rows("recycler_view").size();
    }

    private String row(int n, String id) {
        return phone.rowText("recycler_view", n, id);
    }

    @Test
    public void aNoticeIsReadOnExpandingAndDeletedOnALongPress() {
        login();
        phone.click("personal_layout");
        phone.waitFor(PersonalActivity.class);
        phone.click("notice_layout");
        phone.waitFor(NoticeListActivity.class);
        phone.waitFor("the notices", () -> rows() == 3);

        // Expanding row 0 switches its control label to 收起 and shows the full content view.
        phone.clickRow("recycler_view", 0, "control_btn");
        assertEquals("收起", row(0, "control_btn"));
        assertEquals(View.VISIBLE, phone.find("content_all").getVisibility());

        // The long press opens a menu whose first entry deletes the notice.
        phone.longClickRow("recycler_view", 1);
        phone.clickRow("md_contentRecyclerView", 0, null);
        phone.waitFor("the list without the deleted notice", () -> rows() == 2);
        // Row 1 now holds the notice that was third before the deletion.
        assertEquals("安全行车提醒", row(1, "title"));
        // the reloaded first notice is collapsed, and so is its label
        assertEquals("展开", row(0, "control_btn"));

        phone.back();
        phone.waitFor(PersonalActivity.class);
        // Expanding read one notice and the delete removed another, so no unread notice should
        // remain to show a count.
        phone.waitFor("no unread notice left", () -> phone.find("notice_count").getVisibility() == View.GONE);
    }
}
