package com.bp.mobile.bpme.preorder;

/** The pre-order library's component, handed to the service locator when the library is checked. */
public final class PreorderComponent {

    private static PreorderComponent instance;

    public static synchronized PreorderComponent getInstance() {
        if (instance == null) {
            instance = new PreorderComponent();
        }
        return instance;
    }
}
