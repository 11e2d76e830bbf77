/*
 * Bundles one client record, an int spend total, a visit count and a list of visits, on top of the
 * BaseResponse fields. ClientBean is Parcelable: writeToParcel flattens its fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order
 * to rebuild a copy. The outer class and ClientVisit are plain holders with no parceling.
 */
package com.jalvotra.insurance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClientDetailsBean extends BaseResponse {

    private ClientBean client;
    /**
     * A whole-number total held as an int, so it cannot store a fractional amount.
     */
    private int spendSum;
    /**
     * Set apart from visitList, and nothing here keeps it equal to the list's size. For example,
     * setVisitListCount(5) with a three-element list leaves getVisitListCount() at 5 while
     * getVisitList().size() is 3.
     */
    private int visitListCount;
    private List<ClientVisit> visitList;

    public ClientBean getClient() {
        return client;
    }

    public int getSpendSum() {
        return spendSum;
    }

    public List<ClientVisit> getVisitList() {
        return visitList;
    }

    public int getVisitListCount() {
        return visitListCount;
    }

    public void setClient(ClientBean client) {
        this.client = client;
    }

    public void setSpendSum(int spendSum) {
        this.spendSum = spendSum;
    }

    public void setVisitList(List<ClientVisit> visitList) {
        this.visitList = visitList;
    }

    public void setVisitListCount(int visitListCount) {
        this.visitListCount = visitListCount;
    }

    /**
     * A client record that can be flattened into an Android Parcel and rebuilt from it. When built
     * with the public constructor, its fields start as null or 0.
     */
    public static class ClientBean implements Parcelable {

        private long id;
        private String name;
        private String phone;
        private String residentialAddress;
        private String workingAddress;
        private String unitAddress;
        private String workUnitAddress;
        private String birthday;
        private String sex;
        private float income;
        private String marriageStatus;
        private String educationName;
        private String label;
        private int delStatus;
        private int teamId;
        private int policyCount;
        private int policyAmount;
        private String latitude;
        private String longitude;
        private String workLatitude;
        private String workLongitude;
        private String userLati;
        private String userLongi;
        private int createTeamId;
        private String createTeamName;

        /**
         * Lets code build an empty instance and fill it through the setters, separately from the
         * Parcel-based constructor.
         */
        public ClientBean() {
        }

        /**
         * Reads the fields in exactly the order and types that writeToParcel uses: readLong for
         * id, readFloat for income, readInt for the five int fields, and readString for the rest.
         * Any change to the order or types in one method must be made identically in the other.
         * For example, adding writeString(extra) after phone without a matching read here would
         * make residentialAddress receive extra's value and shift every later read by one slot.
         */
        protected ClientBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
            phone = in.readString();
            residentialAddress = in.readString();
            workingAddress = in.readString();
            unitAddress = in.readString();
            workUnitAddress = in.readString();
            birthday = in.readString();
            sex = in.readString();
            // income is the only float field; it is written with writeFloat and read with
            // readFloat, so its value round-trips unchanged.
            income = in.readFloat();
            marriageStatus = in.readString();
            educationName = in.readString();
            label = in.readString();
            delStatus = in.readInt();
            teamId = in.readInt();
            policyCount = in.readInt();
            policyAmount = in.readInt();
            latitude = in.readString();
            longitude = in.readString();
            workLatitude = in.readString();
            workLongitude = in.readString();
            userLati = in.readString();
            userLongi = in.readString();
            createTeamId = in.readInt();
            createTeamName = in.readString();
        }

        /**
         * Android's Parcelable contract requires this public static CREATOR field. The framework
         * calls createFromParcel to rebuild a ClientBean and newArray to allocate arrays of it.
         */
        public static final Creator<ClientBean> CREATOR = new Creator<ClientBean>() {
            @Override
            public ClientBean createFromParcel(Parcel in) {
                return new ClientBean(in);
            }

            @Override
            public ClientBean[] newArray(int size) {
                return new ClientBean[size];
            }
        };

        public String getBirthday() {
            return birthday;
        }

        public int getCreateTeamId() {
            return createTeamId;
        }

        public String getCreateTeamName() {
            return createTeamName;
        }

        public int getDelStatus() {
            return delStatus;
        }

        public String getEducationName() {
            return educationName;
        }

        public long getId() {
            return id;
        }

        public float getIncome() {
            return income;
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

        public String getMarriageStatus() {
            return marriageStatus;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getPolicyAmount() {
            return policyAmount;
        }

        public int getPolicyCount() {
            return policyCount;
        }

        public String getResidentialAddress() {
            return residentialAddress;
        }

        public String getSex() {
            return sex;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getUnitAddress() {
            return unitAddress;
        }

        /**
         * These two getters return Object even though the fields are Strings, so callers must cast
         * the result to use String methods.
         */
        public Object getUserLati() {
            return userLati;
        }

        public Object getUserLongi() {
            return userLongi;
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

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCreateTeamId(int createTeamId) {
            this.createTeamId = createTeamId;
        }

        public void setCreateTeamName(String createTeamName) {
            this.createTeamName = createTeamName;
        }

        public void setDelStatus(int delStatus) {
            this.delStatus = delStatus;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIncome(float income) {
            this.income = income;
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

        public void setMarriageStatus(String marriageStatus) {
            this.marriageStatus = marriageStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPolicyAmount(int policyAmount) {
            this.policyAmount = policyAmount;
        }

        public void setPolicyCount(int policyCount) {
            this.policyCount = policyCount;
        }

        public void setResidentialAddress(String residentialAddress) {
            this.residentialAddress = residentialAddress;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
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

        /**
         * Returning 0 reports that the parcel holds no special objects such as file descriptors,
         * which matches the fields: each one is a primitive or a String.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored, so the output is the same for every flag value. The order
         * and types written here form the layout that the Parcel constructor reads back. Null
         * strings survive the round trip, because writeString records null and readString returns
         * it as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(residentialAddress);
            dest.writeString(workingAddress);
            dest.writeString(unitAddress);
            dest.writeString(workUnitAddress);
            dest.writeString(birthday);
            dest.writeString(sex);
            dest.writeFloat(income);
            dest.writeString(marriageStatus);
            dest.writeString(educationName);
            dest.writeString(label);
            dest.writeInt(delStatus);
            dest.writeInt(teamId);
            dest.writeInt(policyCount);
            dest.writeInt(policyAmount);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(workLatitude);
            dest.writeString(workLongitude);
            // userLati and userLongi are parceled as Strings, even though their getters expose
            // them as Object.
            dest.writeString(userLati);
            dest.writeString(userLongi);
            dest.writeInt(createTeamId);
            dest.writeString(createTeamName);
        }
    }


    /**
     * One visit entry, with the date held as a String and the status as an int. Nothing here
     * parses the date or limits the status values, and unset fields read as null or 0.
     */
    public static class ClientVisit {

        private String visitDate;
        private int visitStatus;
        private String visitTepyName;

        public String getVisitDate() {
            return visitDate;
        }

        public int getVisitStatus() {
            return visitStatus;
        }

        public String getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public void setVisitStatus(int visitStatus) {
            this.visitStatus = visitStatus;
        }

        public void setVisitTepyName(String visitTepyName) {
            this.visitTepyName = visitTepyName;
        }
    }
}
