/*
 * Exercises the client details screen opened from the client list. It checks the header's initial
 * and policy summary, adds and removes a label in the label strip, then deletes the client. After
 * each change it checks both the views and the client's row fetched back from the backend.
 */
package com.jalvotra.insurance.fragment.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ClientDetailsActivityTest extends ClientTestCase {

    private ClientDetailsActivity details;

    /**
     * Gathers the label texts in strip order, skipping any child of the strip that holds no
     * label_tv view.
     */
    private List<String> labels() {
        ViewGroup strip = details.findViewById(R.id.client_label);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView label = strip.getChildAt(i).findViewById(R.id.label_tv);
            if (label != null) labels.add(label.getText().toString());
        }
        return labels;
    }

    /** The client list's row of this client, opened as a tap on it does. */
    private void openFromList(String name) throws Exception {
        MainActivity main = startMain();
        tapTab(main, "客户");
        waitUntil(() -> withText(main.findViewById(R.id.all_client), name) != null);
        // The text view matched by name sits three levels inside the list row, so its third
        // ancestor is the view that receives the tap; a change in row nesting depth breaks this
        // lookup.
        click((View) withText(main.findViewById(R.id.all_client), name).getParent().getParent().getParent());
        details = startNext(ClientDetailsActivity.class);
    }

    @Test
    public void showsHeaderEditsLabelsAndDeletes() throws Exception {
        signIn();
        addClient("张三", ",\"label\":\"朋友\"");
        // One signed visit with policyNum 2 and amount 5000 is what the header's policy line below
        // summarises.
        post("visit/addVisit.do", "{\"token\":\"" + token + "\",\"name\":\"张三\",\"visitTepyName\":\"签单\","
                + "\"visitDate\":\"2024-01-02 10:00\",\"status\":1,\"policyNum\":\"2\",\"amount\":\"5000\"}");
        openFromList("张三");
        waitUntil(() -> "张三".contentEquals(((TextView) details.findViewById(R.id.client_name)).getText()));
        // The header initial is the name's last character, so "张三" yields "三".
        assertEquals("三", ((TextView) details.findViewById(R.id.client_heard_text)).getText().toString());
        assertEquals("已签2份保单，保费5000元", ((TextView) details.findViewById(R.id.client_policy)).getText().toString());
        assertEquals(Arrays.asList("朋友"), labels());

        click(details.findViewById(R.id.add));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editor_content)).setText("VIP");
        clickInDialog("确定");
        waitUntil(() -> labels().size() == 2);
        assertEquals("添加成功", toastText());
        // The backend keeps labels as one comma-joined string in the order they were added, so the
        // new label follows the existing one.
        assertEquals("朋友,VIP", clientRow("张三").get("label").getAsString());

        // The long press reveals the remove control; it is reached through the label text's
        // parent, which is the label's own item in the strip.
        withText(details.findViewById(R.id.client_label), "朋友").performLongClick();
        click(((View) withText(details.findViewById(R.id.client_label), "朋友").getParent()).findViewById(R.id.remove));
        waitUntil(() -> labels().equals(Arrays.asList("VIP")));
        assertEquals("VIP", clientRow("张三").get("label").getAsString());

        click(details.findViewById(R.id.delete_tv));
        clickInDialog("确定");
        // Confirming the delete dialog finishes the activity; the row lookup afterwards must then
        // find no client of that name.
        waitUntil(() -> details.isFinishing());
        assertEquals("删除成功", toastText());
        assertNull(clientRow("张三"));
    }
}
