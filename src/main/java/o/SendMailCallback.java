/*
 * Opens a mail composer addressed to the support address from a string resource, or shows an alert
 * that cannot be dismissed by back or outside taps when no real mail handler exists.
 */
package o;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

public final class SendMailCallback implements Function1 {
    /**
     * Supplies the strings, the activity and its package manager, and startActivity that invoke
     * uses.
     */
    private ObjectUtil fragment;
    @Override
    public final Object invoke(Object obj) {
        String url = (String) obj;
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto: " + fragment.getString(R.string.BK_mailsupport)));

        // resolveActivity is null when no app handles SENDTO; the check below also treats the
        // system fallback component as no handler, so the dialog shows instead.
        ComponentName resolveActivity = intent.resolveActivity(fragment.requireActivity().getPackageManager());

        // Display normal mail intent
        if (resolveActivity != null && !resolveActivity.equals(ComponentName.unflattenFromString("com.android.fallback/.Fallback"))) {
            fragment.startActivity(intent);
        } else {
            // Display error message about mail not working
            new AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(fragment.getString(R.string.BK_miss_setting))
                    .setMessage(fragment.getString(R.string.BK_install_setting))
                    .setCancelable(false)
                    .setPositiveButton(fragment.getString(android.R.string.ok), OutboundEventQueueWorker.write)
                    .create()
                    .show();
        }
        return null;
    }

    public SendMailCallback(ObjectUtil fragment) {
        this.fragment = fragment;
    }
}
