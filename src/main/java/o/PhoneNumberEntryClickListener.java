/*
 * Forwards every click on its view to PhoneNumberEntryFragment.onPrimaryClick for the fragment it
 * was built with.
 */
package o;

import android.view.View;

public final class PhoneNumberEntryClickListener implements View.OnClickListener {

    private PhoneNumberEntryFragment fragment;

    public PhoneNumberEntryClickListener(PhoneNumberEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PhoneNumberEntryFragment.onPrimaryClick(fragment);
    }
}
