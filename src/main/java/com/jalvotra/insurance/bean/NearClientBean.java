/*
 * Holds a list of client entries, carried in a response that extends BaseResponse. Each entry has
 * a name, phone, addresses, coordinates and visit figures. Every coordinate is kept as a String
 * and both visit figures as int, and each accessor only reads or writes its own field.
 */
package com.jalvotra.insurance.bean;

import java.util.List;

public class NearClientBean  extends BaseResponse{

    /**
     * Null until setData runs. setData keeps the given list by reference, so a caller's later
     * edits to that list appear here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A separate type from the DataBean types nested in the other beans of this package, even
     * though the names match. Code that imports more than one must refer to this one as
     * NearClientBean.DataBean.
     */
    public static class DataBean {

        private int id;
        private String isWrite;
        private String label;
        /**
         * Coordinates are text, so computing a distance needs Double.parseDouble. That call throws
         * NumberFormatException on text that isn't a number and NullPointerException on null.
         */
        private String latitude;
        private String longitude;
        private String name;
        private String phone;
        private String residentialAddress;
        /**
         * unitAddress and workUnitAddress sit beside residentialAddress and workingAddress. Each
         * has its own accessors, and nothing here fills one from another.
         */
        private String unitAddress;
        private String userLati;
        private String userLongi;
        /**
         * The int fields start at 0, so an entry whose count or time was never set reads as 0.
         */
        private int visitCount;
        private int visitTime;
        private String workLatitude;
        private String workLongitude;
        private String workUnitAddress;
        private String workingAddress;

        public int getId() {
            return id;
        }

        /**
         * isWrite is a String, not a boolean, so callers compare its text with equals rather than
         * test it as a flag.
         */
        public String getIsWrite() {
            return isWrite;
        }

        public String getLabel() {
            return label;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getResidentialAddress() {
            return residentialAddress;
        }

        public String getUnitAddress() {
            return unitAddress;
        }

        public String getUserLati() {
            return userLati;
        }

        public String getUserLongi() {
            return userLongi;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public int getVisitTime() {
            return visitTime;
        }

        public String getWorkLatitude() {
            return workLatitude;
        }

        public String getWorkLongitude() {
            return workLongitude;
        }

        public String getWorkUnitAddress() {
            return workUnitAddress;
        }

        public String getWorkingAddress() {
            return workingAddress;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsWrite(String isWrite) {
            this.isWrite = isWrite;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setResidentialAddress(String residentialAddress) {
            this.residentialAddress = residentialAddress;
        }

        public void setUnitAddress(String unitAddress) {
            this.unitAddress = unitAddress;
        }

        public void setUserLati(String userLati) {
            this.userLati = userLati;
        }

        public void setUserLongi(String userLongi) {
            this.userLongi = userLongi;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public void setVisitTime(int visitTime) {
            this.visitTime = visitTime;
        }

        public void setWorkLatitude(String workLatitude) {
            this.workLatitude = workLatitude;
        }

        public void setWorkLongitude(String workLongitude) {
            this.workLongitude = workLongitude;
        }

        public void setWorkUnitAddress(String workUnitAddress) {
            this.workUnitAddress = workUnitAddress;
        }

        public void setWorkingAddress(String workingAddress) {
            this.workingAddress = workingAddress;
        }
    }
}
