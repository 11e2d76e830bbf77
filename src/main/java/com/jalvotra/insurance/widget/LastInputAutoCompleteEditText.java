/*
 * An AutoCompleteTextView that keeps the caret at the end of the text and rejects input holding
 * emoji-like characters, showing a toast instead. The constructor installs the filter, and
 * onSelectionChanged moves any collapsed caret to the end.
 */
package com.jalvotra.insurance.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.ToastUtils;

/**
 * 光标始终放在最后一位，并屏蔽表情输入的AutoCompleteTextView
 */
@SuppressLint("AppCompatCustomView")
public class LastInputAutoCompleteEditText extends AutoCompleteTextView {
    /**
     * Kept so the inner filter can load the toast text.
     */
    private Context context;

    public LastInputAutoCompleteEditText(Context context) {
        this(context, null);
    }

    public LastInputAutoCompleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LastInputAutoCompleteEditText(Context context, AttributeSet attrs,
                                         int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // This array becomes the view's whole filter list.
        setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved: tapping inside "abc" puts the caret back at 3, while a
        // range selection stays as it is.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    private class EmojiInputFilter implements InputFilter {

        /**
         * 调用屏蔽手机键盘表情键盘
         *
         * @param source 要改变的字符串
         * @param start  开始的位置
         * @param end    结束的位置
         * @param dest   字符串
         * @param dstart dest开始的位置
         * @param dend   dest结束的位置
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //此处需要使用遍历，因为paste和drag可以一次操作多个表情
            for (int index = start; index < end; index++) {
                // Each character in [start, end) is checked. One surrogate half, which is part of
                // any character beyond the basic plane, or one OTHER_SYMBOL character rejects the
                // whole insertion, so pasting "ok" followed by an emoji drops the letters too.
                Character c = source.charAt(index);
                int type = Character.getType(c);
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    ToastUtils.makeText(context.getResources().getString(R.string.disable_emoji)).show();
                    // Returning "" discards the insertion, while the null below keeps the source
                    // unchanged.
                    return "";
                }
            }
            return null;
        }
    }

}
