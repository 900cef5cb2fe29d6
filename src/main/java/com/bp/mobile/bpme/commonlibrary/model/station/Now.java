/*
 * Holds a station's current open flag plus three integer values keyed drive_time, drive_dist and
 * line_dist, each bound by annotation to its key string, with plain accessors.
 */
package com.bp.mobile.bpme.commonlibrary.model.station;

import o.UpdateProfileErrorResponse;

public class Now {

    /**
     * Fields are boxed Boolean and Integer, so each starts null and may stay null; unboxing a null
     * getter result into boolean or int throws NullPointerException.
     */
    @UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "open")
    public Boolean open;
    @UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "drive_time")
    public Integer driveTime;
    @UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "drive_dist")
    public Integer driveDist;
    @UpdateProfileErrorResponse(MediaBrowserCompat$CustomActionResultReceiver = "line_dist")
    public Integer lineDist;

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public Integer getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(Integer driveTime) {
        this.driveTime = driveTime;
    }

    public Integer getDriveDist() {
        return driveDist;
    }

    public void setDriveDist(Integer driveDist) {
        this.driveDist = driveDist;
    }

    public Integer getLineDist() {
        return lineDist;
    }

    public void setLineDist(Integer lineDist) {
        this.lineDist = lineDist;

    }

}
