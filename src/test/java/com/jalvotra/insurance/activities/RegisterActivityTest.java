/*
 * Drives the sign-up and login screen, reached either from the main screen or built on its own,
 * and checks the toast each step shows, the token kept in PreferenceStore and the profile shown
 * afterwards. Fields are filled through type. Each code typed is whatever server.lastCode recorded
 * for the phone, so the code request has to come before the code is read.
 */
package com.jalvotra.insurance.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DesUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.widget.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RegisterActivityTest extends AppTestCase {

    /**
     * The first two tests share this phone; the second registers it again through signIn before it
     * logs in.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void newUserRegistersWithNameAndTheScreensLoad() throws Exception {
        // setup() takes the activity through create, start and resume, so the bottom bar exists
        // before it is read.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        pass(500);
        click(((BottomBar) main.get().findViewById(R.id.bottom_bar)).getChildAt(3));
        click(main.get().findViewById(R.id.go_register));
        // Main is paused and stopped here, as a real switch of screens would leave it, so that
        // restart().resume() at the end can bring it back and reload the me tab.
        main.pause().stop();
        RegisterActivity register = startNext(RegisterActivity.class);

        type(register, R.id.phone, PHONE);
        click(register.findViewById(R.id.get_code));
        // The code is read only after the send toast appears, because lastCode holds only what the
        // server recorded for this phone.
        waitUntil(() -> "短信发送成功".equals(toastText()));
        // After a successful send the get-code button stays disabled.
        assertFalse(register.findViewById(R.id.get_code).isEnabled());
        type(register, R.id.code, server.lastCode(PHONE));
        click(register.findViewById(R.id.login));
        waitUntil(() -> register.findViewById(R.id.user_name_layout).getVisibility() == View.VISIBLE);
        assertEquals("注册成功，请输入用户名", toastText());
        assertEquals(View.GONE, register.findViewById(R.id.register_layout).getVisibility());
        // While the name form is shown, the activity consumes the back key (onKeyDown returns
        // true).
        assertTrue(register.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // With the name still empty, login only shows 请输入用户名 and keeps the screen open.
        click(register.findViewById(R.id.login));
        assertEquals("请输入用户名", toastText());
        type(register, R.id.user_name_et, "李四");
        click(register.findViewById(R.id.login));
        waitUntil(register::isFinishing);

        // the token is stored encrypted
        String stored = PreferenceStore.getString("token", "");
        // getToken gives the plain token while the raw "token" preference holds DesUtils.encrypt
        // of it; the inequality shows the value was not stored unchanged.
        String token = PreferenceStore.getToken();
        assertFalse(token.isEmpty());
        assertNotEquals(token, stored);
        assertEquals(DesUtils.encrypt(token), stored);

        // back on the me tab, the profile loads with the name given
        main.restart().resume();
        // The name reaches user_name only once main has been restarted and resumed.
        waitUntil(() -> "李四".equals(((TextView) main.get().findViewById(R.id.user_name)).getText().toString()));
    }

    @Test
    public void knownUserLogsInWithTheCode() throws Exception {
        // signIn registers the phone as 王五 and returns its token; clearing the stored token then
        // leaves a known account that is signed out.
        String token = signIn(PHONE, "王五");
        PreferenceStore.setString("token", "");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        type(register, R.id.phone, PHONE);
        click(register.findViewById(R.id.get_code));
        // This test waits on the server's record of the code rather than on the send toast.
        waitUntil(() -> server.lastCode(PHONE) != null);
        type(register, R.id.code, server.lastCode(PHONE));
        click(register.findViewById(R.id.login));
        waitUntil(register::isFinishing);
        assertEquals("登录成功", toastText());
        // Logging in with the code yields the same token that signIn returned, so the account is
        // found again rather than created anew.
        assertEquals(token, PreferenceStore.getToken());
    }

    @Test
    public void wrongOrEmptyPhoneAndCodeShowTheMessages() throws Exception {
        // Each step fixes one error so the next click reaches the next check: no phone, an invalid
        // phone ("12345678901"), an empty code, a code with a letter ("12a4"), then a three-digit
        // code. These toasts are asserted without waiting because they appear before any request.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View login = register.findViewById(R.id.login);

        click(register.findViewById(R.id.get_code));
        assertEquals("请输入正确的手机号", toastText());
        click(login);
        assertEquals("请输入电话号码", toastText());
        type(register, R.id.phone, "12345678901");
        click(login);
        assertEquals("请输入正确的手机号", toastText());
        type(register, R.id.phone, PHONE);
        click(login);
        assertEquals("验证码为空", toastText());
        type(register, R.id.code, "12a4");
        click(login);
        assertEquals("验证码错误", toastText());
        type(register, R.id.code, "123");
        click(login);
        assertEquals("请输入四位验证码", toastText());

        // a code the server did not send: its message, and no token
        type(register, R.id.code, "0000");
        // "0000" passes every local check because it is four digits, so the server is asked; its
        // refusal arrives later, which is why the toast is awaited.
        click(login);
        waitUntil(() -> "验证码错误".equals(toastText()));
        assertFalse(register.isFinishing());
        // The still-empty token shows that the refused login stored nothing.
        assertEquals("", PreferenceStore.getToken());
    }

    /**
     * Sets the text of the field directly by id; no key events are sent.
     */
    private static void type(RegisterActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
