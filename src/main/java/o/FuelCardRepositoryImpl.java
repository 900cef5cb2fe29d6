/*
 * Holds the fuel card field rules, builds the add-card request and reaches the payment API through
 * PaymentApiCalls. registerFuelCard stores the card being added in EnrollmentCancelHelper.
 * logError and clearErrorLogs notify every listener held by the SensitiveDataKey singleton,
 * creating that singleton on first use.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.mbasslibrary.model.AddFuelCardRequest;
import com.bp.mobile.bpme.mbasslibrary.model.FuelCardDetail;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class FuelCardRepositoryImpl implements FuelCardRepository {

    @Override
    public boolean isValidCard(FuelCard fuelCard) {
        if (fuelCard == null) return false;

        // All three checks run even when an earlier one fails. The card is valid only if the list
        // holds no false, so a card with a good number but a five-character TPIN is rejected.
        List<Boolean> validations = new ArrayList<>();
        validations.add(isValidTpin(fuelCard.getTpin()));
        validations.add(isValidCardNumber(fuelCard.getCardNumber()));
        validations.add(isValidExpiry(fuelCard.getExpiryDate()));

        return !validations.contains(false);
    }

    @Override
    public boolean isValidCardNumber(String cardNumber) {
        // A number is accepted only if it is exactly 18 characters, passes
        // CardFieldFormatter.isValidNumber and starts with "7006". The null check keeps the later
        // calls from being reached on null.
        return cardNumber != null
                && !cardNumber.isEmpty()
                && cardNumber.length() == 18
                && CardFieldFormatter.isValidNumber(cardNumber)
                && cardNumber.substring(0, 4).contentEquals("7006");
    }

    @Override
    public boolean isValidTpin(String tpin) {
        // Length is the only rule, so any six characters pass, whatever they are.
        return tpin != null
                && !tpin.isEmpty()
                && tpin.length() == 6;
    }

    @Override
    public boolean isValidExpiry(String expiry) {
        return CardFieldFormatter.isValidExpiryDate(expiry);
    }

    @Override
    public Calendar parseExpiry(String expiry) {
        return CardFieldFormatter.parseExpiryDate(expiry);
    }

    @Override
    public String formatCardNumber(String input) {
        return CardFieldFormatter.format(input, CardFieldFormatter.CARD_NUMBER_FORMAT);
    }

    @Override
    public AddFuelCardRequest buildAddFuelCardRequest(FuelCard fuelCard, String nonce) {
        // The five details go into account in a fixed order: nickname, card number, expiry, TPIN,
        // nonce.
        AddFuelCardRequest request = new AddFuelCardRequest();
        List<FuelCardDetail> details = new ArrayList<>();

        FuelCardDetail nicknameDetail = new FuelCardDetail();
        nicknameDetail.setKey("NICK_NAME");
        // Without a nickname the last four digits of the card number are sent
        String nickname = fuelCard.getNickname().equals("")
                ? fuelCard.getCardNumber().substring(fuelCard.getCardNumber().length() - 4)
                : fuelCard.getNickname();
        nicknameDetail.setValue(nickname);
        details.add(nicknameDetail);

        FuelCardDetail cardNumberDetail = new FuelCardDetail();
        cardNumberDetail.setKey("CARD_NUMBER");
        cardNumberDetail.setValue(fuelCard.getCardNumber());
        details.add(cardNumberDetail);

        FuelCardDetail expiryDetail = new FuelCardDetail();
        expiryDetail.setKey("EXPIRY_DATE");
        // MM/yy becomes MM-20yy
        expiryDetail.setValue(fuelCard.getExpiryDate().replace("/", "-20"));
        details.add(expiryDetail);

        FuelCardDetail tpinDetail = new FuelCardDetail();
        tpinDetail.setKey("TPIN");
        tpinDetail.setValue(fuelCard.getTpin());
        details.add(tpinDetail);

        FuelCardDetail nonceDetail = new FuelCardDetail();
        nonceDetail.setKey("PAYMENT_METHOD_NONCE");
        nonceDetail.setValue(nonce);
        details.add(nonceDetail);

        request.account = details;
        return request;
    }

    @Override
    public Single<Result> addFuelCard(AddFuelCardRequest request) {
        return PaymentApiCalls.INSTANCE.addFuelCard(request);
    }

    @Override
    public Single<Result> loadFuelCards(Context context) {
        CardCache cache = CardCache.getInstance();
        Single fuelCards = PaymentApiCalls.INSTANCE.getFuelCards();
        FuelCardMapper mapper = new FuelCardMapper(cache, context);
        java.util.Objects.requireNonNull(mapper, "mapper is null");
        // The mapper, built with the shared CardCache and the context, converts the API result. As
        // with any RxJava Single, the mapping happens only once the returned Single is subscribed.
        return RxJavaPlugins.onAssembly(new SingleMap(fuelCards, mapper));
    }

    @Override
    public void registerFuelCard(String cardNumber) {
        DismissAction request = new DismissAction();
        request.setCardNumber(cardNumber);
        request.setCardType("Fuel_BPPlus");
        // The stored request carries the raw number and a fixed card type;
        // AddFuelCardResultHandler and HideProgressRunnable clear it on failure.
        EnrollmentCancelHelper.setCurrentCard(request);
    }

    @Override
    public void logError(Context context, String screenName, String flow, String errorCode) {
        // The singleton is created on first use, so with no listeners registered the loop does
        // nothing.
        if (SensitiveDataKey.instance == null) {
            SensitiveDataKey.instance = new SensitiveDataKey();
        }
        for (FuelCardErrorListener history : SensitiveDataKey.instance.listeners) {
            history.onError(context, screenName, flow, errorCode);
        }
    }

    @Override
    public void clearErrorLogs(Context context) {
        if (SensitiveDataKey.instance == null) {
            SensitiveDataKey.instance = new SensitiveDataKey();
        }
        for (FuelCardErrorListener history : SensitiveDataKey.instance.listeners) {
            // Each listener receives onSuccess, the counterpart of the onError call made in
            // logError.
            history.onSuccess(context);
        }
    }
}
