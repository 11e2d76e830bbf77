/*
 * Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView (bingoogolapple BGAQRCode-Android), which
 * no registry here serves. It is the camera scanner: there is no camera here, so opening, spotting
 * and closing do nothing and it never reports a result to its delegate. Only the members the app
 * calls.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void startSpotAndShowRect() {
    }

    public void onDestroy() {
    }
}
