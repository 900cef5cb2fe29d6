package com.bp.mobile.bpme.payforfuellibrary.ui.home;

import androidx.fragment.app.Fragment;

/** The pay-for-fuel start screen (J27); only its factory is here so far. */
public class PayForFuelFragment extends Fragment {

    public static PayForFuelFragment newInstance() {
        return new PayForFuelFragment();
    }
}
