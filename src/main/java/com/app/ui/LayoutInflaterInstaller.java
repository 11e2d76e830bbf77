/*
 * Puts a ViewFactoryWrapper on a context's inflater, using the Activity's own inflater for
 * activities and LayoutInflater.from otherwise. For AppCompat activities, the wrapper's delegate
 * hands view creation to AppCompatDelegate.createView with no parent.
 */
package com.app.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutInflaterInstaller {

    // Sets a view factory on the context's inflater; for AppCompat activities the
    // factory falls back to the activity's delegate to create views.
    public static void installFactory(Context context) {
        LayoutInflater inflater = context instanceof Activity
                ? ((Activity) context).getLayoutInflater()
                : LayoutInflater.from(context);

        ViewFactoryWrapper factory = new ViewFactoryWrapper();
        if (context instanceof AppCompatActivity) {
            final AppCompatDelegate delegate = ((AppCompatActivity) context).getDelegate();
            factory.setDelegate(new LayoutInflater.Factory() {
                @Override
                public View onCreateView(String name, Context context, AttributeSet attrs) {
                    return delegate.createView(null, name, context, attrs);
                }
            });
        }
        // Android's setFactory throws IllegalStateException when this inflater already has a
        // factory, so call this once per inflater, before any other factory is set.
        inflater.setFactory(factory);
    }
}
