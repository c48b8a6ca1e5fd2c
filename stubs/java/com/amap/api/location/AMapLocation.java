// Stand-in for the AMap location SDK (its jar locates through its maker's servers, not reachable here): an
// android.location.Location with AMap's error code (0 = a good fix,
// 12 = no location permission, 13 = no GPS provider), error text and location type (1 = GPS).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    static final int LOCATION_SUCCESS = 0;
    static final int ERROR_NO_PERMISSION = 12;
    static final int ERROR_NO_GPS = 13;
    static final int LOCATION_TYPE_GPS = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    /** A good fix from the device. */
    public AMapLocation(Location fix) {
        super(fix);
    }

    /** A failure with no position. */
    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return errorCode == LOCATION_SUCCESS ? LOCATION_TYPE_GPS : 0;
    }
}
