/*
 * Maps tab_schedule rows to TabScheduleEntity and back. The public finders build SQL and pass it
 * to query, which reads each column by name into a new entity. findPending also reads
 * tab_schedule_log and the stored token, so rows of other users are skipped. Deletes here touch
 * tab_schedule only; log rows are handled by TabScheduleLogDao.
 */
package com.jalvotra.insurance.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Job：本地日程表 tab_schedule 的读写
 */
public class TabScheduleDao {

    private ScheduleDbHelper helper;

    public TabScheduleDao(Context context) {
        helper = ScheduleDbHelper.getInstance(context);
    }

    /**
     * 已存在相同 id 时替换
     */
    public void insert(TabScheduleEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("token", entity.getToken());
        values.put("title", entity.getTitle());
        values.put("summary", entity.getSummary());
        values.put("begin_time", entity.getBeginTime());
        // Saving the same visit again therefore updates its token, title, summary and time instead
        // of failing.
        helper.getWritableDatabase().insertWithOnConflict("tab_schedule", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public TabScheduleEntity findById(long id) {
        List<TabScheduleEntity> list = query("SELECT * FROM tab_schedule WHERE id = ?", String.valueOf(id));
        // Returns null when no row matches; id is the primary key, so at most one row comes back.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<TabScheduleEntity> findAll() {
        return query("SELECT * FROM tab_schedule");
    }

    /**
     * 当前用户尚未提醒过的日程（没有状态为 1 的日志），含已过时的
     */
    public List<TabScheduleEntity> findPending() {
        // Example: with schedules 5 and 6 under the current token and a log row (5, state 1), only
        // 6 is returned; a log row for 6 with any other state still leaves 6 pending.
        return query("SELECT * FROM tab_schedule WHERE token = ? AND id NOT IN"
                + " (SELECT schedule_id FROM tab_schedule_log WHERE state = 1)", PreferenceStore.getToken());
    }

    public void deleteById(long id) {
        helper.getWritableDatabase().delete("tab_schedule", "id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete("tab_schedule", null, null);
    }

    private List<TabScheduleEntity> query(String sql, String... args) {
        List<TabScheduleEntity> list = new ArrayList<>();
        // Calls without arguments pass an empty array, which suits SQL that has no placeholders.
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                TabScheduleEntity entity = new TabScheduleEntity();
                entity.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                entity.setToken(cursor.getString(cursor.getColumnIndexOrThrow("token")));
                entity.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                entity.setSummary(cursor.getString(cursor.getColumnIndexOrThrow("summary")));
                entity.setBeginTime(cursor.getLong(cursor.getColumnIndexOrThrow("begin_time")));
                list.add(entity);
            }
        } finally {
            // Closed in finally, so an exception such as the one getColumnIndexOrThrow raises for
            // a missing column still releases the cursor.
            cursor.close();
        }
        return list;
    }
}
