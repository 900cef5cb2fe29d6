/*
 * Forwards every click to PhoneNumberEntryFragment.onSecondaryClick for the fragment given at
 * construction.
 */
package o;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {

    private PhoneNumberEntryFragment fragment;

    public SecondaryClickListener(PhoneNumberEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PhoneNumberEntryFragment.onSecondaryClick(fragment);
    }
}
