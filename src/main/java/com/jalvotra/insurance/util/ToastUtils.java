/*
 * Shows short toasts using the custom toast_view layout, centered vertically. makeToast and
 * makeText return one shared ToastUtils whose toast is replaced on every call, so call show() on
 * the result before asking for another toast.
 */
package com.jalvotra.insurance.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotra.insurance.App;
import com.jalvotra.insurance.R;

/**
 * Job：显示Toast的工具类
 */

public class ToastUtils {

    private Toast toast;

    /**
     * Created on the first makeToast and reused afterwards; only the most recent toast is kept.
     */
    private static ToastUtils instance;

    public static Toast createToast(Context context, CharSequence text) {

        Toast toast = new Toast(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, the layout parameters on the layout's root element are not applied.
        View view = inflater.inflate(R.layout.toast_view, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast);

        textView.setText(text);

        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(view);

        return toast;

    }

    @SuppressLint("WrongConstant")
    public static ToastUtils makeText(CharSequence text){
        // Uses the application context, so no Activity is needed.
        return ToastUtils.makeToast(App.getInstance(), text);
    }

    @SuppressLint("WrongConstant")
    public static ToastUtils makeToast(Context context, CharSequence text){

        if (instance == null){
            instance = new ToastUtils();
        }
        instance.toast = ToastUtils.createToast(context, text);
        instance.toast.setDuration(Toast.LENGTH_SHORT);
        return instance;
    }

    public void show(){
        try {
            // Exceptions from show are printed and dropped.
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
