/*
 * Click handler for the card-verification page's toolbar button: it pops the hosting activity's
 * fragment back stack, which leaves the page.
 */
package o;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class CancelClickListener implements View.OnClickListener {
    private CardinalWebFragment fragment;

    @Override
    public final void onClick(View view) {
        FragmentManager fm = this.fragment.getActivity().getSupportFragmentManager();
        fm.popBackStack();
    }

    public CancelClickListener(CardinalWebFragment fragment) {
        this.fragment = fragment;
    }
}
