/*
 * Searches clients from the client tab. After the list loads, pinyin letters match names by pinyin
 * prefix and Chinese characters match names directly. A query with no match shows the empty view.
 * Tapping a result starts details with that client's id and finishes the search screen.
 */
package com.jalvotra.insurance.fragment.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ClientSearchActivityTest extends ClientTestCase {

    @Test
    public void findsByPinyinPrefixOrNameAndOpensOne() throws Exception {
        signIn();
        long zhang = addClient("张三", "");
        addClient("张无忌", "");
        addClient("李四", "");
        MainActivity main = startMain();
        tapTab(main, "客户");
        click(main.findViewById(R.id.search));
        final ClientSearchActivity search = startNext(ClientSearchActivity.class);
        // Waiting for the progress view to hide makes sure the client list has loaded before the
        // first query is typed.
        waitUntil(() -> !search.findViewById(R.id.progress).isShown());
        EditText query = search.findViewById(R.id.search_view);
        RecyclerView results = search.findViewById(R.id.recy);

        query.setText("zhang");
        // The pause gives the filter time to run after each text change.
        pass(100);
        // "zhang" matches both names starting with 张, in the order they were added.
        assertEquals(Arrays.asList("张三", "张无忌"), texts(results, R.id.tv_name));
        query.setText("李");
        pass(100);
        assertEquals(Collections.singletonList("李四"), texts(results, R.id.tv_name));
        query.setText("wang");
        pass(100);
        assertTrue(search.findViewById(R.id.tv_no_result).isShown());

        // "zhangs" narrows the results to one client, so child 0 is the client whose id the
        // details intent must carry.
        query.setText("zhangs");
        pass(100);
        click(results.getChildAt(0));
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ClientDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(zhang, details.getLongExtra("clientId", -1));
        assertTrue(search.isFinishing());
    }
}
