package com.jalvotra.insurance.fragment.client;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvotra.insurance.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the client tests: a signed-in user, clients seeded through the backend stand-in as the
 * create screen sends them, and the rows a list shows.
 */
public abstract class ClientTestCase extends AppTestCase {

    protected String token;

    protected void signIn() throws Exception {
        token = signIn("13800000000", "王经理");
    }

    /** Adds a client with the name and the extra JSON members ("" or ",\"phone\":\"1\"") and returns its id. */
    protected long addClient(String name, String extra) throws Exception {
        post("client/addClient.do", "{\"token\":\"" + token + "\",\"name\":\"" + name + "\"" + extra + "}");
        return clientRow(name).get("clientId").getAsLong();
    }

    /** The client's row as the client list gets it, or null. */
    protected JsonObject clientRow(String name) throws Exception {
        String reply = post("client/selectClientByUserIdChoose.do", "{\"token\":\"" + token + "\"}");
        for (JsonElement e : new JsonParser().parse(reply).getAsJsonObject().getAsJsonArray("data")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Posts with the user's token added as the first member of the JSON object. */
    protected JsonObject postAs(String path, String members) throws Exception {
        return new JsonParser().parse(post(path, "{\"token\":\"" + token + "\"," + members + "}")).getAsJsonObject();
    }

    /** The client's details, started as a tap on the client's row starts them. */
    protected ClientDetailsActivity openDetails(long clientId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientDetailsActivity.class).putExtra("clientId", clientId);
        ClientDetailsActivity details = Robolectric.buildActivity(ClientDetailsActivity.class, intent).setup().get();
        pass(500);
        return details;
    }

    /** The view of one tab (reminders, visits, spending) of the details. */
    protected static View tab(ClientDetailsActivity details, Class<? extends Fragment> page) {
        for (Fragment f : details.findFragmentByClass(ClientDetailsFragment.class).getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + page.getSimpleName());
    }

    /** Taps the option or button with this text in the dialog shown last. */
    protected static void choose(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), text));
    }

    /** The texts of the shown views with this id in the list's rows, top to bottom. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The first RecyclerView under the view. */
    protected static RecyclerView listIn(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
