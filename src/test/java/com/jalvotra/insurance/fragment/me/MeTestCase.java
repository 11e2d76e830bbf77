package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.fragment.HomeFragment;
import com.jalvotra.insurance.fragment.MeFragment;

import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the me-tab tests: a signed-in user on the me tab, data seeded through the backend
 * stand-in as the app's screens send it, and the texts, toasts and dialogs the screens show.
 */
public abstract class MeTestCase extends AppTestCase {

    protected String token;

    /** Signs the user in (the token is kept for seeding). */
    protected void signInAs(String phone, String name) throws Exception {
        token = signIn(phone, name);
    }

    /** Starts the app and opens the me tab; with a token, waits until the profile has loaded. */
    protected MainActivity openMe() throws Exception {
        MainActivity main = startMain();
        click((View) withText(main.findViewById(R.id.bottom_bar), "我的").getParent());
        final View me = meView(main);
        if (token != null) {
            waitUntil(() -> !"注册/登录".contentEquals(((TextView) me.findViewById(R.id.user_name)).getText()));
        }
        return main;
    }

    protected static View meView(MainActivity main) {
        HomeFragment home = main.findFragmentByClass(HomeFragment.class);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        return null;
    }

    /** The view of the fragment of that class the app started last (it is on top). */
    protected static View top(MainActivity main, Class<? extends Fragment> cls) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(cls.getName());
        assertNotNull(cls.getSimpleName() + " not started", f);
        return f.getView();
    }

    /** The view of the parent's child fragment of that class (a page of its pager). */
    protected static View child(MainActivity main, Class<? extends Fragment> parent, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag(parent.getName())
                .getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Posts with the user's token added as the first member of the JSON object. */
    protected JsonObject postAs(String path, String members) throws Exception {
        return new JsonParser().parse(post(path, "{\"token\":\"" + token + "\"" + (members.isEmpty() ? "" : ",")
                + members + "}")).getAsJsonObject();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view with that text in the dialog shown last. */
    protected static void clickInDialog(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(withText(dialog.getWindow().getDecorView(), text));
    }
}
