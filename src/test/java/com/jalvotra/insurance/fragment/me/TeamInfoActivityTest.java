/*
 * Robolectric tests of the team info screen opened from the me tab. The first test creates a team
 * through the UI and edits its name and abstract in the editor screen. It then feeds faked pick
 * and crop results to set a logo and checks the stored team on the server. The second test shows
 * that a team loaded earlier still renders after the test server stops. Each step uses MeTestCase
 * helpers and assumes the step before it left the wanted screen on top, so sign in first, then
 * open the tab, then act.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class TeamInfoActivityTest extends MeTestCase {

    /**
     * Casts the view to TextView, so an id that is missing or names another widget type throws
     * instead of returning text.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Creates the team from the me tab's create card and opens it. */
    private TeamInfoActivity createAndOpenTeam() throws Exception {
        MainActivity main = openMe();
        ViewGroup created = meView(main).findViewById(R.id.team_create_ll);
        // The create card's button asks the server for a new team; pass(300) lets that request
        // finish before the toast is read.
        click(withText(created, "创建团队"));
        pass(300);
        assertEquals("创建成功", toastText());
        // The card's first child opens the new team. The click only makes sense after the success
        // toast, because before creation that child belongs to the create layout.
        click(created.getChildAt(0));
        return startNext(TeamInfoActivity.class);
    }

    /** Opens the team editor from the row, types the value and saves. */
    private void editTeam(TeamInfoActivity info, int row, String value) throws Exception {
        click(info.findViewById(row));
        // One EditTeamNameActivity serves both rows; the row clicked decides which field the save
        // writes, as the later checks on both team_name_tv2 and team_abstract_tv show.
        EditTeamNameActivity edit = startNext(EditTeamNameActivity.class);
        ((EditText) edit.findViewById(R.id.content_et)).setText(value);
        click(edit.findViewById(R.id.save_tv));
        // Waiting for the editor to finish proves the save round trip ended before the toast is
        // read; the extra pass gives the info screen time to show the new value.
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", toastText());
        pass(300);
    }

    @Test
    public void createsTeamEditsItAndUploadsLogo() throws Exception {
        signIn("13800000020", "陈组长");
        TeamInfoActivity info = createAndOpenTeam();
        // A fresh team is named after its creator plus a fixed suffix, counts the creator as its
        // one member, and starts with no logo.
        assertEquals("陈组长的团队", text(info, R.id.team_name_tv));
        assertEquals("陈组长", text(info, R.id.team_lader_tv));
        assertEquals("组员1人", text(info, R.id.team_people_count_tv));
        assertEquals("未设置", text(info, R.id.team_logo_tv));

        editTeam(info, R.id.team_name_rl, "精英团队");
        editTeam(info, R.id.team_abstract_rl, "互帮互助");
        assertEquals("精英团队", text(info, R.id.team_name_tv2));
        assertEquals("互帮互助", text(info, R.id.team_abstract_tv));

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.team_logo_rl));
        // The picker result carries a file Uri to a 480x270 JPEG in the cache dir, and returning
        // it makes the screen start a crop intent next.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        writeJpeg(photo);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the system crop writes the 16:9 picture where it was asked to
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop intent names its own output Uri in EXTRA_OUTPUT. Writing a JPEG at that path
        // and answering RESULT_OK with an empty Intent is what leads the screen to upload the
        // logo.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(output.getPath()));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Both the label change and the top_rl background are set asynchronously, so each is
        // polled rather than asserted at once.
        waitUntil(() -> "已设置".equals(text(info, R.id.team_logo_tv)));
        waitUntil(() -> info.findViewById(R.id.top_rl).getBackground() instanceof BitmapDrawable);

        // The team id is read from the signed-in user's createTeamId, and the team is then fetched
        // by that id. Its logo must be a URL under the test server's logo/ path.
        JsonObject team = postAs("team/selectByTeamId.do", "\"id\":" + postAs("user/selectUserById.do", "")
                .getAsJsonObject("user").get("createTeamId").getAsLong()).getAsJsonObject("data");
        assertEquals("精英团队", team.get("teamName").getAsString());
        assertEquals("互帮互助", team.get("remarks").getAsString());
        assertTrue(team.get("logo").getAsString().startsWith(server.baseUrl() + "logo/"));
    }

    private static void writeJpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 480x270 is 16:9; a blank ARGB_8888 bitmap is enough for the flow. try-with-resources
            // closes the stream, so the file is complete before the screen reads it.
            Bitmap.createBitmap(480, 270, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }

    @Test
    public void cachedTeamShowsWhileServerIsDown() throws Exception {
        signIn("13800000021", "褚组长");
        // The team is made by a direct request, so the me tab already lists it when opened. The
        // server stops only after openMe, so the tab itself loaded normally.
        postAs("team/addTeam.do", "");
        MainActivity main = openMe();
        server.stop();
        click(((ViewGroup) meView(main).findViewById(R.id.team_create_ll)).getChildAt(0));
        TeamInfoActivity info = startNext(TeamInfoActivity.class);
        // With the server down the screen still shows name and member count, and also raises the
        // network error toast, so these values come from data the app already holds.
        assertEquals("褚组长的团队", text(info, R.id.team_name_tv));
        assertEquals("组员1人", text(info, R.id.team_people_count_tv));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_network_exception), toastText());
    }
}
