/*
 * Stand-in for the AMap location SDK's location (com.amap.api.location.AMapLocation): a Location with
 * province, city and the error of the fix.
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private final String province, city;
    private final AMapLocException exception;

    public AMapLocation(String provider, String province, String city, AMapLocException exception) {
        super(provider);
        this.province = province;
        this.city = city;
        this.exception = exception;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    @Override
    public String toString() {
        return "AMapLocation{province=" + province + ", city=" + city + ", errorCode=" + exception.getErrorCode() + "}";
    }
}
