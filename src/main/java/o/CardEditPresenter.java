/*
 * Presents the billing-details edit form for a stored payment card. loadCard shows the card and
 * seeds a per-field validity map, validateField updates that map as fields change, and Save is
 * enabled only while the map holds no false entry. Saving takes two steps: onSaveClicked only asks
 * the view to confirm, and submitCard builds the request, runs it on the io scheduler and delivers
 * the result on the ui scheduler. The rules for phone, prefix and postcode depend on the view's
 * current country code, which is why onPhoneAndPostcodeChanged revalidates all three together.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest;
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardResponse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class CardEditPresenter extends BasePresenterImpl<CardEditView> implements CardEditContract {

    private final CardFormDataSource cardDataSource;
    private final Context context;
    private final CardEditView view;
    private final BaseSchedulerProvider schedulerProvider;
    private final String tag = "BaseEditCardAdditionalDataPresenterImpl";
    /**
     * Keyed by ProfileField.toString() and kept in insertion order; it stays empty until loadCard
     * finds a card or validateField records a field.
     */
    private final Map<String, Boolean> validity = new LinkedHashMap<>();

    /**
     * Instantiates a new card edit presenter.
     *
     * @param context        the context
     * @param view           the view
     * @param cardDataSource the card data source
     */
    public CardEditPresenter(Context context, CardEditView view, CardFormDataSource cardDataSource, BaseSchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(cardDataSource, "");
        Intrinsics.checkNotNullParameter(schedulerProvider, "");
        this.context = context;
        this.view = view;
        this.cardDataSource = cardDataSource;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * A null card produces no view calls at all, so the view is never told the card loaded.
     */
    @Override
    public void loadCard(int cardPosition) {
        final DeleteAccountCallback card = cardDataSource.getCard(cardPosition);
        if (card != null) {
            view.showCard(card);
            Intrinsics.checkNotNullParameter(card, "");
            // Seeding runs only on an empty map, so reloading keeps the user's validation results;
            // if validateField ran first, seeding is skipped and only the edited fields are
            // tracked.
            if (validity.isEmpty()) {
                // Every field starts false, and only fields whose stored value is non-empty become
                // true. COUNTRY is not among them, so Save stays disabled until COUNTRY is set
                // true by onPhoneAndPostcodeChanged or validated as non-empty.
                for (ProfileField profileField : ProfileField.values()) {
                    validity.put(profileField.toString(), false);
                }
                String firstName = card.getFirstName();
                if (firstName != null && firstName.length() > 0) {
                    validity.put(ProfileField.FIRST_NAME.toString(), true);
                }
                String lastName = card.getLastName();
                if (lastName != null && lastName.length() > 0) {
                    validity.put(ProfileField.LAST_NAME.toString(), true);
                }
                String phoneNumber = card.getMobilePhone();
                // A stored mobile number marks both the prefix and the number valid, because the
                // card holds them as one value.
                if (phoneNumber != null && phoneNumber.length() > 0) {
                    validity.put(ProfileField.PHONE_PREFIX.toString(), true);
                    validity.put(ProfileField.PHONE_NUMBER.toString(), true);
                }
                String email = card.getEmail();
                if (email != null && email.length() > 0) {
                    validity.put(ProfileField.EMAIL.toString(), true);
                }
                String address = card.getAddressLine1();
                if (address != null && address.length() > 0) {
                    validity.put(ProfileField.ADDRESS.toString(), true);
                }
                String city = card.getCity();
                if (city != null && city.length() > 0) {
                    validity.put(ProfileField.CITY.toString(), true);
                }
                String postCode = card.getPostalCode();
                if (postCode != null && postCode.length() > 0) {
                    validity.put(ProfileField.POSTCODE.toString(), true);
                }

            }
            view.setSaveEnabled(isFormValid());
            view.onCardLoaded();
        }

    }

    @Override
    public void onSaveClicked() {
        // Nothing is sent here; the request goes out only when submitCard is called.
        view.onSaveStarted();
        view.hideKeyboard();
        view.confirmSave();
    }

    @Override
    public void submitCard(final int cardPosition) {
        view.showProgress();
        view.hideKeyboard();
        // The card is looked up again by position; if it is missing, the else branch clears
        // progress and shows the update error.
        final DeleteAccountCallback card = cardDataSource.getCard(cardPosition);
        if (null != card) {
            // The request content comes from the shared form data, while the card supplies only
            // the account URI used as the id.
            UpdatePaymentCardRequest updatePaymentCardRequest = cardDataSource.buildUpdateRequest();
            String id = cardDataSource.getPaymentAccountUri(card);

            // The subscription is added to the presenter's CompositeDisposable so that it is held
            // together with the presenter's other subscriptions.
            CompositeDisposable subscription = getSubscription();
            Single<Result> updateSingle = cardDataSource.updatePaymentCard(id, updatePaymentCardRequest);
            io.reactivex.Scheduler ioScheduler = this.schedulerProvider.io();
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            // subscribeOn the io scheduler runs the network call off the main thread, and
            // observeOn the ui scheduler ensures that the view callbacks below run on the ui
            // thread.
            Single<Result> subscribedSingle = RxJavaPlugins.onAssembly(new SingleSubscribeOn(updateSingle, ioScheduler));
            io.reactivex.Scheduler uiScheduler = this.schedulerProvider.ui();
            Objects.requireNonNull(uiScheduler, "scheduler is null");
            Single<Result> observedSingle = RxJavaPlugins.onAssembly(new SingleObserveOn(subscribedSingle, uiScheduler));
            subscription.add(observedSingle.subscribe(result -> {
                Intrinsics.checkNotNullParameter(view, "");
                if (result instanceof Payload.PaymentCardUpdated) {
                    UpdatePaymentCardResponse response = ((Payload.PaymentCardUpdated) result).getResponse();
                    view.hideProgress();
                    view.onUpdateResponse();
                    // An update payload can still carry a failing success code, which leads to the
                    // error path rather than to onCardUpdated.
                    if (response.isSuccessCodeValid()) {
                        view.onCardUpdated(card, cardPosition);
                    } else {
                        view.showUpdateError();
                    }
                } else if (result instanceof ResponseError.HttpError) {
                    view.hideProgress();
                    view.showUpdateError();
                }
            }, throwable -> {
                Intrinsics.checkNotNullParameter(view, "");
                throwable.getMessage();
                view.hideProgress();
                view.showUpdateError();
            }));
        } else {
            view.hideProgress();
            view.showUpdateError();
        }
    }

    @Override
    public void validateField(String data, ProfileField profileField) {
        Intrinsics.checkNotNullParameter(data, "");
        Intrinsics.checkNotNullParameter(profileField, "");

        // This local shadows the validity field, so the map is written through this.validity
        // further down.
        boolean validity = true;
        switch (profileField) {
            case EMAIL:
                validity = cardDataSource.isValidEmail(data);
                break;
            case PHONE_NUMBER:
                // The stricter checks apply only when the view's country code equals one of the
                // two Ireland string resources; other countries need only a non-empty value, so
                // "abc" passes there.
                if (Intrinsics.areEqual(view.getCountryCode(), view.getStringResource(R.string.ireland_code)) || Intrinsics.areEqual(view.getCountryCode(), view.getStringResource(R.string.ireland_code_plus))) {
                    validity = cardDataSource.isValidPhoneNumber(data, 14);
                } else {
                    validity = data.length() > 0;
                }

                break;
            case PHONE_PREFIX:
                if (Intrinsics.areEqual(view.getCountryCode(), view.getStringResource(R.string.ireland_code)) || Intrinsics.areEqual(view.getCountryCode(), view.getStringResource(R.string.ireland_code_plus))) {
                    validity = cardDataSource.isValidPhonePrefix(data);
                } else {
                    validity = data.length() > 0;
                }
                break;
            case POSTCODE:
                if (Intrinsics.areEqual(view.getCountryCode(), view.getStringResource(R.string.ireland_code)) || Intrinsics.areEqual(view.getCountryCode(), view.getStringResource(R.string.ireland_code_plus))) {
                    // Emptiness is tested here as well, so an empty postcode fails before
                    // isValidPostcode is called.
                    validity = data.length() > 0 && cardDataSource.isValidPostcode(data);
                } else {
                    validity = data.length() > 0;
                }
                break;
            default:
                validity = data.length() > 0;
                break;
        }

        // The result is stored before the view updates, so the save state computed below already
        // includes this field.
        this.validity.put(profileField.toString(), validity);

        if (validity) {
            view.hideFieldError(profileField);
        } else {
            view.showFieldError(profileField);
        }
        view.setSaveEnabled(isFormValid());
    }

    @Override
    public void onPostcodeChanged(String postCode) {
        Intrinsics.checkNotNullParameter(postCode, "");
        // Looking up an address does not validate or record the postcode; the pair's first value
        // is the address and its second the city.
        Pair<String, String> addressPair = cardDataSource.lookupAddress(context, postCode);
        String address = addressPair.getFirst();
        String cityName = addressPair.getSecond();
        view.setAddress(address, cityName);
    }

    @Override
    public void onPhoneAndPostcodeChanged(String phonePrefix, String phone, String postCode) {
        Intrinsics.checkNotNullParameter(phonePrefix, "");
        Intrinsics.checkNotNullParameter(phone, "");
        Intrinsics.checkNotNullParameter(postCode, "");

        // COUNTRY is marked valid first because no other path here sets it, and without it the
        // Save button could never enable.
        validity.put(ProfileField.COUNTRY.toString(), true);
        // Each call updates the save state, and the postcode check runs last, so the final state
        // covers all three fields.
        validateField(phonePrefix, ProfileField.PHONE_PREFIX);
        validateField(phone, ProfileField.PHONE_NUMBER);
        validateField(postCode, ProfileField.POSTCODE);
    }

    /**
     * An empty map counts as valid; otherwise one false entry is enough, so {FIRST_NAME=true,
     * COUNTRY=false} gives false.
     */
    private boolean isFormValid() {
        if (!validity.isEmpty()) {
            for (boolean isValid : validity.values()) {
                if (!isValid) {
                    return false;
                }
            }
        }
        return true;
    }
}
