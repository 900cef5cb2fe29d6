package com.bp.mobile.bpme.rivendelllibrary;

/** The rewards (Rivendell) library's component, handed to the service locator when the library is checked. */
public final class RivendellComponent {

    private static RivendellComponent instance;

    public static synchronized RivendellComponent getInstance() {
        if (instance == null) {
            instance = new RivendellComponent();
        }
        return instance;
    }
}
