/*
 * Shows a team's name, its creator and a QR code for the team, and lets the user save that card as
 * a JPEG or share it through WeChat. onCreate reads the team extra, fills the text views,
 * registers WeChat sharing and starts generateQrCode on an AsyncTask. Saving and sharing both
 * capture the qr_rl layout as a bitmap with BitmapUtils, so they use whatever the QR view shows at
 * tap time. When an option is picked, the share dialog is found again by its share_dialog tag.
 */
package com.jalvotra.insurance.fragment.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.app.ids.StatusBarHelper;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.bean.TeamInfoBean;
import com.jalvotra.insurance.util.BitmapUtils;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.util.WeChatShare;
import com.jalvotra.insurance.widget.dialog.ShareDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TeamShareActivity extends BaseActivity {
    @BindView(R.id.team_name_tv)
    TextView mTeamNameTv;
    @BindView(R.id.team_creater_tv)
    TextView mTeamCreaterTv;
    @BindView(R.id.qr_code)
    AppCompatImageView mQrCode;
    @BindView(R.id.shared_qc_code)
    AppCompatButton mSharedQcCode;
    @BindView(R.id.action_bar)
    RelativeLayout mActionBar;
    @BindView(R.id.qr_rl)
    RelativeLayout qrRl;
    @BindView(R.id.back)
    AppCompatImageButton mBack;
    @BindView(R.id.download_iv)
    ImageView mDownloadIv;
    /**
     * Set in onCreate from the team extra. The QR, save and share steps all read it.
     */
    private TeamInfoBean team;

    private void saveQrCodeImage() {
        // Asks for both storage permissions with request code 1. The file is written only in
        // onGranted, and a denial opens the app settings instead.
        PermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Bitmap viewBitmap = BitmapUtils.getViewBitmap(qrRl);
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"bxb";
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String timestamp = timeStampFormat.format(new Date());
                // The name is the 14-digit timestamp from the pattern above followed by the team
                // name. For a team named Alpha that gives 14 digits then Alpha.jpg, saved in a bxb
                // folder under external storage.
                String fileName=timestamp+team.getTeamName()+".jpg";

                boolean saved = saveBitmap(context,viewBitmap, fileName, path);
                ToastUtils.makeText(saved ? "保存成功" : "保存失败").show();
            }

            @Override
            public void onDenied() {
                PermissionUtils.openSettings(context);

            }
        });


    }

    /**
     * Encodes a fixed address with the team id appended into a bitmap, off the UI thread. getWidth
     * returns 0 before layout, as when called from onCreate, so the 320 size is used then. A null
     * result shows a failure toast.
     */
    private void generateQrCode() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return QRCodeEncoder.syncEncodeQRCode("http://www.teamapp.example:18080/ims/down.html?teamId=" + team.getId(), mQrCode.getWidth() > 0 ? mQrCode.getWidth() : 320);
            }

            @Override
            protected void onPostExecute(Object o) {
                if (o != null) {
                    mQrCode.setImageBitmap((Bitmap) o);
                } else {
                    ToastUtils.makeText("二维码生成失败").show();
                }
            }
        }.execute();

    }

    @OnClick({R.id.back, R.id.download_iv, R.id.shared_qc_code})
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                case R.id.back:
                    finish();
                    break;
                case R.id.shared_qc_code:
                    // Sharing is offered only when WeChat is installed and isWxAvailable passes.
                    // Otherwise a toast shows which of the two checks failed.
                    if (!WeChatShare.getInstance().isInstalled(context)) {
                        ToastUtils.makeText("未安装微信").show();
                    } else if (!WeChatShare.getInstance().isWxAvailable(context)) {
                        ToastUtils.makeText("您的微信版本不支持").show();
                    } else {
                        showShareDialog();
                    }
                    break;
                case R.id.download_iv:
                    saveQrCodeImage();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_share);
        StatusBarHelper.setTransparent(this);
        ButterKnife.bind(this);

        try {
            team = (TeamInfoBean) getIntent().getSerializableExtra("team");
            mTeamNameTv.setText(team.getTeamName());
            mTeamCreaterTv.setText(String.format("由%s创建", team.getName()));
            WeChatShare.getInstance().register(this);
            generateQrCode();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将Bitmap图片保存到本地路径，并刷新系统相册
     */
    public boolean saveBitmap(Context context, Bitmap bitmap, String fileName, String rootPath) {
        // Creates the folder if needed. The result comes from bitmap.compress at JPEG quality 60,
        // and an IOException makes it false.
        File dir = new File(rootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File imageFile = new File(dir, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(imageFile);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void showShareDialog() {
        // Both options capture qr_rl again at tap time and share with the same title and
        // description. They differ only in the last argument, 0 for wechart_ll and 1 for
        // frends_ll, and each then closes the dialog.
        ShareDialogFragment.newInstance(getSupportFragmentManager()).setBinder(new ShareDialogFragment.ShareDialogBinder() {
            @Override
            public void bindView(View v) {
                View weChart = v.findViewById(R.id.wechart_ll);
                View frends = v.findViewById(R.id.frends_ll);

                weChart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bitmap viewBitmap = BitmapUtils.getViewBitmap(qrRl);
                        WeChatShare.getInstance().shareImage(context,viewBitmap,"团队二维码","示例应用",0);
                        dismissShareDialog();
                    }
                });
                frends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bitmap viewBitmap = BitmapUtils.getViewBitmap(qrRl);
                        WeChatShare.getInstance().shareImage(context,viewBitmap,"团队二维码","示例应用",1);
                        dismissShareDialog();
                    }
                });


            }
        }).setLayoutRes(R.layout.dialog_share_wx)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("share_dialog")
                .show();
    }
    private void dismissShareDialog() {
        // Finds the dialog by the tag set in showShareDialog.
        ShareDialogFragment fragment = (ShareDialogFragment) getSupportFragmentManager().findFragmentByTag("share_dialog");
        fragment.dismissDialog();
    }
}
