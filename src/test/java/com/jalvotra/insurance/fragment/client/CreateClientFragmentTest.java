/*
 * Drives the new-client form on the client tab. openForm signs in, starts the main activity and
 * taps the add button; it sets `main`, so each test must call it before form(). Each test then
 * fills fields through the form's views, its dialogs and the address picker's result, and submits.
 * It checks either the stored row, read back with clientRow, or the refusal toast. form() looks
 * the fragment up afresh on each call, so it always reaches the fragment that is attached at that
 * moment.
 */
package com.jalvotra.insurance.fragment.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.AddressSelectActivity;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.entity.AddressEntity;
import com.jalvotra.insurance.util.DateUtil;

import java.util.Date;

import org.junit.Test;

public class CreateClientFragmentTest extends ClientTestCase {

    private MainActivity main;

    /**
     * Once a save succeeds, the fragment is removed and findFragmentByClass returns null, so
     * calling this after that point throws instead of returning a view.
     */
    private View form() {
        return main.findFragmentByClass(CreateClientFragment.class).getView();
    }

    private void openForm() throws Exception {
        signIn();
        main = startMain();
        tapTab(main, "客户");
        click(withText(main.getWindow().getDecorView(), "添加"));
    }

    @Test
    public void createsClientWithItsFields() throws Exception {
        // Both location permissions are granted before the form opens, so they are already in
        // place when the form starts.
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        openForm();
        ((EditText) form().findViewById(R.id.client_name)).setText("赵敏");
        ((EditText) form().findViewById(R.id.client_phone)).setText("13912345678");
        // Pressed before the sex, birthday, income and address fields are touched, which the test
        // then uses.
        click(form().findViewById(R.id.create_more));
        click(form().findViewById(R.id.client_sex));
        clickInDialog("女");
        click(form().findViewById(R.id.client_birthday));
        // Confirming the date dialog without changing it keeps its initial value, so the stored
        // birthday is expected to be today, formatted by DateUtil.formatDate.
        clickInDialog("确认");
        click(form().findViewById(R.id.client_income));
        clickInDialog("20万元");
        click(form().findViewById(R.id.client_residentialAddress));
        // The address field starts AddressSelectActivity for a result. The test captures that
        // request and answers it with RESULT_OK and an AddressEntity under the "address" extra, so
        // the form handles it as a real pick.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddressSelectActivity.class.getName(), picker.getComponent().getClassName());
        Intent picked = new Intent().putExtra("address",
                new AddressEntity("幸福小区", "朝阳区", "幸福路1号", new LatLonPoint(39.9, 116.4), true));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, picked);
        ((EditText) form().findViewById(R.id.client_residentialAddress_remark)).setText("3栋2单元");
        click(form().findViewById(R.id.add));
        // Saving goes through the backend asynchronously, so the test waits for the success toast
        // before reading the row.
        waitUntil(() -> "添加成功".equals(toastText()));

        JsonObject client = clientRow("赵敏");
        assertEquals("13912345678", client.get("phone").getAsString());
        assertEquals("女", client.get("sex").getAsString());
        assertEquals(DateUtil.formatDate(new Date()), client.get("birthday").getAsString());
        // The income choice "20万元" is stored as the number 20.
        assertEquals(20, client.get("income").getAsInt());
        assertEquals("幸福小区", client.get("residentialAddress").getAsString());
        assertEquals("3栋2单元", client.get("unitAddress").getAsString());
        // The picked point's latitude of 39.9 comes back as the string "39.9".
        assertEquals("39.9", client.get("latitude").getAsString());
        assertNull(main.findFragmentByClass(CreateClientFragment.class));
    }

    @Test
    public void refusesAnEmptyOrTakenName() throws Exception {
        openForm();
        ((EditText) form().findViewById(R.id.client_phone)).setText("13912345678");
        click(form().findViewById(R.id.add));
        assertEquals("姓名不能为空", toastText());
        pass(300);
        // An empty name is refused by toast at once. After 300 ms the token's client list still
        // holds no clientId, so no request created a client.
        assertFalse(post("client/selectClientByUserIdChoose.do", "{\"token\":\"" + token + "\"}").contains("clientId"));

        // A client with the same name is seeded first; the form must refuse the duplicate by toast
        // and stay open.
        addClient("赵敏", "");
        ((EditText) form().findViewById(R.id.client_name)).setText("赵敏");
        click(form().findViewById(R.id.add));
        waitUntil(() -> "客户赵敏已存在".equals(toastText()));
        assertNotNull(main.findFragmentByClass(CreateClientFragment.class));
    }
}
