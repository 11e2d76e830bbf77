/*
 * Reads a team QR code, either from the live camera or from an image picked in the gallery, and
 * opens JoinTeamActivity for the team it names. Camera results arrive through onScanQRCodeSuccess,
 * and gallery images are decoded on a background task started from onActivityResult; both end in
 * handleScanResult. That method accepts only codes containing a fixed URL prefix whose last
 * '='-separated part is numeric. It then shows a blocking dialog to users who already belong to a
 * team or who scanned their own team. The camera runs between onResume and onPause.
 */
package com.jalvotra.insurance.fragment.me;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.app.ids.StatusBarHelper;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.CharUtils;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.util.UriPathResolver;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;

public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate, View.OnClickListener {


    @BindView(R.id.scan_title)
    RelativeLayout mScanTitle;
    @BindView(R.id.zxing_view)
    ZXingView mZXingView;
    @BindView(R.id.content)
    RelativeLayout mContentView;

    private boolean scanning = true;
    /**
     * Name of the team the user already joined, from the addTeamName extra; any non-empty value
     * blocks joining another team.
     */
    private String addTeamName;
    /**
     * Id of the user's own team from the createTeamId extra, -1 when absent; it is compared as
     * text against the scanned id.
     */
    private long createTeamId;
    /**
     * Last code handled from the camera; gallery results do not update it.
     */
    private String lastScanResult;
    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.makeText("打开相机出错").show();
    }


    /**
     * A 200 ms vibration confirms that a code was read; it is skipped when no vibrator service is
     * returned.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    private void handleScanResult(String res) {


        vibrate();
        // Spotting is restarted at once, so the camera keeps looking for codes whatever the checks
        // below decide.
        mZXingView.startSpot();
        String qc_code = res;
        DebugLog.debug("qc_code=" + qc_code);

        // A null result is dropped after the vibration, with no message.
        if (qc_code != null) {
            if (qc_code.contains("http://www.teamapp.example:18080/")) {

                // The team id is the last '=' separated part of the code
                String []arr = qc_code.split("[=]");

                // split drops trailing empty parts, so a code ending in "=42=" still yields "42".
                // A code with no '=' yields the whole string, which must then pass the numeric
                // check.
                String id = arr[arr.length - 1];

                if (!StringUtils.isEmpty(id) && CharUtils.isNumeric(id)) {
                    // Membership is checked before the own-team test, so a user who has a team
                    // sees only the leave-first dialog.
                    if (!StringUtils.isEmpty(addTeamName)) {
                        new IosCenterDialogBuilder(this)
                                .setMessage("您已经有团队了,请先退出!")
                                .setNegativeButton("取消", new IosCenterDialogListener() {
                                    @Override
                                    public void onClick(IosCenterDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new IosCenterDialogListener() {
                                    @Override
                                    public void onClick(IosCenterDialog dialog) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .create()
                                .show();
                        return;
                    }
                    // The ids are compared as strings, so a scanned "042" does not match a
                    // createTeamId of 42.
                    if (id.equals(String.valueOf(createTeamId))) {
                        new IosCenterDialogBuilder(this)
                                .setMessage("不能加入自己的团队")
                                .setNegativeButton("取消", new IosCenterDialogListener() {
                                    @Override
                                    public void onClick(IosCenterDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new IosCenterDialogListener() {
                                    @Override
                                    public void onClick(IosCenterDialog dialog) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .create()
                                .show();
                        return;
                    }
                    // Long.valueOf can still throw for a digit string too long for a long; the
                    // catch then shows the same not-a-team message.
                    try {
                        if (CharUtils.isNumeric(id)) {
                            Long teamId = Long.valueOf(id);
                            Intent intent = new Intent(ScanActivity.this, JoinTeamActivity.class);
                            intent.putExtra("team_id", teamId);
                            // Finishing after the start means back from the team screen does not
                            // return to the scanner.
                            startActivity(intent);
                            finish();
                        }else{

                            ToastUtils.makeText("不是团队二维码").show();
                        }
                    } catch (Exception e) {
                        ToastUtils.makeText("不是团队二维码").show();
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.makeText("不是团队二维码").show();

                }
            } else {
                ToastUtils.makeText("不是团队二维码").show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the gallery pick, request code 100, is handled; a cancelled pick does not return
        // RESULT_OK and is ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 100) {
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // The picked URI is first resolved through its DATA column; when that value is
                    // null, UriPathResolver is tried on the same URI.
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    try {
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String photo_path = cursor.getString(column_index);
                        if (photo_path == null) {
                            photo_path = UriPathResolver.getPath(ScanActivity.this, data.getData());
                        }
                        final String finalPhoto_path = photo_path;
                        DebugLog.debug("finalPhoto_path = "  + finalPhoto_path);
                        // Decoding a file may be slow, so it runs in doInBackground. onPostExecute
                        // passes the result to handleScanResult on the main thread, where the
                        // dialogs and activity starts happen.
                        AsyncTask task = new AsyncTask() {
                            @Override
                            protected Object doInBackground(Object[] objects) {

                                return QRCodeDecoder.syncDecodeQRCode(finalPhoto_path);
                            }

                            @Override
                            protected void onPostExecute(Object o) {

                                String result = (String)o;
                                handleScanResult(result);
                            }
                        };
                        task.execute();

                    }
                    } finally {
                        // The cursor is closed even if reading it throws; the decode task captures
                        // only the path, not the cursor.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }






    @OnClick({R.id.back,R.id.qr_code_gallery})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.qr_code_gallery:
                mContentView.setFitsSystemWindows(false);

                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 100 links the picker's result to the matching branch in
                // onActivityResult.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        StatusBarHelper.setTranslucent(this, 0xFF);
        mZXingView.setDelegate(this);
        Intent intent = getIntent();
        addTeamName = intent.getStringExtra("addTeamName");
        // -1 stands for having no own team in the check in handleScanResult.
        createTeamId = intent.getLongExtra("createTeamId", -1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mZXingView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is held only while the activity is in the foreground; onResume reopens it and
        // restarts spotting.
        mZXingView.stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts before spotting so the scanner has frames to read; both happen again
        // on every resume.
        mZXingView.startCamera();

        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onScanQRCodeSuccess(String s) {
        // A code still held in front of the camera is read again; only a new code is handled.
        if (s != null && s.equals(lastScanResult)) {
            // The repeated code only resumes spotting, with no vibration or message.
            mZXingView.startSpot();
            return;
        }
        lastScanResult = s;
        handleScanResult(s);
    }

}
