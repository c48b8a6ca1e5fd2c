// Stand-in for the AMap location SDK (its jar locates through its maker's servers, not reachable here): the
// receiver of each fix (or error) from AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
