/*
 * Holds an Avg and a Total value for each of seven figures (baodan, jianyishu, jieqie, kehu,
 * miantan, qiandan, zengyuan), read by Gson from the keys named in each SerializedName. The class
 * does no arithmetic: it never derives one value of a pair from the other or checks them against
 * each other, so both are exactly what the response sent.
 */
package com.jalvotra.insurance.bean;

import com.google.gson.annotations.SerializedName;

public class AimsTotalBean {

    /**
     * Float fields: a total of 98765432.1 reads as 98765432.0, since a float keeps about seven
     * significant digits.
     */
    @SerializedName(value =  "baodanAvg")
    private float baodanAvg;
    /**
     * A missing key leaves 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName(value =  "baodanTotal")
    private float baodanTotal;
    @SerializedName(value =  "jianyishuAvg")
    private float jianyishuAvg;
    @SerializedName(value =  "jianyishuTotal")
    private float jianyishuTotal;
    @SerializedName(value =  "jieqieAvg")
    private float jieqieAvg;
    @SerializedName(value =  "jieqieTotal")
    private float jieqieTotal;
    @SerializedName(value =  "kehuAvg")
    private float kehuAvg;
    @SerializedName(value =  "kehuTotal")
    private float kehuTotal;
    @SerializedName(value =  "miantanAvg")
    private float miantanAvg;
    @SerializedName(value =  "miantanTotal")
    private float miantanTotal;
    @SerializedName(value =  "qiandanAvg")
    private float qiandanAvg;
    @SerializedName(value =  "qiandanTotal")
    private float qiandanTotal;
    @SerializedName(value =  "zengyuanAvg")
    private float zengyuanAvg;
    /**
     * Last pair; the getters and setters that follow only read and assign these fourteen fields.
     */
    @SerializedName(value =  "zengyuanTotal")
    private float zengyuanTotal;

    /**
     * Returns the value as stored; no rounding is applied for display.
     */
    public float getBaodanAvg() {
        return baodanAvg;
    }

    public void setBaodanAvg(float baodanAvg) {
        this.baodanAvg = baodanAvg;
    }

    public float getBaodanTotal() {
        return baodanTotal;
    }

    public void setBaodanTotal(float baodanTotal) {
        this.baodanTotal = baodanTotal;
    }

    public float getJianyishuAvg() {
        return jianyishuAvg;
    }

    public void setJianyishuAvg(float jianyishuAvg) {
        this.jianyishuAvg = jianyishuAvg;
    }

    public float getJianyishuTotal() {
        return jianyishuTotal;
    }

    public void setJianyishuTotal(float jianyishuTotal) {
        this.jianyishuTotal = jianyishuTotal;
    }

    public float getJieqieAvg() {
        return jieqieAvg;
    }

    public void setJieqieAvg(float jieqieAvg) {
        this.jieqieAvg = jieqieAvg;
    }

    public float getJieqieTotal() {
        return jieqieTotal;
    }

    public void setJieqieTotal(float jieqieTotal) {
        this.jieqieTotal = jieqieTotal;
    }

    public float getKehuAvg() {
        return kehuAvg;
    }

    public void setKehuAvg(float kehuAvg) {
        this.kehuAvg = kehuAvg;
    }

    public float getKehuTotal() {
        return kehuTotal;
    }

    public void setKehuTotal(float kehuTotal) {
        this.kehuTotal = kehuTotal;
    }

    public float getMiantanAvg() {
        return miantanAvg;
    }

    public void setMiantanAvg(float miantanAvg) {
        this.miantanAvg = miantanAvg;
    }

    public float getMiantanTotal() {
        return miantanTotal;
    }

    public void setMiantanTotal(float miantanTotal) {
        this.miantanTotal = miantanTotal;
    }

    public float getQiandanAvg() {
        return qiandanAvg;
    }

    public void setQiandanAvg(float qiandanAvg) {
        this.qiandanAvg = qiandanAvg;
    }

    public float getQiandanTotal() {
        return qiandanTotal;
    }

    public void setQiandanTotal(float qiandanTotal) {
        this.qiandanTotal = qiandanTotal;
    }

    public float getZengyuanAvg() {
        return zengyuanAvg;
    }

    public void setZengyuanAvg(float zengyuanAvg) {
        this.zengyuanAvg = zengyuanAvg;
    }

    public float getZengyuanTotal() {
        return zengyuanTotal;
    }

    /**
     * Assigns without a range check, so negative or NaN values are kept as given.
     */
    public void setZengyuanTotal(float zengyuanTotal) {
        this.zengyuanTotal = zengyuanTotal;
    }
}
