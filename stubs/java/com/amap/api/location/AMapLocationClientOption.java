/*
 * Stand-in for AMap's AMapLocationClientOption (com.amap.api:location). AMap's location needs its
 * servers and the phone's radio, which can't be had here; AMapLocationClient hands on to
 * Android's LocationManager and reads the options it can honour from here.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean needAddress;
    boolean mockEnable = true;
    long interval = 2000;

    /** Android's LocationManager is asked on every provider whatever the mode. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Each startLocation gives one fix or one failure, as every caller asks for once-location. */
    public void setOnceLocation(boolean onceLocation) {
    }

    /** Android does its own Wi-Fi scanning for the network provider. */
    public void setWifiScan(boolean wifiScan) {
    }

    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }

    /** Also the pause before a failure is reported, so a caller that retries on failure doesn't spin. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
