/*
 * Exercises MainActivity's client tab: the client list indexed by letter, its letter bar, the
 * drop-down filters, the paged reminder list and the empty state. Clients, reminders and visits
 * are created on the server through the ClientTestCase helpers and post before the tab opens, and
 * waitUntil polls the views until the loads land. View lookups are limited to dropDownMenu, and
 * main must be set by openClientTab before any helper reads views.
 */
package com.jalvotra.insurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.fragment.client.ClientTestCase;
import com.jalvotra.insurance.fragment.client.CreateClientFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ClientFragmentTest extends ClientTestCase {

    /**
     * Set by openClientTab; every view helper below reads it, so that call must come first.
     */
    private MainActivity main;

    /**
     * Searches by text start from the whole window's decor view rather than from the tab.
     */
    private View root() {
        return main.getWindow().getDecorView();
    }

    private void openClientTab() throws Exception {
        main = startMain();
        tapTab(main, "客户");
    }

    /** A view of the client tab (ids such as empty_layout recur on other tabs). */
    private <T extends View> T inTab(int id) {
        // Looks only inside the drop-down menu, so a repeated id on another tab is not picked up.
        return main.findViewById(R.id.dropDownMenu).findViewById(id);
    }

    private RecyclerView clientList() {
        // The client RecyclerView held by the all_client view.
        return listIn(inTab(R.id.all_client));
    }

    private RecyclerView remindList() {
        return inTab(R.id.recyclerView);
    }

    /** Opens the filter tab and picks the option, as a tap on its row does. */
    private void filter(String tab, String option) throws Exception {
        // A filter tab is found by its current title, which becomes the picked option, so later
        // calls pass that option as the tab (as with "已签单").
        click(withText(root(), tab));
        ListView options = optionsWith(root(), option);
        View row = withText(options, option);
        // Climbs from the text view to the list's direct child, because performItemClick needs
        // that row and its position.
        while (row.getParent() != options) {
            row = (View) row.getParent();
        }
        options.performItemClick(row, options.getPositionForView(row), 0);
        pass(100);
    }

    /**
     * Depth-first search for the first ListView under view that contains the option text; returns
     * null if none does.
     */
    private static ListView optionsWith(View view, String option) {
        if (view instanceof ListView && withText(view, option) != null) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = optionsWith(((ViewGroup) view).getChildAt(i), option);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The title of a filter tab (tabs and dividers alternate in the menu's bar). */
    private String tabTitle(int tab) {
        // Child 0 of the menu is the tab bar. With dividers between tabs, tab n sits at child 2n,
        // so tab 2 is child 4.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.dropDownMenu)).getChildAt(0);
        return ((TextView) bar.getChildAt(tab * 2)).getText().toString();
    }

    /**
     * Posts a one-element JSON array to addClientRemind, with remindDate equal to time and 本人 as
     * the reminded person, which the reminder list shows in remind_name. The values are joined
     * into the JSON unescaped, so they must contain no quotes.
     */
    private void remind(long clientId, String matterId, String matter, String time) throws Exception {
        post("client/addClientRemind.do", "[{\"token\":\"" + token + "\",\"clientId\":" + clientId
                + ",\"matterId\":\"" + matterId + "\",\"matter\":\"" + matter + "\",\"remindName\":\"本人\",\"time\":\""
                + time + "\",\"remindTime\":\"当天\",\"remindDate\":\"" + time + "\",\"status\":1}]");
    }

    @Test
    public void listIndexesClientsByLetterAndReloads() throws Exception {
        signIn();
        // Five clients, two with Latin names, so both kinds of index letter appear.
        for (String name : new String[]{"张三", "李四", "Anna", "王五", "Bob"}) {
            addClient(name, "");
        }
        openClientTab();
        final RecyclerView list = clientList();
        waitUntil(() -> texts(list, R.id.tv_index).size() > 0);
        // Latin names come first and 李四 is filed under L, so the first three index headers are A,
        // B and L.
        assertEquals(Arrays.asList("A", "B", "L"), texts(list, R.id.tv_index).subList(0, 3));
        assertEquals(Arrays.asList("Anna", "Bob", "李四"), texts(list, R.id.name).subList(0, 3));
        // head_text shows the first letter of a Latin name but the last character of a Chinese
        // one, so 李四 shows 四.
        assertEquals(Arrays.asList("A", "B"), texts(list, R.id.head_text).subList(0, 2));
        assertEquals("四", texts(list, R.id.head_text).get(2));

        // the letter bar: a touch at its foot goes to the last letters
        View bar = ((ViewGroup) inTab(R.id.all_client)).getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // Child 1 of all_client is the letter bar; a DOWN at y = height - 1 hits its foot, so A
        // scrolls away and Z comes into view.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
        pass(100);
        assertFalse(texts(list, R.id.tv_index).contains("A"));
        assertTrue(texts(list, R.id.tv_index).contains("Z"));
        // The count row reads 5位联系人 for the five clients.
        assertEquals(Collections.singletonList("5位联系人"), texts(list, R.id.count));

        // a change elsewhere is broadcast and the list follows the server; a name not starting
        // with a letter goes under "#", last
        addClient("007", "");
        // Broadcasting the com.jalvotra.client action makes the tab reload from the server.
        main.sendBroadcast(new Intent("com.jalvotra.client"));
        // the count is set at once, the letters when the list has been indexed again
        waitUntil(() -> {
            // Each poll scrolls to the last position, so the final rows, where "#" sits, are bound
            // and can be read.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(list, R.id.count).contains("6位联系人") && texts(list, R.id.tv_index).contains("#");
        });
        List<String> letters = texts(list, R.id.tv_index);
        assertEquals("#", letters.get(letters.size() - 1));
    }

    @Test
    public void filtersNarrowTheList() throws Exception {
        signIn();
        // The id of 张三 is kept so that a reminder can be attached to it.
        long zhang = addClient("张三", "");
        addClient("李四", "");
        addClient("王五", "");
        remind(zhang, "1", "生日", "1990-05-01");
        // 李四 gets a 签单 visit with a policy number and 王五 a 面谈 visit, so each follow-up filter
        // matches one client.
        post("visit/addVisit.do", "{\"token\":\"" + token + "\",\"name\":\"李四\",\"visitTepyName\":\"签单\","
                + "\"visitDate\":\"2024-01-02 10:00\",\"status\":1,\"policyNum\":\"1\"}");
        post("visit/addVisit.do", "{\"token\":\"" + token + "\",\"name\":\"王五\",\"visitTepyName\":\"面谈\","
                + "\"visitDate\":\"2024-01-03 10:00\",\"status\":1}");
        openClientTab();
        final RecyclerView list = clientList();
        waitUntil(() -> texts(list, R.id.name).size() == 3);

        // 已签单 leaves only 李四. Picking 已设置提醒 in the same tab then replaces that choice and leaves
        // only 张三, whose row shows the remind label.
        filter("客户", "已签单");
        waitUntil(() -> texts(list, R.id.name).equals(Collections.singletonList("李四")));
        assertEquals("已签单", tabTitle(0));
        filter("已签单", "已设置提醒");
        waitUntil(() -> texts(list, R.id.name).equals(Collections.singletonList("张三")));
        assertEquals(Collections.singletonList("已设置提醒"), texts(list, R.id.remind));
        filter("跟进状态", "开启面谈");
        waitUntil(() -> texts(list, R.id.name).equals(Collections.singletonList("王五")));
        // After 开启面谈 is picked in the second tab, the first tab reads 客户 again and the third still
        // reads 提醒.
        assertEquals(Arrays.asList("客户", "开启面谈", "提醒"), Arrays.asList(tabTitle(0), tabTitle(1), tabTitle(2)));
        // No client has a 建议书 visit, so the empty layout and its text are shown.
        filter("开启面谈", "建议书");
        waitUntil(() -> inTab(R.id.empty_layout).isShown());
        assertEquals("没有符合条件的客户\n下拉刷新", ((TextView) inTab(R.id.empty_text)).getText().toString());

        // The reminder filter fills the separate reminder list instead of the client list.
        filter("提醒", "生日");
        waitUntil(() -> texts(remindList(), R.id.name).equals(Collections.singletonList("张三")));
        assertEquals(Collections.singletonList("本人"), texts(remindList(), R.id.remind_name));
    }

    @Test
    public void reminderListLoadsMorePages() throws Exception {
        signIn();
        // Twelve clients, 客户B to 客户M ('A' + 1 to 'A' + 12), each with a 保单 reminder dated
        // 2030-01-11 to 2030-01-22.
        for (int i = 1; i <= 12; i++) {
            remind(addClient("客户" + (char) ('A' + i), ""), "3", "保单", "2030-01-" + (10 + i));
        }
        openClientTab();
        filter("提醒", "保单");
        final RecyclerView list = remindList();
        // The first page holds 10 rows, and 客户B, with the earliest date, is first.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("客户B", texts(list, R.id.name).get(0));
        pass(200); // the refresh ends 100 ms after its reply
        // A 5000-pixel scroll reaches the end of the list, which loads the last two reminders.
        list.scrollBy(0, 5000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void emptyStateOffersToAddAClient() throws Exception {
        openClientTab();
        // Without a token the empty layout is shown, and its add button starts RegisterActivity.
        assertTrue(inTab(R.id.empty_layout).isShown());
        click(withText(root(), "添加客户"));
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // signed in (the login broadcasts the change) with no clients yet: the button opens the form
        signIn();
        // The broadcast makes the tab reload now that there is a token.
        main.sendBroadcast(new Intent("com.jalvotra.client"));
        waitUntil(() -> "没有符合条件的客户\n下拉刷新".contentEquals(((TextView) inTab(R.id.empty_text)).getText()));
        assertTrue(inTab(R.id.empty_layout).isShown());
        click(withText(root(), "添加客户"));
        // With a token, the same button adds CreateClientFragment instead of opening the login
        // screen.
        assertNotNull(main.findFragmentByClass(CreateClientFragment.class));
    }
}
