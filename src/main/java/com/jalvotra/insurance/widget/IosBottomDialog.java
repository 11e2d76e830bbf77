/*
 * Shows a full-width dialog at the bottom of the window with an optional title, a list of tappable
 * options and a cancel row. Builder gathers options into an IndexOptions config, and build()
 * creates the dialog, fills in or hides the title, and adds one row per option with dividers
 * between rows. It also picks each row's background by its place in the list and installs the
 * config's dismiss callback, which then runs after every dismiss() call.
 */
package com.jalvotra.insurance.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DensityUtil;

/**
 * 底部弹出框。
 * 1.支持多选项
 * 2.支持可选标题
 */
public class IosBottomDialog extends Dialog {
    private TextView titleView, cancelView;
    private View titleLine;
    private LinearLayout optionsLayout;
    private DismissCallback dismissCallback;

    /**
     * Private, so instances come only from Builder.build(). The layout is set before initViews
     * because initViews looks views up by id.
     */
    private IosBottomDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        setContentView(R.layout.ios_bottom_dialog);

        initViews();
    }

    private void initViews() {
        //获取控件
        titleView = (TextView) findViewById(R.id.bottom_dialog_title_tv);
        titleLine = findViewById(R.id.bottom_dialog_title_line);
        optionsLayout = (LinearLayout) findViewById(R.id.options_ll);
        cancelView = (TextView) findViewById(R.id.bottom_dialog_cancel_tv);

        // Sizes come from static IndexOptions fields shared by every dialog.
        titleView.setTextSize(IndexOptions.titleTextSize);
        cancelView.setTextSize(IndexOptions.itemTextSize);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        assert window != null;

        //设置弹出位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ios_bottom_dialog_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, anchored to the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    @Override
    public void dismiss() {
        // The callback runs after the dialog is dismissed, whether by the cancel row or by an
        // option row.
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    /**
     * Dialog的Builder
     */
    public static class Builder {
        private Context context;
        /**
         * This Builder only adds options; title, title color and dismiss listener are used as the
         * config holds them.
         */
        private IndexOptions config;

        public Builder(Context context) {
            this.config = new IndexOptions();
            this.context = context;
        }

        /**
         * 添加选项
         *
         * @param text     选项文本
         * @param listener 选中后的回调函数
         */
        public Builder addOption(String text, OptionClickListener listener) {
            config.items.add(new SelectItem(text, listener));
            return this;
        }

        /**
         * 返回构建的Dialog
         */
        public IosBottomDialog build() {
            final IosBottomDialog dialog = new IosBottomDialog(context);
            // One layout params object is shared by all dividers: full width and 1 px high.
            LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (config.title.isEmpty()) {//不设置标题将其隐藏
                dialog.titleView.setVisibility(View.GONE);
                dialog.titleLine.setVisibility(View.GONE);
            } else {
                dialog.titleView.setText(config.title);
                dialog.titleView.setTextColor(config.color);
                dialog.titleView.setTextSize(IndexOptions.titleTextSize);
                dialog.titleView.setVisibility(View.VISIBLE);
                dialog.titleLine.setVisibility(View.VISIBLE);
            }
            // With no options the whole options area is hidden, leaving the title and cancel row.
            if (config.items.size() == 0) {//无选项则隐藏
                dialog.optionsLayout.setVisibility(View.GONE);
            } else {
                for (int index = 0; index < config.items.size(); index++) {
                    final SelectItem item = config.items.get(index);
                    TextView tv = new TextView(context);
                    tv.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtil.dp2px(45.0f)));
                    tv.setText(item.getLabel());
                    tv.setTextSize(IndexOptions.itemTextSize);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(Color.parseColor("#007aff"));
                    // The dialog is dismissed first, so the dismiss callback runs before the
                    // option's onClick2. An option with no listener only closes the dialog.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            if (item.getOption() != null) {
                                item.getOption().onClick2();
                            }
                        }
                    });
                    dialog.optionsLayout.addView(tv);
                    // Dividers go only between rows, so three options get two.
                    if (index != config.items.size() - 1) {
                        View divider = new View(context);
                        divider.setBackgroundResource(R.color.ios_bottom_dialog_divider_color);
                        dialog.optionsLayout.addView(divider, dividerLp);
                    }
                    // Backgrounds depend on position and title: a single row gets option13 without
                    // a title or option3 with one; the first of several gets option1 without a
                    // title or option2 with one; middle rows get option2; the last gets option3.
                    // Three options under a title get option2, option2, option3.
                    if (config.items.size() == 1) {
                        if (config.title.isEmpty()) {
                            tv.setBackgroundResource(R.drawable.bottom_dialog_option13);
                        } else {
                            tv.setBackgroundResource(R.drawable.bottom_dialog_option3);
                        }
                    } else if (index == 0) {
                        if (config.title.isEmpty()) {
                            tv.setBackgroundResource(R.drawable.bottom_dialog_option1);
                        } else {
                            tv.setBackgroundResource(R.drawable.bottom_dialog_option2);
                        }
                    } else if (index < config.items.size() - 1) {
                        tv.setBackgroundResource(R.drawable.bottom_dialog_option2);
                    } else {
                        tv.setBackgroundResource(R.drawable.bottom_dialog_option3);
                    }
                }
            }
            // Set last and may be null, which dismiss checks for.
            dialog.setDismissCallback(config.listener);
            return dialog;
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public interface OptionClickListener {
        /**
         * Called after the dialog closes, when this option's row is tapped.
         */
        void onClick2();
    }
}
