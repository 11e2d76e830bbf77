/*
 * Supplies the app-wide Application and a TimePickerBuilder preset with Chinese labels, blue
 * buttons on white, and year-month-day wheels only, which callers configure further before
 * building.
 */
package com.jalvotra.insurance.util;

import android.app.Application;
import android.content.Context;

import com.jalvotra.insurance.App;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.pickers.builder.TimePickerBuilder;

/**
 * Job：TimePickerHelper
 */

public class TimePickerHelper {

    /** 获取 Application */
    public static Application getApplication(){
        return App.getInstance();
    }

    public static TimePickerBuilder createTimePicker(Context context){
        // Colors are looked up in the given context's resources on every call, and the builder is
        // returned unbuilt, so callers can still change any setting.
        return new TimePickerBuilder(context)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubCalSize(17)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleText("时间选择")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(true)
                .isDialog(false)
                .setTitleColor(context.getResources().getColor(R.color.black))
                .setSubmitColor(context.getResources().getColor(R.color.blue))
                .setCancelColor(context.getResources().getColor(R.color.blue))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setLabel("年","月","日","时","分","秒")///单位的自定义文字
                .setType(new boolean[]{true, true, true, false, false, false});// 显示类型：年月日
    }

}
