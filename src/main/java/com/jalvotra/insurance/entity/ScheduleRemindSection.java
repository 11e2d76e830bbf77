/*
 * Wraps reminder rows for the adapter library's sectioned lists; one constructor makes a header
 * with a title, the other an item.
 */
package com.jalvotra.insurance.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 日程提醒列表的分组对象
 */
public class ScheduleRemindSection extends SectionEntity<ScheduleRemindChildSection>{
    public ScheduleRemindSection(ScheduleRemindChildSection section) {
        super(section);
    }

    public ScheduleRemindSection(boolean isHeader, String header) {
        super(isHeader, header);

    }
}
