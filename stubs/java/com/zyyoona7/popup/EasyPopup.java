/*
 * Stand-in for com.zyyoona7.popup.EasyPopup (zyyoona7 EasyPopup), which no registry here serves:
 * a PopupWindow built in a chain, its content inflated from a layout in apply(), the window behind
 * it dimmed while it shows. Only the members the app calls.
 */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup extends PopupWindow {

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    private Context context;
    private int layoutId;
    private OnViewListener onViewListener;
    private boolean dimEnabled;
    private float dimValue;
    private int dimColor = Color.BLACK;
    private ViewGroup dimRoot;
    private ColorDrawable dim;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    /** Focusable, and a touch outside dismisses it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        setFocusable(enable);
        setOutsideTouchable(enable);
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.dimEnabled = enable;
        return this;
    }

    /** 0 to 1, the dim's opacity. */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        this.dimColor = color;
        return this;
    }

    public EasyPopup apply() {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // a background is what lets a touch outside reach the window and dismiss it
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (onViewListener != null) {
            onViewListener.initViews(view, this);
        }
        return this;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        if (dimEnabled && dim == null) {
            dimRoot = (ViewGroup) anchor.getRootView();
            dim = new ColorDrawable(dimColor);
            dim.setBounds(0, 0, dimRoot.getWidth(), dimRoot.getHeight());
            dim.setAlpha((int) (255 * dimValue));
            dimRoot.getOverlay().add(dim);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dim != null) {
            dimRoot.getOverlay().remove(dim);
            dim = null;
        }
    }
}
