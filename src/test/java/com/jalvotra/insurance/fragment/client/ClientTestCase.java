package com.jalvotra.insurance.fragment.client;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the client tests: a signed-in user, clients seeded through the backend stand-in as the
 * create screen sends them, and the rows a list shows.
 */
public abstract class ClientTestCase extends AppTestCase {

    protected void signIn() throws Exception {
        signIn("13800000000", "王经理");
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
        Fragment f = childOf(details.findFragmentByClass(ClientDetailsFragment.class), page);
        if (f == null) throw new AssertionError("no tab " + page.getSimpleName());
        return f.getView();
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
