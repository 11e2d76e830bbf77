/*
 * Binds the scanner screen's title bar, ZXingView and content layout into a ScanActivity and sends
 * clicks on the back and gallery views to its onClick. The activity has no fields for those two
 * clickable views, so the binding keeps them itself to detach their listeners in unbind. unbind
 * throws on a second call.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jalvotra.insurance.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View backView;

  private View qrCodeGalleryView;

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mScanTitle = Utils.findRequiredViewAsType(source, R.id.scan_title, "field 'mScanTitle'", RelativeLayout.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'mZXingView'", ZXingView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", RelativeLayout.class);
    // The description names only the method because no field takes this view; a missing id still
    // throws here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_gallery, "method 'onClick'");
    qrCodeGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanTitle = null;
    target.mZXingView = null;
    target.mContentView = null;

    backView.setOnClickListener(null);
    backView = null;
    qrCodeGalleryView.setOnClickListener(null);
    qrCodeGalleryView = null;
  }
}
