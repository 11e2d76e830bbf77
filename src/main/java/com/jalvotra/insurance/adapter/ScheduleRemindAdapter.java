/*
 * Fills a sectioned reminder list through BaseSectionQuickAdapter. Header rows show
 * section.header, and child rows show the ScheduleRemindChildSection held in section.t. A child
 * row gets its name, time and day difference, an icon, prompt and title picked by its matter
 * label, and follow-up views set by isFollow. The adapter uses raw types, so the data list must
 * hold only ScheduleRemindSection items or the casts fail.
 */
package com.jalvotra.insurance.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.entity.ScheduleRemindChildSection;
import com.jalvotra.insurance.entity.ScheduleRemindSection;
import com.jalvotra.insurance.util.DebugLog;

import java.util.List;

/**
 * 日程提醒-adapter
 */

public class ScheduleRemindAdapter extends BaseSectionQuickAdapter {

    /**
     * layoutResId inflates child rows and sectionHeadResId inflates header rows; data is passed
     * straight to the base class.
     */
    public ScheduleRemindAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast sits outside the child method's try, so a wrong item type throws here.
        convertChildSection(helper, (ScheduleRemindSection) item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        convertHeaderSection(helper, (ScheduleRemindSection) item);
    }

    protected void convertHeaderSection(BaseViewHolder baseViewHolder, ScheduleRemindSection section) {
        // Logs the whole section before its header text is set.
        DebugLog.debug("----" + section);
        baseViewHolder.setText(R.id.tv_header, section.header);
    }

    protected void convertChildSection(BaseViewHolder baseViewHolder, ScheduleRemindSection section) {
        try {
            // t holds the child row's data; header sections carry only the header text.
            ScheduleRemindChildSection childSection = section.t;
            baseViewHolder.setText(R.id.name, childSection.getName());
            baseViewHolder.setText(R.id.time, childSection.getTimes());
            String difTime = childSection.getDifTime();
            // The day difference is compared as a string. "0" shows 今天, and "3" shows 距今3天. A null
            // value shows an empty text.
            baseViewHolder.setText(R.id.dif_time, difTime == null ? "" : difTime.equals("0") ? "今天" : "距今" + difTime + "天");
            // A null matter clears the icon, prompt and title. A matter outside these four labels
            // leaves the icon, prompt and title unset for this row.
            String matter = childSection.getMatter();
            if (matter == null) {
                baseViewHolder.setImageResource(R.id.icon, 0);
                baseViewHolder.setText(R.id.prompt, "");
                baseViewHolder.setText(R.id.title, "");
            }
            // Switching on a null String throws NullPointerException, so null is mapped to an
            // empty string, which matches no case.
            switch (matter == null ? "" : matter) {
                case "生日":
                    baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_schedule_birthday);
                    baseViewHolder.setText(R.id.prompt, "生日信息");
                    // The title joins the label and the remind name with three spaces, for example
                    // 生日 followed by three spaces and the name.
                    baseViewHolder.setText(R.id.title, "生日" + "   " + childSection.getRemindName());
                    break;
                case "纪念日":
                    baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_schedule_memorial_day);
                    baseViewHolder.setText(R.id.prompt, "纪念日信息");
                    baseViewHolder.setText(R.id.title, "纪念日" + "   " + childSection.getRemindName());
                    break;
                case "保单":
                    baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_schedule_news_policy);
                    baseViewHolder.setText(R.id.prompt, "保单信息");
                    baseViewHolder.setText(R.id.title, "保单" + "   " + childSection.getRemindName());
                    break;
                case "其他":
                    baseViewHolder.setImageResource(R.id.icon, R.drawable.ic_shcedule_other);
                    baseViewHolder.setText(R.id.prompt, "其他信息");
                    baseViewHolder.setText(R.id.title, "其他" + "   " + childSection.getRemindName());
                    break;
            }

            // Values 0 and 1 set follow_up and have_follow_up to opposite states through setGone;
            // any other value leaves both views as they were.
            switch (childSection.getIsFollow()) {
                case 0:
                    baseViewHolder.setGone(R.id.follow_up, true);
                    baseViewHolder.setGone(R.id.have_follow_up, false);

                    break;
                case 1:
                    baseViewHolder.setGone(R.id.follow_up, false);
                    baseViewHolder.setGone(R.id.have_follow_up, true);

                    break;
            }

            // Registers follow_up on every bind so the base adapter's child-click callback reports
            // taps on it.
            baseViewHolder.addOnClickListener(R.id.follow_up);
        } catch (Exception e) {
            // A failure is only printed, leaving the row part-bound.
            e.printStackTrace();
        }
    }
}
