/*
 * Builds an alert dialog from the feedback-sent layout with a single OK button, and pops the
 * fragment back stack when the dialog is cancelled. newInstance only constructs the fragment, and
 * the OK button's handling is delegated to an EventPayload created with this fragment.
 */
package o;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import com.bp.mobile.bpme.aus.R;

public class FeedbackDialogFragment extends BaseDialogFragment {
    public static final String TAG = "FeedbackDialogFragment";
    OnSubmitListener listener;

    public interface OnSubmitListener {
        void onSubmit();
    }

    public static FeedbackDialogFragment newInstance() {
        return new FeedbackDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_feedback_sent, null);
        AlertDialog.Builder view = new AlertDialog.Builder(getActivity()).setView(inflate);
        // The handler receives this fragment so that it can act on it, and only a positive button
        // is added.
        Dialog create = view.setPositiveButton(android.R.string.ok, new EventPayload(this)).create();
        // Touches outside the dialog do not cancel it, so onCancel is reached only by other means,
        // such as the back key.
        create.setCanceledOnTouchOutside(false);
        return create;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        FragmentManager fragmentManager = getFragmentManager();
        // After the dialog is cancelled, the top back-stack entry is popped so that the screen
        // behind it is shown again.
        fragmentManager.popBackStack();
    }
}
