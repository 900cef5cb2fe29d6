/*
 * Constant icon resource ids: two are taken from R.menu entries and two are fixed integer
 * literals, all set when the class loads.
 */
package com.bp.mobile.bpme.commonlibrary;

import com.bp.mobile.bpme.aus.R;

public final class LauncherIcons {
    public static final int ic_launcher = R.menu.menu_updated_terms;

    public static final int ic_launcher_background = 2131623937;

    public static final int ic_launcher_foreground = 2131623938;

    public static final int ic_launcher_round;

    static {
        ic_launcher_round = R.menu.menu_close_screen;
    }
}
