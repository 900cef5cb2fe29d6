package com.bp.mobile.bpme.preorder.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** The pre-order screen (J34); only its factory is here so far. */
public class PreorderFragment extends Fragment {

    public static PreorderFragment newInstance(Context context) {
        return new PreorderFragment();
    }
}
