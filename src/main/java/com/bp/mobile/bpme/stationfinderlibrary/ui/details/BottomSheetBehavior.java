package com.bp.mobile.bpme.stationfinderlibrary.ui.details;

import android.view.View;

import java.util.Vector;

/**
 * The station finder's details sheet (the station finder library's bottom sheet, under the names its screen calls):
 * {@link #from(View)} gives the sheet's behaviour, {@link #setState(int)} sets its state (3 expanded,
 * 4 collapsed, 5 the station's header only, 6 no station: hidden when the sheet is hideable) and tells each callback
 * of {@link #callbacks}.
 */
public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_PEEK = 5;
    public static final int STATE_NONE = 6;

    /** The state now. */
    public int currentState = STATE_NONE;
    /** Whether state 6 hides the sheet. */
    public boolean hideable;
    /** Told each state change; made by the first caller that adds one. */
    public Vector<StateCallback> callbacks;

    private final View sheet;

    BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** The behaviour of {@code sheet} (one a sheet, kept as its tag). */
    public static BottomSheetBehavior from(View sheet) {
        Object tag = sheet.getTag(sheet.getId());
        if (tag instanceof BottomSheetBehavior) {
            return (BottomSheetBehavior) tag;
        }
        BottomSheetBehavior behavior = new BottomSheetBehavior(sheet);
        if (sheet.getId() != View.NO_ID) {
            sheet.setTag(sheet.getId(), behavior);
        }
        return behavior;
    }

    public void setState(int state) {
        currentState = state;
        sheet.setVisibility(state == STATE_NONE && hideable ? View.GONE : View.VISIBLE);
        if (callbacks != null) {
            for (StateCallback callback : new Vector<>(callbacks)) {
                callback.onStateChanged(sheet, state);
            }
        }
    }

    /** Told the sheet's new state. */
    public abstract static class StateCallback {
        public abstract void onStateChanged(View sheet, int state);
    }
}
