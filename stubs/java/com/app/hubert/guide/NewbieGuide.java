/*
 * Stand-in for com.app.hubert.guide.NewbieGuide (huburt-Hu NewbieGuide), which no registry here
 * serves: the entry point of a guide shown over an activity or a fragment's activity. Only the
 * members the app calls.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(null, fragment);
    }
}
