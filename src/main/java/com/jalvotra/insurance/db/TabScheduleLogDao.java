/*
 * Reads and writes tab_schedule_log through the shared ScheduleDbHelper. Each row links a schedule
 * id to a state, and TabScheduleDao.findPending treats state 1 as already reminded.
 */
package com.jalvotra.insurance.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.jalvotra.insurance.entity.TabScheduleLogEntity;

/**
 * Job：日程提醒日志表 tab_schedule_log 的读写
 */
public class TabScheduleLogDao {

    private ScheduleDbHelper helper;

    public TabScheduleLogDao(Context context) {
        helper = ScheduleDbHelper.getInstance(context);
    }

    /**
     * id 自增
     */
    public void insert(TabScheduleLogEntity entity) {
        ContentValues values = new ContentValues();
        values.put("schedule_id", entity.getScheduleId());
        values.put("state", entity.getState());
        // The generated row id, or -1 if the insert fails, is written back into the entity.
        entity.setId(helper.getWritableDatabase().insert("tab_schedule_log", null, values));
    }

    public TabScheduleLogEntity findByScheduleId(long scheduleId) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id, schedule_id, state FROM tab_schedule_log WHERE schedule_id = ? LIMIT 1",
                new String[]{String.valueOf(scheduleId)});
        try {
            // Returns null when the schedule has no log row; if it has several, only the first row
            // returned is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            TabScheduleLogEntity entity = new TabScheduleLogEntity();
            // Indexes 0 to 2 follow the column order of the SELECT above.
            entity.setId(cursor.getLong(0));
            entity.setScheduleId(cursor.getLong(1));
            entity.setState(cursor.getInt(2));
            return entity;
        } finally {
            cursor.close();
        }
    }

    public void deleteByScheduleId(long scheduleId) {
        // Removes every log row for the schedule, not just one.
        helper.getWritableDatabase().delete("tab_schedule_log", "schedule_id = ?", new String[]{String.valueOf(scheduleId)});
    }
}
