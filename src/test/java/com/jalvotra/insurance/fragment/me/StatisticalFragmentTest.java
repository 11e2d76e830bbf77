/*
 * Seeds targets and visits for one user through the backend, then checks the personal and team
 * statistics pages. It covers the current month's figures, January's figures and the radar chart's
 * data and drawn colours. It also checks the team tab's message when there is no team, and the
 * toast when a load fails after the page has been left. Tests run on a screen 360dp wide and
 * 2000dp tall. The figures depend on whether the test runs in January, since one seeded visit is
 * dated that month.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarDataSet;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.widget.WorkBulletinView;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@Config(qualifiers = "w360dp-h2000dp")
public class StatisticalFragmentTest extends MeTestCase {

    /**
     * Posts one visit dated `day` at 10:00 with status 1. A signing visit (签单) is made for 客户甲 and
     * any other type for 客户乙. `extra` is appended as raw JSON fields, so it must be empty or start
     * with a comma.
     */
    private void visit(String type, String day, String extra) throws Exception {
        postAs("visit/addVisit.do", "\"name\":\"" + (type.equals("签单") ? "客户甲" : "客户乙")
                + "\",\"visitTepyName\":\"" + type + "\",\"visitDate\":\"" + day + " 10:00\",\"status\":1" + extra);
    }

    /**
     * Reads the number shown on a bulletin tile.
     */
    private static String number(View page, int tile) {
        return ((WorkBulletinView) page.findViewById(tile)).getNumberTv().getText().toString();
    }

    /**
     * Scans every pixel and stops at the first exact match; an empty bitmap returns false.
     */
    private static boolean shows(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    /** Taps the right half of the segment control, the team tab. */
    private static void tapTeamSegment(View statistics) throws Exception {
        View segment = statistics.findViewById(R.id.segment);
        // Three quarters of the width falls inside the right half. DOWN then UP at the same point,
        // 5 pixels from the top, acts as one tap, and 500 ms lets the team page load.
        float x = segment.getWidth() * 0.75f;
        segment.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        segment.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        pass(500);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void personAndTeamMonthFigures() throws Exception {
        signIn("13800000006", "孙八");
        // Targets set for the current month: premium 10000, activities 10 and team premium 50000.
        long teamId = postAs("team/addTeam.do", "").get("id").getAsLong();
        postAs("aims/addAims.do", "\"targetAmount\":10000");
        postAs("aims/addActivity.do", "\"activityCount\":10");
        postAs("aims/addTeamAims.do", "\"teamId\":" + teamId + ",\"targetAmount\":50000");
        Date now = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
        // Today brings one signing of 3000 over 2 policies, one approach and one interview, so 3
        // activities in all.
        visit("签单", today, ",\"amount\":3000,\"policyNum\":\"2\"");
        visit("接洽", today, "");
        visit("面谈", today, "");
        // This extra approach counts toward the current month only when the test runs in January,
        // raising the activities from 3 to 4.
        String january = Calendar.getInstance().get(Calendar.YEAR) + "-01-15";
        visit("接洽", january, "");

        MainActivity main = openMe();
        click(meView(main).findViewById(R.id.user_statistics_rl));
        pass(500);
        View person = child(main, StatisticalFragment.class, StatisticalPersonFragment.class);
        boolean inJanuary = Calendar.getInstance().get(Calendar.MONTH) == 0;
        int done = inJanuary ? 4 : 3;
        assertEquals("3000/10000", text(person, R.id.premium_target));
        assertEquals(done + "/10", text(person, R.id.amount_target));
        assertEquals(String.valueOf(done), number(person, R.id.aims_active_wbv));
        assertEquals("2", number(person, R.id.aims_count_wbv));
        // the rows take the list's width
        assertEquals(person.getWidth(), person.findViewById(R.id.bulletin_ll).getWidth());
        assertEquals("客户甲", text((View) person.findViewById(R.id.time_tv).getParent(), R.id.title_tv));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(now), text(person, R.id.time_tv));
        assertEquals("2单  3000元", text(person, R.id.count_tv));
        // One approach today, plus the January one when the current month is January.
        assertEquals(inJanuary ? "2" : "1", text(person, R.id.approached_tv));
        assertEquals("1", text(person, R.id.interview_tv));
        assertEquals("0", text(person, R.id.proposal_tv));
        assertEquals("1", text(person, R.id.bill_tv));
        RadarChart chart = person.findViewById(R.id.chart1);
        RadarDataSet set = (RadarDataSet) chart.getData().getDataSets().get(0);
        // Seven axes. The axis at index 4 is the signing axis: it holds value 1 and labels itself
        // with the count in parentheses after a tab.
        assertEquals(7, set.getEntryCount());
        assertEquals(1f, set.getEntryForIndex(4).getY(), 0);
        assertEquals("签单\t(1)", chart.getXAxis().getValueFormatter().getFormattedValue(4, chart.getXAxis()));
        // drawn: the polygon filled round the centre, a spoke of the light web above it, black labels
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        // Expected fill: the blue colour at alpha 180 laid over white. The centre pixel must match
        // it within 4 in its red and blue channels.
        int fill = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(main.getResources().getColor(R.color.blue), 180), Color.WHITE);
        int centre = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
        assertEquals(Color.red(fill), Color.red(centre), 4);
        assertEquals(Color.blue(fill), Color.blue(centre), 4);
        // 80 pixels above the centre lies a spoke: a grey whose red equals its blue, above 0xf0
        // and not white.
        int spoke = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2 - 80);
        assertTrue(spoke != Color.WHITE && Color.red(spoke) == Color.blue(spoke) && Color.red(spoke) > 0xf0);
        assertTrue(shows(drawn, Color.BLACK));

        View statistics = top(main, StatisticalFragment.class);
        click(statistics.findViewById(R.id.select_month));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(withText(popup.getContentView(), "1月"));
        pass(500);
        assertEquals("1月", text(statistics, R.id.select_month));
        // January shows its one approach against no activity target when run in another month, so
        // "1/0". In January it is the current month, so "4/10".
        assertEquals(inJanuary ? "4/10" : "1/0", text(person, R.id.amount_target));

        tapTeamSegment(statistics);
        View team = child(main, StatisticalFragment.class, StatisticalTeamFragment.class);
        assertNotNull(team);
        // Switching to the team tab resets the month label to the current month.
        assertEquals(new SimpleDateFormat("M月").format(now), text(statistics, R.id.select_month));
        // The user is the team's only member, so the team figures match the personal ones against
        // the team target of 50000.
        assertEquals("3000/50000", text(team, R.id.premium_target));
        assertEquals(done + "/10", text(team, R.id.amount_target));
    }

    @Test
    public void teamTabWithoutTeamShowsServerMessage() throws Exception {
        signIn("13800000007", "周九");
        MainActivity main = openMe();
        click(meView(main).findViewById(R.id.user_statistics_rl));
        pass(500);
        tapTeamSegment(top(main, StatisticalFragment.class));
        // A user without a team gets the server's message as a toast.
        assertEquals("团队不存在", toastText());
    }

    @Test
    public void loadThatFailsAfterLeavingShowsNetworkError() throws Exception {
        signIn("13800000008", "吴十");
        MainActivity main = openMe();
        // silentServer points the app at a socket that never answers. The click starts the load,
        // back leaves the page, and failWaitingRequests then cancels the pending calls, so the
        // failure arrives after leaving and must still raise the toast.
        try (ServerSocket silent = silentServer()) {
            meView(main).findViewById(R.id.user_statistics_rl).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            top(main, StatisticalFragment.class).findViewById(R.id.back).performClick();
            failWaitingRequests();
        }
        assertEquals("网络异常，请稍后重试", toastText());
    }
}
