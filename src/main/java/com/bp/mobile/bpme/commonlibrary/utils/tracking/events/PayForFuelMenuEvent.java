package com.bp.mobile.bpme.commonlibrary.utils.tracking.events;

/** The pay-for-fuel menu item was chosen. */
public final class PayForFuelMenuEvent implements TrackingEvent {

    @Override
    public String getName() {
        return "menu_pay_for_fuel";
    }
}
