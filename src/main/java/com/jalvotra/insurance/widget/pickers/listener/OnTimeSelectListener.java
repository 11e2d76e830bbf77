/*
 * Receives the confirmed date and the submit view that was tapped.
 */
package com.jalvotra.insurance.widget.pickers.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
