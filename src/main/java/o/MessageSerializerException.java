/*
 * Extends MessageComposer with operations a hosting screen offers: a title resource, fragments and
 * tagged dialogs, text with a link target, pending intents, multi-window state, a bottom
 * navigation view, automated messages, visibility and memory trimming. Only declarations are
 * given, so implementers decide all behavior.
 */
package o;

import android.app.PendingIntent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public interface MessageSerializerException extends MessageComposer {
    void setTitleRes(final int titleRes);

    boolean isValid(final String url);

    void showFragment(Fragment fragment);

    void showDialog(DialogFragment fragment,
                    String dialogTag);

    void setText(String text,
                 String linkTarget);

    PendingIntent getPendingIntent();

    boolean isNewIntent();

    void onMultiWindowChanged();

    boolean isMultiWindow();

    BottomNavigationView getBottomNavigation();

    void setMessage(AutomatedMessage message);

    void setVisible(final boolean visible);

    void trimMemory();

    PendingIntent getActivityResultIntent();
}
