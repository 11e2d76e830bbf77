/*
 * Tests joining a team by its QR code. ownerTeam signs the leader in and creates a team, and
 * openScanner grants permissions and opens the scanner from the me tab. The first test encodes the
 * team's code into a picture, hands it back as a gallery pick and follows the join page through to
 * the leader's application list. The second calls onScanQRCodeSuccess directly with a foreign
 * code, the user's own team, and another team for a user who already has one. signIn switches the
 * acting user, so the order of calls decides who sends each request.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

public class ScanActivityTest extends MeTestCase {

    /**
     * A team code is this prefix followed by the team id, as in TEAM_QR + 42 for team 42.
     */
    private static final String TEAM_QR = "http://www.teamapp.example:18080/ims/down.html?teamId=";

    /** Signs the owner in and makes the team; returns its id. */
    private long ownerTeam() throws Exception {
        signIn("13800000010", "吴队长");
        // postAs sends as whoever signed in last; the new team's id is read from the response.
        return postAs("team/addTeam.do", "").get("id").getAsLong();
    }

    /** Opens the scanner from the me tab's scan icon, the permissions granted. */
    private ScanActivity openScanner() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = openMe();
        click(meView(main).findViewById(R.id.scan_iv));
        // startNext yields the activity that the click on the scan icon started.
        return startNext(ScanActivity.class);
    }

    @Test
    public void joinsTeamByQrPickedFromGallery() throws Exception {
        long teamId = ownerTeam();
        signIn("13800000011", "郑员工");
        ScanActivity scan = openScanner();

        click(scan.findViewById(R.id.qr_code_gallery));
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery hands back its content Uri, whose DATA column is the picture's file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "team_qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Encodes the code as a 320-pixel bitmap and stores it as PNG.
            QRCodeEncoder.syncEncodeQRCode(TEAM_QR + teamId, 320).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://gallery/images/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{picture.getPath()}});
        shadowOf(scan.getContentResolver()).setCursor(uri, cursor);
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // A valid team code ends the scanner, and the join page for that team starts next.
        waitUntil(scan::isFinishing);

        JoinTeamActivity join = startNext(JoinTeamActivity.class);
        assertEquals("吴队长的团队", ((TextView) join.findViewById(R.id.team_name_tv)).getText().toString());
        assertEquals("吴队长", ((TextView) join.findViewById(R.id.team_lader_tv)).getText().toString());
        // Only the leader belongs to the team so far, hence one member.
        assertEquals("组员1人", ((TextView) join.findViewById(R.id.team_people_count_tv)).getText().toString());
        click(join.findViewById(R.id.join_team));
        waitUntil(join::isFinishing);
        assertEquals("申请成功，等待审批", toastText());
        // Back as the leader, the first pending application must carry the applicant's name.
        signIn("13800000010", "吴队长");
        assertEquals("郑员工", postAs("team/selectAllNameByTeamId.do", "\"id\":" + teamId)
                .getAsJsonArray("listAplication").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void scannerRefusesOtherCodesOwnTeamAndSecondTeam() throws Exception {
        long teamId = ownerTeam();
        ScanActivity scan = openScanner();
        // A code without the team prefix is refused by toast, and the scanner stays open.
        scan.onScanQRCodeSuccess("http://example.org/?id=3");
        assertEquals("不是团队二维码", toastText());
        scan.onScanQRCodeSuccess(TEAM_QR + teamId);
        // Scanning one's own team shows a dialog, and confirming it ends the scanner.
        assertNotNull(inDialog("不能加入自己的团队"));
        clickInDialog("确定");
        assertTrue(scan.isFinishing());

        // A second user applies, and the leader accepts with status 1 using the applicant's
        // ownerId, so that user now belongs to the team.
        signIn("13800000012", "冯新人");
        postAs("team/addApplication.do", "\"teamId\":" + teamId);
        signIn("13800000010", "吴队长");
        postAs("team/receptApplication.do", "\"id\":" + postAs("team/selectAllNameByTeamId.do", "\"id\":" + teamId)
                .getAsJsonArray("listAplication").get(0).getAsJsonObject().get("ownerId").getAsLong()
                + ",\"teamId\":" + teamId + ",\"status\":1");
        signIn("13800000012", "冯新人");
        scan = openScanner();
        // Any team other than the user's own; the dialog refuses because the user already has a
        // team.
        scan.onScanQRCodeSuccess(TEAM_QR + (teamId + 1));
        assertNotNull(inDialog("您已经有团队了,请先退出!"));
    }
}
