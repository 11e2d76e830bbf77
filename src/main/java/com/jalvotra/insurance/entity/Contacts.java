/*
 * Represents a contact that an index widget can sort and group. getFieldIndexBy and
 * setFieldIndexBy read and overwrite the name, and setFieldPinyinIndexBy stores a pinyin form for
 * the widget's index. A check flag marks selection, and equality and hashing use name, phone
 * number, status and pinyin only.
 */
package com.jalvotra.insurance.entity;

import com.jalvotra.insurance.widget.index.IndexData;

import java.util.Objects;

public class Contacts implements IndexData {
    private long _id;
    private String name;
    private String phoneNumber;
    private int status;
    private String pinyin;
    private boolean check;

    public Contacts(String name, String phoneNumber, int status) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.status = status;
    }

    /**
     * Takes a numeric id in place of a phone number, leaving phoneNumber null; the other
     * constructor leaves _id at 0. In both, pinyin stays null until a setter runs.
     */
    public Contacts(String name, long ID, int status) {
        this.name = name;
        this._id = ID;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getStatus() {
        return status;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Replaces the name itself, so equals and hashCode results change too.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * _id and check are left out, so two contacts that differ only in id or selection compare
     * equal. hashCode uses the same four fields to stay consistent, and changing any of them while
     * the object is a HashSet member or HashMap key leaves it in the wrong bucket.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Contacts contacts = (Contacts) o;
        return status == contacts.status &&
                Objects.equals(name, contacts.name) &&
                Objects.equals(phoneNumber, contacts.phoneNumber) &&
                Objects.equals(pinyin, contacts.pinyin);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, phoneNumber, status, pinyin);
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
