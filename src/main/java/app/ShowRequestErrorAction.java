/*
 * Shows the generic request-error dialog in the fragment's context. It then records TRUE in the
 * shared result store under the fragment's result owner and key, creating the store on first use.
 */
package app;

import com.bp.mobile.bpme.aus.R;

import kotlin.jvm.functions.Function0;

public final class ShowRequestErrorAction implements Function0 {
    private MasterPasswordFragment listener;

    public ShowRequestErrorAction(MasterPasswordFragment fragment) {
        listener = fragment;
    }

    @Override
    public final Object invoke() {
        MasterPasswordFragment fragment = listener;
        ErrorDialogs.show(fragment.getString(R.string.all_dialog_error_request), fragment.requireContext());
        if (ResultStore.instance == null) {
            ResultStore.instance = new ResultStore();
        }
        ResultStore.instance.results.put(fragment.resultOwner, fragment.resultKey, Boolean.TRUE);
        return null;
    }
}
