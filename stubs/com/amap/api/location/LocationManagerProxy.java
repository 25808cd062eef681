/*
 * Stand-in for the AMap location SDK's 1.x entry point (com.amap.api.location.LocationManagerProxy),
 * which no registry serves. There is no positioning here: requestLocationData answers once, on the
 * main looper after the call, through onLocationChanged(AMapLocation) with the place that Java
 * system properties give:
 *   superwish.location.province   the province (e.g. 北京市)
 *   superwish.location.city       the city
 * With neither set, the answer carries error code 6 (location failed). removeUpdates or destroy
 * before the answer cancels it.
 */
package com.amap.api.location;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

import java.util.HashSet;
import java.util.Set;

public class LocationManagerProxy {
    private final Set<AMapLocationListener> listeners = new HashSet<>();

    public static LocationManagerProxy getInstance(Activity activity) {
        return new LocationManagerProxy();
    }

    public void requestLocationData(final String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.remove(listener)) {
                return;
            }
            String province = System.getProperty("superwish.location.province", "");
            String city = System.getProperty("superwish.location.city", "");
            boolean none = province.isEmpty() && city.isEmpty();
            AMapLocException error = none ? new AMapLocException(6, "no location") : new AMapLocException(0, "success");
            listener.onLocationChanged(new AMapLocation(provider, province, city, error));
        });
    }

    public void setGpsEnable(boolean enabled) {
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
    }
}
