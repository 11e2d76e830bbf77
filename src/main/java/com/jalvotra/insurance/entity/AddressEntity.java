/*
 * Holds one place's name, district, address text, map point and a selected flag, and lets Android
 * pass it between components as a Parcel. writeToParcel flattens the five fields in a fixed order,
 * and CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back
 * in that same order.
 */
package com.jalvotra.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class AddressEntity implements Parcelable {
    private String name;
    private String district;
    private String address;
    private LatLonPoint latLonPoint;
    private boolean isCheck;

    /**
     * Reads in exactly the order writeToParcel writes: three strings, the LatLonPoint, then one
     * byte. Reordering either side shifts every later value. LatLonPoint's class loader is passed
     * so its creator can be found.
     */
    protected AddressEntity(Parcel in) {
        name = in.readString();
        district = in.readString();
        address = in.readString();
        latLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
        // Any nonzero byte counts as checked; writeToParcel only writes 1 or 0.
        isCheck = in.readByte() != 0;
    }

    public AddressEntity(String name, String district, String address, LatLonPoint latLonPoint, boolean isCheck) {
        this.name = name;
        this.district = district;
        this.address = address;
        this.latLonPoint = latLonPoint;
        this.isCheck = isCheck;
    }

    /**
     * Android finds this static field by name when unparceling; newArray only allocates an empty
     * typed array of the given size.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(district);
        dest.writeString(address);
        // A null point is written as a null marker and read back as null.
        dest.writeParcelable(latLonPoint, flags);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
