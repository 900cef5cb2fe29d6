package com.bp.mobile.bpme.commonlibrary.utils.tracking.events;

/** The dashboard (home screen) was opened from the menu. */
public final class DashboardEvent implements TrackingEvent {

    @Override
    public String getName() {
        return "menu_dashboard";
    }
}
