/*
 * Checks the spending tab of client details. A record posted to the backend is listed, and its
 * amount is shown as the tab's total. Adding a record is rejected when fields are empty or the
 * amount is invalid, and otherwise saved with today's date. Deleting the first record in edit mode
 * lowers the total, and the backend must then hold a single record.
 */
package com.jalvotra.insurance.fragment.client;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DateUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

public class ClientSpendFragmentTest extends ClientTestCase {

    @Test
    public void listsAddsAndDeletesSpending() throws Exception {
        signIn();
        long id = addClient("张三", "");
        // Like reminders, spending is posted as a JSON array; the 300 here is the total shown
        // first.
        post("client/addClientSpend.do", "[{\"token\":\"" + token + "\",\"clientId\":" + id
                + ",\"content\":\"请客吃饭\",\"spentMoney\":300,\"spentDate\":\"2024-05-01\"}]");
        ClientDetailsActivity details = openDetails(id);
        click(withText(details.findViewById(R.id.tab_layout), "花费记录"));
        final View page = tab(details, ClientSpendFragment.class);
        final RecyclerView list = page.findViewById(R.id.recyclerView);
        final TextView sum = page.findViewById(R.id.spend);
        waitUntil(() -> texts(list, R.id.spend_visit).size() == 1);
        assertEquals("¥300", sum.getText().toString());
        assertEquals(Collections.singletonList("2024-05-01"), texts(list, R.id.spend_time));

        click(withText(page, "添加花费记录"));
        click(withText(page, "确定"));
        assertEquals("请输入完整信息", toastText());
        ((EditText) page.findViewById(R.id.matter_et)).setText("送礼");
        ((EditText) page.findViewById(R.id.spend_type_edit)).setText(".");
        click(page.findViewById(R.id.spend_type_time));
        clickInDialog("确认");
        click(withText(page, "确定"));
        assertEquals("请输入正确的金额", toastText());
        ((EditText) page.findViewById(R.id.spend_type_edit)).setText("199.6");
        click(withText(page, "确定"));
        waitUntil(() -> texts(list, R.id.spend_visit).size() == 2);
        assertEquals("添加成功", toastText());
        // The total is shown as a whole number: 300 plus 199.6 is 499.6, displayed as ¥500.
        assertEquals("¥500", sum.getText().toString());
        assertEquals(Arrays.asList("2024-05-01", DateUtil.formatDate(new Date())), texts(list, R.id.spend_time));

        click(withText(page, "编辑"));
        // Child 0 is the 2024-05-01 record, so deleting it leaves 199.6, displayed as ¥200.
        click(list.getChildAt(0).findViewById(R.id.remove));
        clickInDialog("确定");
        waitUntil(() -> texts(list, R.id.spend_visit).equals(Collections.singletonList("送礼")));
        assertEquals("删除成功", toastText());
        assertEquals("¥200", sum.getText().toString());
        assertEquals(1, postAs("client/selectClientSpend.do", "\"clientId\":" + id).getAsJsonArray("data").size());
    }
}
