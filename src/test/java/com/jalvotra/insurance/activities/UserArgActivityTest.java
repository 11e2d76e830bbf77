/*
 * Opens the agreement and privacy links from RegisterActivity. Both start UserArgActivity, each
 * with its own title and with a bundled HTML asset loaded into the content_wv WebView, and back
 * finishes the screen.
 */
package com.jalvotra.insurance.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserArgActivityTest extends AppTestCase {

    @Test
    public void agreementAndPrivacyFromTheLoginScreen() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        click(register.findViewById(R.id.agreement));
        // One activity class serves both documents, so each startNext is checked against its own
        // title and asset URL.
        UserArgActivity agreement = startNext(UserArgActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.content_wv)).getLastLoadedUrl());

        click(register.findViewById(R.id.privacy));
        UserArgActivity privacy = startNext(UserArgActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title)).getText().toString());
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.content_wv)).getLastLoadedUrl());

        // The back view finishes the privacy screen; the agreement screen is not touched.
        click(privacy.findViewById(R.id.back));
        assertEquals(true, privacy.isFinishing());
    }
}
