/*
 * Owns the local schedule database file, which both DAOs share through getInstance; onCreate
 * builds both tables the first time the file is opened.
 */
package com.jalvotra.insurance.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Job：本地日程数据库，日程表 tab_schedule 与提醒日志表 tab_schedule_log；进程内共用一个实例
 */
public class ScheduleDbHelper extends SQLiteOpenHelper {

    private static ScheduleDbHelper instance;

    /**
     * Synchronized so two threads cannot each create a helper; the helper keeps the application
     * context, so no activity is held.
     */
    public static synchronized ScheduleDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ScheduleDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    private ScheduleDbHelper(Context context) {
        super(context, "schedule.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id has no AUTOINCREMENT because each row takes the server's visit id.
        db.execSQL("CREATE TABLE tab_schedule (id INTEGER PRIMARY KEY, token TEXT, title TEXT, summary TEXT, begin_time INTEGER)");
        db.execSQL("CREATE TABLE tab_schedule_log (id INTEGER PRIMARY KEY AUTOINCREMENT, schedule_id INTEGER, state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
