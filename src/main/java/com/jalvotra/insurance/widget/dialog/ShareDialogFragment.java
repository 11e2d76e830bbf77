/*
 * Shows a caller-chosen layout as a full-width dialog pinned to the bottom of the screen. It is
 * created with newInstance or with, configured through chained setters that only store values, and
 * shown with show(), which adds it to the stored FragmentManager under the stored tag. The layout
 * is inflated and handed to the binder in onCreateView. The window is sized, placed and dimmed in
 * onStart, and the listener is told in onDismiss.
 */
package com.jalvotra.insurance.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom sheet built from a layout: the caller inflates nothing, it only binds the views through
 * ShareDialogBinder. Added to the given FragmentManager under setTag's tag, so callers find it
 * again with findFragmentByTag.
 */
public class ShareDialogFragment extends DialogFragment {

    private FragmentManager fragmentManager;
    private ShareDialogBinder binder;
    private DialogListener listener;
    @LayoutRes
    private int layoutRes;
    private float dimAmount = 0.2f;
    private boolean cancelOutside = true;
    private String tag = "ShareDialogFragment";

    /**
     * show() needs the FragmentManager given here; it is held only in this instance's field.
     */
    public static ShareDialogFragment newInstance(FragmentManager fragmentManager) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    public static ShareDialogFragment with(FragmentManager fragmentManager) {
        return newInstance(fragmentManager);
    }

    public ShareDialogFragment setBinder(ShareDialogBinder binder) {
        this.binder = binder;
        return this;
    }

    public ShareDialogFragment setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public ShareDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public ShareDialogFragment setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public ShareDialogFragment setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ShareDialogFragment setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        show(fragmentManager, tag);
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // The binder and layout live only in this instance: a recreated copy has nothing to show.
        if (savedInstanceState != null && layoutRes == 0) {
            // Turning off dialog mode first keeps the fragment from creating an empty dialog
            // window while it is being removed.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no layout there is no content view. This is the recreated-copy case that onCreate
        // removes.
        if (layoutRes == 0) {
            return null;
        }
        View view = inflater.inflate(layoutRes, container, false);
        if (binder != null) {
            binder.bindView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, so its attributes are set here.
        // A fragment not shown as a dialog has no dialog and is left alone.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(cancelOutside);
        Window window = getDialog().getWindow();
        // A transparent background and zero decor padding let the inflated layout reach both
        // screen edges instead of sitting inside the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = dimAmount;
        // dimAmount takes effect only with FLAG_DIM_BEHIND set. The default of 0.2 darkens what is
        // behind the sheet slightly.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.clearMessageState();
        }
    }

    public interface ShareDialogBinder {
        void bindView(View v);
    }

    /**
     * Told when the dialog goes away, however it was closed.
     */
    public interface DialogListener {
        void clearMessageState();
    }
}
