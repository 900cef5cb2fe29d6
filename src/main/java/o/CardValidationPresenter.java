/*
 * Presenter for the card form that turns field input into view updates. Each validate method asks
 * the CardFieldValidator for a verdict and then calls the matching show, clear or set method on
 * the view. It skips that call whenever getView() returns null, so results that arrive after the
 * view has detached change nothing on screen. The same validator object is also handed to the
 * superclass as an AddCardApi, which is how saveCard can delegate to the inherited addCard.
 * Maintenance-toast subscriptions go into the inherited CompositeDisposable, and destroy publishes
 * a final true result through the validator.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.LDToastsCache;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

public class CardValidationPresenter<T extends CardFormView> extends ApiSchedulerPresenter<T>
        implements CardFormPresenter {

    private final boolean enabled = true;
    private final String separator = " ";
    private CardFieldValidator validator;
    private BaseSchedulerProvider schedulerProvider;

    public CardValidationPresenter(Context context, CardFieldValidator validator,
                                   BaseSchedulerProvider schedulerProvider) {
        // The cast means construction throws ClassCastException unless the validator passed in
        // also implements AddCardApi.
        super(context, (AddCardApi) validator, schedulerProvider);

        this.validator = validator;
        this.schedulerProvider = schedulerProvider;
    }

    public final CardFieldValidator getValidator() {
        return validator;
    }

    @Override
    public final void validateCardNumber(String cardNumber) {
        if (!validator.isValidCardNumber(cardNumber)) {
            CardFormView view = getView();
            if (view != null) {
                view.showCardNumberError();
            }
        } else {
            CardFormView view = getView();
            if (view != null) {
                view.clearCardNumberError();
            }
        }
    }

    @Override
    public final void validateExpiryDate(String expiryDate) {
        if (!validator.isExpiryValid(expiryDate)) {
            CardFormView view = getView();
            if (view != null) {
                view.showExpiryDateError();
            }
        } else {
            CardFormView view = getView();
            if (view != null) {
                // This runs only after isExpiryValid has accepted the string, but the view still
                // receives whatever Calendar parseExpiryDate returns.
                Calendar expirationDate = validator.parseExpiryDate(expiryDate);
                view.showExpiryDate(expirationDate);
            }
        }
    }

    @Override
    public final void validateCvv(CardDetails creditCard) {
        // The card type is derived from the number field, so the CVV verdict depends on two
        // fields. Re-validate the CVV when the number changes type. The view's error call gets
        // true only when the type is "Credit_AMEX".
        final String cardType = validator.getCardType(creditCard.getCardNumber());
        if (!validator.isValidCvv(creditCard.getCvv(), cardType)) {
            CardFormView view = getView();
            if (view != null) {
                view.showCvvError("Credit_AMEX".equals(cardType));
            }
        } else {
            CardFormView view = getView();
            if (view != null) {
                view.clearCvvError();
            }
        }
    }

    @Override
    public final void validatePostcode(String input) {
        if (!validator.isValidPostcode(input)) {
            CardFormView view = getView();
            if (view != null) {
                view.showPostcodeError();
            }
        } else {
            CardFormView view = getView();
            if (view != null) {
                view.clearPostcodeError();
            }
        }
    }

    @Override
    public final void validateForm(CardDetails creditCard) {
        // Creates the shared CardFieldSettings instance on first use so that requiredFields can be
        // read. The set of fields checked is whatever that instance holds, not anything owned by
        // this presenter.
        if (CardFieldSettings.instance == null) {
            CardFieldSettings.instance = new CardFieldSettings();
        }
        boolean allFieldsValid = validator.validateCard(creditCard, CardFieldSettings.instance.requiredFields);
        CardFormView view = getView();
        if (view != null) {
            view.setFormValid(allFieldsValid);
        }
    }

    @Override
    public final void validateNickname(String nickname) {
        // isInvalidNickname is negated here, so the view receives true for an acceptable nickname.
        boolean isValidNickname = !validator.isInvalidNickname(nickname);
        CardFormView view = getView();
        if (view != null) {
            view.setNicknameValid(isValidNickname);
        }
    }

    @Override
    public final void updateCardType(String cardNumber) {
        String cardName = validator.getCardType(cardNumber);
        // Stays null for any type other than the three in the switch, so showCardIcon receives
        // null, for example for "Credit_Discover".
        Integer drawableId = null;
        // AMEX uses a four-digit security code
        if ("Credit_AMEX".equals(validator.getCardType(cardNumber))) {
            CardFormView view = getView();
            if (view != null) {
                view.setCvvHint("1234");
            }
        } else {
            CardFormView view = getView();
            if (view != null) {
                view.setCvvHint("123");
            }
        }

        // A String switch throws NullPointerException if getCardType returns null.
        switch (cardName) {
            case "Credit_Master":
                drawableId = R.drawable.ic_card_mastercard;
                break;
            case "Credit_AMEX":
                drawableId = R.drawable.ic_card_amex;
                break;
            case "Credit_Visa":
                drawableId = R.drawable.ic_card_visa;
                break;
        }

        CardFormView view = getView();
        if (view != null) {
            view.showCardIcon(drawableId);
        }
    }

    @Override
    public final void formatCardNumber(String cardNumber) {
        String formattedCardNumber = validator.formatCardNumber(cardNumber);
        CardFormView view = getView();
        if (view != null) {
            view.showFormattedCardNumber(formattedCardNumber);
        }
    }

    // Builds an "MM/yy" string, or an empty one when month or year is out of range
    @Override
    public final String formatExpiryDate(int month, int year) {
        String expiryDate = "";
        // year > 1000 ensures at least four digits, so substring(2) drops the first two. For
        // example, month 3 and year 2027 give "03" and "27", which makes "03/27". Month 12 and
        // year 2030 give "12/30". A month of 0 or a year of 999 returns "".
        if (month > 0 && year > 1000) {
            String monthString;
            if (month <= 9) {
                monthString = String.format("0%d", month);
            } else {
                monthString = String.valueOf(month);
            }
            String yearString = String.valueOf(year).substring(2);

            expiryDate = String.format("%s/%s", monthString, yearString);
        }
        return expiryDate;
    }

    @Override
    public final void saveCard(CardDetails creditCard) {
        addCard(creditCard);
    }

    @Override
    public final void openCardScreen(Context context) {
        Navigator.INSTANCE.open(context, new Destination.CardScreen());
    }

    @Override
    public final void loadMaintenanceToast() {
        if (!enabled) {
            return;
        }
        final CardValidationPresenter<T> presenter = this;
        LDToastsCache toastsCache = LDToastsCache.INSTANCE;
        // Shows the maintenance message while a toast type is set
        io.reactivex.disposables.Disposable subscribe = toastsCache
                .getPaymentMethodMaintenanceLDToast()
                .subscribe(ldToast -> {
                    // The view is looked up at each emission rather than captured once, so an
                    // emission that arrives with no attached view is dropped. A null or empty type
                    // hides the banner and passes an empty message.
                    if (ldToast.getType() != null && ldToast.getType().length() > 0) {
                        CardFormView view = presenter.getView();
                        if (view != null) {
                            view.showMaintenanceMessage(true, ldToast.getMessage());
                        }
                    } else {
                        CardFormView view = presenter.getView();
                        if (view != null) {
                            view.showMaintenanceMessage(false, "");
                        }
                    }
                }, RxCallbacks.ON_ERROR, RxCallbacks.ON_COMPLETE,
                        RxCallbacks.onSubscribe());
        // Each call adds another subscription to the inherited container, so calling this
        // repeatedly stacks listeners until that container is cleared or disposed.
        final CompositeDisposable disposable = getSubscription();
        disposable.add(subscribe);
    }

    @Override
    public final void publishResult(boolean isValid) {
        validator.publishResult(isValid);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after the superclass teardown, so leaving the screen always reports true regardless
        // of the last value passed to publishResult.
        validator.publishResult(true);
    }

}
