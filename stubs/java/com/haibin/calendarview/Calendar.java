/*
 * Stand-in for com.haibin.calendarview.Calendar, the day model of haibin's CalendarView
 * (com.haibin:calendarview), which no registry here serves. Only the members the app calls.
 */
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Calendar {

    private int year;
    /** 1-based, January is 1. */
    private int month;
    private int day;
    private int schemeColor;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    /** The yyyyMMdd key that CalendarView.setSchemeDate looks days up by. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    /** One mark on a day. */
    public static class Scheme {
    }
}
