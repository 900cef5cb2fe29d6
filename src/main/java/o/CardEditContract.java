package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

/**
 * The interface Card edit contract.
 */
public interface CardEditContract extends BasePresenter {

    /**
     * Load card.
     *
     * @param cardPosition the card position
     */
    void loadCard(int cardPosition);

    /**
     * Submit card.
     *
     * @param cardPosition the card position
     */
    void submitCard(int cardPosition);

    /**
     * On save button clicked.
     */
    void onSaveClicked();


    /**
     * On field change triggered validation.
     *
     * @param profileField the field that was changed
     * @param value        the entered value
     */
    void validateField(String value, ProfileField profileField);

    /**
     * On postcode changed.
     *
     * @param postCode the post code
     */
    void onPostcodeChanged(String postCode);

    /**
     * Marks the country field valid and revalidates the phone prefix, phone number and postcode,
     * since their rules in CardEditPresenter depend on the view's country code.
     */
    void onPhoneAndPostcodeChanged(String phonePrefix, String phone, String postCode);

}
