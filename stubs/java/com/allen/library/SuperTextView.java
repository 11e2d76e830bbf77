/*
 * Stand-in for com.allen.library.SuperTextView (lygttpod SuperTextView), which no registry here
 * serves: a row with a left and a right text, set from the layout attributes sLeftTextString and
 * sRightTextString (stubs/res/values/attrs.xml) or in code. Only the members the app calls.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotra.insurance.R;

/**
 * Builds only two TextViews, one pinned left and one pinned right, both centred vertically, with
 * 15 dp side padding and a 48 dp minimum height; the library's row also offers centre text, icons
 * and dividers, which this one lacks.
 */
public class SuperTextView extends RelativeLayout {

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    private final TextView leftView;
    private final TextView rightView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftView = addText(a.getString(R.styleable.SuperTextView_sLeftTextString), ALIGN_PARENT_LEFT);
        rightView = addText(a.getString(R.styleable.SuperTextView_sRightTextString), ALIGN_PARENT_RIGHT);
        a.recycle();
        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(Math.round(48 * getResources().getDisplayMetrics().density));
    }

    private TextView addText(String text, int rule) {
        TextView view = new TextView(getContext());
        view.setText(text);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        addView(view, params);
        return view;
    }

    public SuperTextView setLeftString(String text) {
        leftView.setText(text);
        return this;
    }

    public String getLeftString() {
        return leftView.getText().toString();
    }

    public SuperTextView setRightString(String text) {
        rightView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    /** A tap anywhere on the row. */
    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
        return this;
    }
}
