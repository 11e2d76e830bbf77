/*
 * Walks the client info page field by field, saving each change on its own, then checks that the
 * client row stored in the backend holds every value. Text fields go through the editor fragment
 * and its save button, and choice fields through a dialog option. The address comes back as a
 * picker activity's result, and the work-unit address is typed straight into its field. Setting
 * the birthday also offers to add a reminder; this is accepted twice, and the test confirms two
 * reminders exist for the client.
 */
package com.jalvotra.insurance.fragment.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.entity.AddressEntity;
import com.jalvotra.insurance.util.DateUtil;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ClientInfoFragmentTest extends ClientTestCase {

    private ClientDetailsActivity details;

    private View info() {
        return details.findFragmentByClass(ClientInfoFragment.class).getView();
    }

    /** Taps the row, picks the option in its dialog and waits for the save. */
    private void pick(int row, String option) throws Exception {
        // Clearing toasts first makes the wait below react only to this save, not to the identical
        // toast of the previous one.
        ShadowToast.reset();
        click(info().findViewById(row));
        clickInDialog(option);
        waitUntil(() -> "修改成功".equals(toastText()));
    }

    /** Opens the editor of the row, types the text and saves it. */
    private void edit(int row, String text) throws Exception {
        ShadowToast.reset();
        click(info().findViewById(row));
        // The editor fragment exists only after the row's tap, so it is looked up here rather than
        // once up front.
        View editor = details.findFragmentByClass(ClientEditorInfoFragment.class).getView();
        ((EditText) editor.findViewById(R.id.editor)).setText(text);
        click(editor.findViewById(R.id.save));
        waitUntil(() -> "修改成功".equals(toastText()));
    }

    @Test
    public void savesEachFieldAsItIsChanged() throws Exception {
        signIn();
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        long id = addClient("张三", "");
        // Starts details directly with the clientId extra; the pause that follows lets the client
        // load before its info page is opened.
        details = Robolectric.buildActivity(ClientDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientDetailsActivity.class).putExtra("clientId", id))
                .setup().get();
        pass(500);
        click(details.findViewById(R.id.client_details));

        edit(R.id.name, "张三丰");
        edit(R.id.phone, "13900001111");
        pick(R.id.sex, "男");
        pick(R.id.marriageStatus, "已婚");
        pick(R.id.income, "30万元");
        pick(R.id.educationName, "本科");
        // Confirming accepts the date picker's default, today, which is the birthday the stored
        // row must hold.
        pick(R.id.birthday, "确认");
        // After the birthday is saved, a second dialog offers to add a reminder; accepting it must
        // show the reminder-added toast.
        clickInDialog("是");
        waitUntil(() -> "提醒添加成功".equals(toastText()));
        // Repeating the pick adds a second reminder, hence the expected count of 2 from the
        // reminder list.
        pick(R.id.birthday, "确认");
        clickInDialog("是");
        waitUntil(() -> "提醒添加成功".equals(toastText()));
        assertEquals(2, postAs("client/selectRemindList.do", "\"clientId\":" + id).getAsJsonArray("data").size());

        click(info().findViewById(R.id.client_residentialAddress));
        // The address row starts a picker for a result; replying with RESULT_OK and an
        // AddressEntity acts as the user's choice.
        Intent picker = shadowOf(details).getNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address",
                new AddressEntity("幸福小区", "朝阳区", "幸福路1号", new LatLonPoint(39.9, 116.4), true)));
        pass(300);
        ((EditText) info().findViewById(R.id.workUnitAddress)).setText("软件园");
        pass(300);

        JsonObject client = clientRow("张三丰");
        assertEquals("13900001111", client.get("phone").getAsString());
        assertEquals("男", client.get("sex").getAsString());
        assertEquals("已婚", client.get("marriageStatus").getAsString());
        assertEquals(30, client.get("income").getAsInt());
        assertEquals("本科", client.get("educationName").getAsString());
        assertEquals(DateUtil.formatDate(new Date()), client.get("birthday").getAsString());
        assertEquals("幸福小区", client.get("residentialAddress").getAsString());
        // The longitude comes from the LatLonPoint's second argument, 116.4, and is stored as a
        // string.
        assertEquals("116.4", client.get("longitude").getAsString());
        assertEquals("软件园", client.get("workUnitAddress").getAsString());
        assertEquals("已设置提醒", client.get("remind").getAsString());

        // back on the details, which reload
        click(info().findViewById(R.id.back));
        // Back removes the info fragment; the details header must then reload and show the new
        // name.
        assertNull(details.findFragmentByClass(ClientInfoFragment.class));
        waitUntil(() -> "张三丰".contentEquals(((TextView) details.findViewById(R.id.client_name)).getText()));
    }
}
