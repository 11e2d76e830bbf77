/*
 * One test walks the team share screen. It checks the name and creator lines, then decodes the
 * shown QR code to confirm it encodes the download link for this team's id. Next it saves the card
 * to external storage. Finally it shows the share button refusing with a toast until the messaging
 * package is registered with the shadow package manager. After that the button opens a share
 * dialog whose chat option starts an activity in that package.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TeamShareActivityTest extends MeTestCase {

    @Test
    public void showsSavesAndSharesTeamQrCode() throws Exception {
        signIn("13800000040", "秦队长");
        long teamId = postAs("team/addTeam.do", "").get("id").getAsLong();
        MainActivity main = openMe();
        click(((ViewGroup) meView(main).findViewById(R.id.team_create_ll)).getChildAt(0));
        TeamInfoActivity info = startNext(TeamInfoActivity.class);
        click(info.findViewById(R.id.team_code_rl));
        TeamShareActivity share = startNext(TeamShareActivity.class);
        assertEquals("秦队长的团队", ((TextView) share.findViewById(R.id.team_name_tv)).getText().toString());
        assertEquals("由秦队长创建", ((TextView) share.findViewById(R.id.team_creater_tv)).getText().toString());

        ImageView qr = share.findViewById(R.id.qr_code);
        // The QR image is set asynchronously, so the test waits for a BitmapDrawable before
        // exporting it. PNG is lossless, so the decoder reads exactly the shown pixels.
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shown_qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            ((BitmapDrawable) qr.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The whole decoded string is compared, so the query's teamId must equal the id returned
        // by addTeam.
        assertEquals("http://www.teamapp.example:18080/ims/down.html?teamId=" + teamId,
                QRCodeDecoder.syncDecodeQRCode(png.getPath()));

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(share.findViewById(R.id.download_iv));
        assertEquals("保存成功", toastText());
        // Saving writes into a bxb folder under external storage. listFiles gives null if that
        // folder is missing, so a failed save surfaces as an exception on the length check.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "bxb").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("秦队长的团队.jpg") && saved[0].length() > 0);

        // without WeChat the share says so; with it, the chat share hands the card to WeChat
        click(share.findViewById(R.id.shared_qc_code));
        assertEquals("未安装微信", toastText());
        // The package and its ApplicationInfo carry the same name, plus an open SDK version entry
        // in metaData; with this installed, the second tap opens the dialog instead of the toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x21020001);
        shadowOf(share.getPackageManager()).installPackage(weChat);
        click(share.findViewById(R.id.shared_qc_code));
        // The dialog is found by its share_dialog tag. Choosing the chat option dismisses it, and
        // the activity start is then polled because it happens asynchronously.
        Fragment dialog = share.getSupportFragmentManager().findFragmentByTag("share_dialog");
        click(dialog.getView().findViewById(R.id.wechart_ll));
        assertNull(share.getSupportFragmentManager().findFragmentByTag("share_dialog"));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getPackageName());
    }
}
