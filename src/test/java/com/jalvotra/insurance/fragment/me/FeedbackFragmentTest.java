/*
 * Checks the feedback page on the me tab. Valid content and phone are sent, and the page is then
 * gone from the fragment manager. Empty content or a malformed phone number is refused by toast,
 * and the counter follows the content length up to a cap of 140.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import org.junit.Test;

public class FeedbackFragmentTest extends MeTestCase {

    @Test
    public void sendsFeedback() throws Exception {
        signIn("13800000060", "吕客户");
        MainActivity main = openMe();
        click(meView(main).findViewById(R.id.user_feedback_rl));
        View page = top(main, FeedbackFragment.class);
        ((EditText) page.findViewById(R.id.content_et)).setText("希望增加导出功能");
        ((EditText) page.findViewById(R.id.phone_et)).setText("13912345678");
        // The counter shows the content's length in characters; the text typed here has 8.
        assertEquals("8", text(page, R.id.count_tv));
        click(page.findViewById(R.id.save_btn));
        pass(300);
        assertEquals("提交成功,感谢您的反馈", toastText());
        Fragment feedback = main.getSupportFragmentManager().findFragmentByTag(FeedbackFragment.class.getName());
        // After sending, the fragment is either absent or no longer added.
        assertFalse(feedback != null && feedback.isAdded());
    }

    @Test
    public void contentAndPhoneAreChecked() throws Exception {
        signIn("13800000061", "施客户");
        MainActivity main = openMe();
        click(meView(main).findViewById(R.id.user_feedback_rl));
        View page = top(main, FeedbackFragment.class);
        click(page.findViewById(R.id.save_btn));
        assertEquals("请输入您的反馈内容", toastText());
        EditText content = page.findViewById(R.id.content_et);
        // Builds 141 copies of one character. The field keeps only 140 of them, and the counter
        // shows that capped length.
        content.setText(new String(new char[141]).replace('\0', '好'));
        assertEquals(140, content.length());
        assertEquals("140", text(page, R.id.count_tv));
        ((EditText) page.findViewById(R.id.phone_et)).setText("123");
        click(page.findViewById(R.id.save_btn));
        assertEquals("请输入正确的手机号", toastText());
    }
}
