package com.bp.mobile.bpme.commonlibrary.core;

/**
 * Marker interface.
 */
public interface LibraryMarker {
}
