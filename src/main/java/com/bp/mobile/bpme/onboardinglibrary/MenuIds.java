package com.bp.mobile.bpme.onboardinglibrary;

import com.bp.mobile.bpme.aus.R;

/** Menu item ids the onboarding library handles. */
public final class MenuIds {

    public static final int sign_out_navigation_menu_item = R.id.sign_out_navigation_menu_item;

    private MenuIds() {
    }
}
