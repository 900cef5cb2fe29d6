package com.bp.mobile.bpme.payforfuellibrary;

/** The pay-for-fuel library's component, handed to the service locator when the library is checked. */
public final class PayForFuelComponent {

    private static PayForFuelComponent instance;

    public static synchronized PayForFuelComponent getInstance() {
        if (instance == null) {
            instance = new PayForFuelComponent();
        }
        return instance;
    }
}
