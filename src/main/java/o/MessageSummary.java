/*
 * Declares read-only accessors for a count, start and end positions, a dialog, a title and
 * visibility.
 */
package o;

import androidx.fragment.app.DialogFragment;

public interface MessageSummary {
    int getCount();

    int getEndPosition();

    DialogFragment getDialog();

    int getStartPosition();

    String getTitle();

    boolean isVisible();
}
