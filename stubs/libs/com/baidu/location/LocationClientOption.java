// Stand-in for the Baidu location SDK's request options (a device service, not served by any
// registry): keeps every value the app sets; LocationClient honours scanSpan, isNeedAddress and
// isNeedLocationPoiList.
package com.baidu.location;

public final class LocationClientOption {
    /**
     * Only this mode here; the real SDK also offers Battery_Saving and Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean openGps;
    String coorType = "gcj02";
    int scanSpan;
    int wifiCacheTimeOut;
    boolean isNeedAddress;
    boolean locationNotify;
    boolean ignoreKillProcess = true;
    boolean ignoreCacheException;
    boolean enableSimulateGps;
    boolean isNeedLocationPoiList;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    /**
     * Kept only: no GPS is used, while the real SDK turns GPS on when this is true.
     */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Kept only: the data file's coordinates are bd09ll and are delivered as they are. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** 1000 ms or more: a fix every scanSpan ms while started; less: a single fix per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setWifiCacheTimeOut(int wifiCacheTimeOut) {
        this.wifiCacheTimeOut = wifiCacheTimeOut;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    // Capital S as the app calls it.
    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        this.ignoreCacheException = ignoreCacheException;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }
}
