/*
 * Stand-in for cn.bingoogolapple.qrcode.zxing.ZXingView (bingoogolapple BGAQRCode-Android), which
 * no registry here serves. It is the camera view: a plain black area, see QRCodeView.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
