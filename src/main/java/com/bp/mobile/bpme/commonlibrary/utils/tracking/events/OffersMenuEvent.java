package com.bp.mobile.bpme.commonlibrary.utils.tracking.events;

/** The offers menu item was chosen. */
public final class OffersMenuEvent implements TrackingEvent {

    @Override
    public String getName() {
        return "menu_offers";
    }
}
