/*
 * Declares the operations a profile-editing presenter offers its screen: saving the full profile
 * or one field, reacting to field changes, validating a value, loading and refreshing, uploading a
 * photo, and reading or storing a card.
 */
package o;

import android.content.Context;

import java.util.Calendar;

public interface ProfileScreen extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {
    void saveProfile(Context context, String firstName, String lastName, String email, String mobile, String street,
            String suburb, String state, String postcode, Calendar dateOfBirth);

    void onFieldChanged(String value);

    void saveField(String value, Context context);

    void loadProfile();

    void uploadPhoto(String path, ImageSource source);

    boolean isValid(String value);

    String getStoredCard();

    void setStoredCard(String card);

    void refresh();

    void execute(Context context);

    void clear();
}
