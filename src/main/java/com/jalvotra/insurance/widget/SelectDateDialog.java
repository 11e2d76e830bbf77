/*
 * Shows a date-and-time picker as a bottom sheet and reports the chosen minute as two formatted
 * strings. newInstance stores the initial time, and onCreateView reads it back, formats it,
 * inflates the layout, slides the sheet up and wires Cancel, OK and the back key. The PickTimeView
 * reports each change through onTimeSelected, which only rewrites the stored strings; OK hands
 * them to the listener. Every animated close goes through slideToDown, and its animation-end
 * callback calls dismiss(). onStart pins the window to the bottom of the screen at full width.
 */
package com.jalvotra.insurance.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DebugLog;

import java.text.SimpleDateFormat;

public class SelectDateDialog extends DialogFragment implements View.OnClickListener, Animation.AnimationListener, PickTimeView.OnTimeSelectedListener {

    private View contentView;
    /**
     * Initial time in epoch milliseconds, read from the "time" argument; it stays 0 when the
     * fragment has no arguments.
     */
    private long timeMillis;

    private OnDateSelectedListener listener;

    /**
     * Both formats use the default locale and time zone. displayTime and isoTime are always
     * rewritten together from one instant, so they describe the same minute.
     */
    SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String isoTime;
    private String displayTime;

    public SelectDateDialog() {

    }

    /**
     * Only the slide-down carries the animation listener, so dismiss() runs when this slide ends and
     * never after the slide-up.
     */
    private void slideToDown(View view) {
        // Moves the view from its own place to one full own height lower, off the bottom edge,
        // over 300 ms. Fill-after keeps it there until dismiss() removes it, so it does not flash
        // back into place.
        Animation an = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        an.setDuration(300);
        an.setFillAfter(true);
        an.setFillEnabled(true);
        view.startAnimation(an);
        an.setAnimationListener(this);
    }

    private void slideToUp(View view) {
        // The reverse slide: the view starts one own height below its place and rises into it,
        // once for each onCreateView.
        Animation an = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        an.setDuration(300);
        an.setFillAfter(true);
        an.setFillEnabled(true);
        view.startAnimation(an);
    }

    /**
     * The initial time travels in the arguments Bundle under "time", which the framework keeps
     * when it re-creates the fragment; onCreateView reads it back.
     */
    public static SelectDateDialog newInstance(long timeMills) {
        SelectDateDialog selectDateDialog = new SelectDateDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("time", timeMills);
        selectDateDialog.setArguments(bundle);
        return selectDateDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onClick(View v) {
        // Cancel and OK both leave through the slide-down. Any other id dismisses at once, without
        // the animation.
        switch (v.getId()) {
            case R.id.cancel:
                slideToDown(contentView);
                break;
            case R.id.ok:
                slideToDown(contentView);
                // Sends the strings last set by onTimeSelected, or else those built from the
                // initial time. Nothing is sent when no listener has been set.
                if (listener != null) {
                    listener.onDateSelected(displayTime, isoTime);
                }
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getArguments() != null) {
            // Without arguments, timeMillis keeps 0 and both strings stay null until the picker
            // reports a time.
            timeMillis = getArguments().getLong("time");
            displayTime = displayFormat.format(timeMillis);
            isoTime = isoFormat.format(timeMillis);
        }
        contentView = inflater.inflate(R.layout.create_schedule_select_date_bottom_dialog, container, false);
        slideToUp(contentView);

        TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel);
        TextView okView = (TextView) contentView.findViewById(R.id.ok);
        PickTimeView pickTimeView = (PickTimeView) contentView.findViewById(R.id.pick_time);

        cancelTextView.setOnClickListener(this);
        okView.setOnClickListener(this);
        DebugLog.debug(timeMillis+"----------");
        // The picker opens at the initial time, and its later changes come back through
        // onTimeSelected.
        pickTimeView.setTimeMillis(timeMillis);
        pickTimeView.setOnSelectedChangeListener(this);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed on both press and release, so the dialog's own cancel handling
                // never runs. The slide starts on release, and dismissal follows when the slide
                // ends.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            slideToDown(contentView);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity, full width and a transparent window background leave only the inflated
        // layout visible, as a sheet along the bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onTimeSelected(PickTimeView view, long time) {

        // Nothing reaches the listener here; it gets these strings only when OK is tapped.
        displayTime = displayFormat.format(time);
        isoTime = isoFormat.format(time);

    }

    /**
     * showWithTime receives the display-format string and isoWithTime the ISO-style one. Both are
     * null if no time was ever set.
     */
    public interface OnDateSelectedListener{
        void onDateSelected( String showWithTime, String isoWithTime);
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
}
