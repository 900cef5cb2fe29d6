package com.bp.mobile.bpme.commonlibrary.utils.tracking.events;

/** An app event sent through the EventDispatcher. */
public interface TrackingEvent {

    String getName();
}
