// Stand-in for the AMap location SDK (its jar locates through its maker's servers, not reachable here): hands on
// to Android's LocationManager. startLocation asks the GPS provider for updates at the option's interval on the
// main looper and passes each fix on as an AMapLocation; a failure goes to the listener
// at once as an AMapLocation with error code 12 (no permission) or 13 (no GPS provider).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f,
                    deviceListener, Looper.getMainLooper());
            started = true;
        } catch (SecurityException e) {
            reportError(AMapLocation.ERROR_NO_PERMISSION, "no location permission: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            reportError(AMapLocation.ERROR_NO_GPS, "no GPS provider: " + e.getMessage());
        }
    }

    private void reportError(int code, String info) {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(LocationManager.GPS_PROVIDER, code, info));
        }
    }

    public void stopLocation() {
        if (started) {
            locationManager.removeUpdates(deviceListener);
            started = false;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
