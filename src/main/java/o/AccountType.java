/*
 * Dialog that lets the user pick one account option from a spinner. onCreate reads the option list
 * from the fragment arguments, and onCreateView binds that list to the spinner. The spinner's
 * listener records the chosen position in a one-element array that it shares with the submit
 * button's click listener. onResume stretches the dialog window to full width. If notifyOnDismiss
 * is set when the dialog is dismissed, an OperationCanceledException is passed to the result
 * listener.
 */
package o;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bp.mobile.bpme.aus.R;

import java.util.List;

public class AccountType extends DialogFragment {
    List<AccountOption> items;
    DialogResultListener<AccountOption> listener;
    boolean notifyOnDismiss = true;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList("PUBLIC_KEY_CREDENTIAL_SOURCE");
        }
    }

    public void onResume() {
        super.onResume();
        ViewGroup.LayoutParams attr = getDialog().getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed attributes must be set back on the window before the new width and height
        // take effect.
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) attr);
    }

    public void onDismiss(DialogInterface di) {
        super.onDismiss(di);
        if (notifyOnDismiss) {
            DialogResultListener<AccountOption> listener = this.listener;
            android.os.OperationCanceledException e = new android.os.OperationCanceledException();
            if (listener != null) {
                listener.onException(e);
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558618, container, false);

        Spinner spinner = view.findViewById(R.id.user);
        spinner.setAdapter(new AccountType$1(this, getContext(), items));
        // A one-element array lets the anonymous listener write the position, because captured
        // locals must be effectively final. It starts at 0, so submitting without touching the
        // spinner picks the first item.
        int[] selected = {0};

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long unusedId) {
                selected[0] = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // ignore
            }
        });

        Button button = view.findViewById(R.id.submit);
        button.setOnClickListener(new SubmitClickListener(this, selected));

        return view;
    }
}
