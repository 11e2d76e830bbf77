/*
 * Tests of the profile screen opened from the me tab. One test edits every field through the text
 * editor fragment or pickers, and checks the result on screen, on the server and back on the me
 * tab. Another covers the phone and name checks. A third shows that a save whose answer arrives
 * after the user left the editor still gives its toast and updates the profile. Screens are found
 * with top(main, cls), so each step expects the previous one to have left the wanted fragment on
 * top.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;

public class UserInfoFragmentTest extends MeTestCase {

    /** Opens the field's editor from the profile, types the value and saves. */
    private static void edit(MainActivity main, int row, String value) throws Exception {
        // Clicks the row, types into the editor that is now on top and saves; pass(300) lets the
        // save request finish before callers read the toast.
        click(top(main, UserInfoFragment.class).findViewById(row));
        View editor = top(main, EditUserFragment.class);
        ((EditText) editor.findViewById(R.id.content_et)).setText(value);
        click(editor.findViewById(R.id.save_tv));
        pass(300);
    }

    @Test
    public void profileShowsAndEditsEveryField() throws Exception {
        signIn("13800000002", "李四");
        MainActivity main = openMe();
        click(meView(main).findViewById(R.id.go_register));
        View info = top(main, UserInfoFragment.class);
        assertEquals("李四", text(info, R.id.user_name_tv));
        assertEquals("13800000002", text(info, R.id.phone_tv));

        edit(main, R.id.user_name_rl, "李小四");
        assertEquals("修改成功", toastText());
        edit(main, R.id.sign_rl, "天天向上");
        edit(main, R.id.abstract_rl, "十年从业");
        // Sex, marriage and birthday use dialogs instead of the editor. The birthday is confirmed
        // unchanged, so the date it stores is expected to be today.
        click(info.findViewById(R.id.six_rl));
        clickInDialog("女");
        pass(300);
        click(info.findViewById(R.id.marriage_rl));
        clickInDialog("已婚");
        pass(300);
        click(info.findViewById(R.id.birthday_rl));
        clickInDialog("确认");
        pass(300);

        // Formatted in the JVM's default time zone and locale, the same form the server field and
        // birthday_tv are compared with.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("李小四", text(info, R.id.user_name_tv));
        assertEquals("天天向上", text(info, R.id.sign_tv));
        assertEquals("十年从业", text(info, R.id.abstract_tv));
        assertEquals("女", text(info, R.id.six_tv));
        assertEquals("已婚", text(info, R.id.marriage_tv));
        assertEquals(today, text(info, R.id.birthday_tv));
        JsonObject user = postAs("user/selectUserById.do", "").getAsJsonObject("user");
        assertEquals("李小四", user.get("name").getAsString());
        assertEquals("女", user.get("sex").getAsString());
        assertEquals(today, user.get("birthday").getAsString());
        assertEquals("已婚", user.get("marriageStatus").getAsString());
        assertEquals("天天向上", user.get("signature").getAsString());
        assertEquals("十年从业", user.get("introduce").getAsString());

        // Going back refreshes the me tab, so its name and qianming lines show the edited values.
        click(info.findViewById(R.id.back));
        pass(300);
        assertEquals("李小四", text(meView(main), R.id.user_name));
        assertEquals("天天向上", text(meView(main), R.id.qianming));
    }

    @Test
    public void phoneAndNameAreChecked() throws Exception {
        signIn("13800000003", "王五");
        MainActivity main = openMe();
        click(meView(main).findViewById(R.id.go_register));
        // 12345 gets the format toast and the editor stays on top. The same editor is then reused
        // for the empty try, which gets a different toast, and for a valid number that is saved.
        edit(main, R.id.phone_rl, "12345");
        assertEquals("手机号格式不对", toastText());
        View editor = top(main, EditUserFragment.class);
        ((EditText) editor.findViewById(R.id.content_et)).setText("");
        click(editor.findViewById(R.id.save_tv));
        assertEquals("手机不能为空", toastText());
        ((EditText) editor.findViewById(R.id.content_et)).setText("13900000003");
        click(editor.findViewById(R.id.save_tv));
        pass(300);
        assertEquals("13900000003", text(top(main, UserInfoFragment.class), R.id.phone_tv));

        // An empty name is refused with its own toast, just as the empty phone was.
        edit(main, R.id.user_name_rl, "");
        assertEquals("姓名不能为空", toastText());
    }

    /** Opens the field's editor from the profile, types the value, saves and leaves at once. */
    private static void saveAndLeave(MainActivity main, int row, String value) throws Exception {
        // Unlike edit, this clicks with performClick and idles only the main looper. The back
        // press therefore happens while the save request is still waiting; idleFor then lets
        // leaving settle.
        click(top(main, UserInfoFragment.class).findViewById(row));
        View editor = top(main, EditUserFragment.class);
        ((EditText) editor.findViewById(R.id.content_et)).setText(value);
        editor.findViewById(R.id.save_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void saveThatEndsAfterLeavingShowsItsOutcome() throws Exception {
        signIn("13800000004", "赵六");
        MainActivity main = openMe();
        click(meView(main).findViewById(R.id.go_register));
        // Requests sent while this socket is open get no reply until answer writes one. The toast
        // and the new signature are expected after the editor has already gone.
        try (ServerSocket silent = silentServer()) {
            saveAndLeave(main, R.id.sign_rl, "天天向上");
            answer(silent, "{\"responseNum\":\"000000\"}");
            assertEquals("修改成功", toastText());
            assertEquals("天天向上", text(top(main, UserInfoFragment.class), R.id.sign_tv));

            saveAndLeave(main, R.id.abstract_rl, "十年从业");
            // Failing the waiting abstract save still shows the network error toast even though
            // its screen was left.
            failWaitingRequests();
            assertEquals("网络异常，请稍后重试", toastText());
        }
    }
}
