/*
 * Turns a TransactionRecord into receipt values such as formatted amounts, loyalty points and
 * car-wash details, and keeps the state behind the app-rating prompt. Most getters walk a chain of
 * nullable objects and return an empty string, zero or null as soon as one link is missing. Rating
 * and feedback work goes through the RatingSession and RoundedRating singletons, each created on
 * first use and held in a static field. It also uses RatingState, which is read and written
 * through the stored Context. setRoundedRating stores a value that getRoundedRating returns until
 * clearRoundedRating resets it to null.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.AcceptanceLocation;
import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData;
import com.bp.mobile.bpme.commonlibrary.api.model.MobileReceivedPaymentProcessedMetaData;
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentResult;
import com.bp.mobile.bpme.commonlibrary.api.model.ReceiptAdditionalData;
import com.bp.mobile.bpme.commonlibrary.api.model.TransactionAmountSummary;
import com.bp.mobile.bpme.commonlibrary.api.model.TransactionDetail;
import com.bp.mobile.bpme.commonlibrary.api.model.TransactionMetaData;
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils;
import com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType;
import com.google.gson.Gson;

import java.lang.ref.Reference;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * Subclasses supply the rest of ReceiptValues; getLoyaltyPointsRedeemed, hasValidSession and
 * isNotRated are the only methods here left open to override.
 */
public abstract class ReceiptDataProvider implements ReceiptValues {
    /**
     * Passed to RatingState, Prefs, the feedback service, the dismiss-action factory and the
     * analytics helper; assigned only in the constructor.
     */
    private Context context;
    private final String presenterTag;
    /**
     * Matched exactly against the ReceiptAdditionalData keys of the FUEL_END event in
     * buildCarWashInfo; each key fills one CarWashInfo field.
     */
    private final String washCodeKey;
    private final String washCodeExpirationKey;
    private final String washSiteDescriptionKey;
    /**
     * Placed between the location name and the formatted address; left out when the name is null.
     */
    private final String separator;
    /**
     * Checked with <= before promptCount is incremented, so the counter can reach 3; a count equal
     * to 2 also triggers immediate submission in checkRatingPrompt.
     */
    private final int ratingPromptLimit;
    /**
     * Ratings at or above 4 advance the prompt counter and allow a re-prompt; for example, 3.9
     * does neither.
     */
    private final int minRating;
    /**
     * Added to lastRatedAt and compared with System.currentTimeMillis; 180 times 86,400,000 ms per
     * day gives 15,552,000,000.
     */
    private final long ratingCooldownMillis;

    /**
     * The context must be non-null; every other field is a fixed constant set here.
     */
    public ReceiptDataProvider(final Context context) {
        Checks.checkNotNullParameter(context, "");
        this.context = context;
        this.presenterTag = "TransactionCompleteFragmentPresenterImpl";
        this.washCodeKey = "WASH_CODE";
        this.washCodeExpirationKey = "WASH_CODE_EXPIRATION_DATE";
        this.washSiteDescriptionKey = "WASH_SITE_DESCRIPTION";
        this.separator = ", ";
        this.ratingPromptLimit = 2;
        this.minRating = 4;
        // 180 days
        this.ratingCooldownMillis = 15552000000L;
    }

    protected final String getPresenterTag() {
        return this.presenterTag;
    }

    /**
     * Builds a FeedbackData from the transaction id, email and rating and hands it, with the
     * stored context, to the feedback service of the shared RatingSession; both strings must be
     * non-null, while the rating is passed through unchecked.
     */
    @Override
    public final void submitFeedback(final String userEmail, final float feedbackRating, final String transactionId) {
        Checks.checkNotNullParameter(userEmail, "");
        Checks.checkNotNullParameter(transactionId, "");
        final FeedbackData.FeedbackDataBuilder feedbackDataBuilder = new FeedbackData.FeedbackDataBuilder();
        feedbackDataBuilder.withTransactionId(transactionId);
        feedbackDataBuilder.withUserEmail(userEmail);
        feedbackDataBuilder.withFeedbackRating(feedbackRating);
        // Lazily creates the shared RatingSession; the same pattern recurs wherever RatingSession
        // or RoundedRating is used, so callers share one instance.
        RatingSession instance;
        if ((instance = RatingSession.instance) == null) {
            RatingSession.instance = (instance = new RatingSession());
        }
        instance.feedbackService.submitFeedbackData(this.context, feedbackDataBuilder.build());
    }

    /**
     * Returns the total paid, rounded half-up and formatted to two decimals with the current
     * payment result's currency code, or an empty string if the detail, amount summary or current
     * payment result is missing.
     */
    @Override
    public final String getFormattedTotalAmount(final TransactionRecord transactionRecord) {
        if (transactionRecord != null) {
            final TransactionDetail transactionDetail = transactionRecord.getTransactionDetail();
            if (transactionDetail != null) {
                final TransactionAmountSummary transactionAmountSummary = transactionDetail.getTransactionAmountSummary();
                if (transactionAmountSummary != null) {
                    final PaymentResult currentPaymentResult = transactionDetail.getCurrentPaymentResult();
                    if (currentPaymentResult != null) {
                        final String currencyCode = currentPaymentResult.getCurrencyCode();
                        // The numeric total is turned into a string before rounding; the currency
                        // code comes from the payment result, not from the summary.
                        final String roundAmount = CurrencyUtils.roundAmount(String.valueOf(transactionAmountSummary.getTotalAmountPaid()), RoundingMode.HALF_UP);
                        // An empty rounding result is treated like missing data and falls through
                        // to the empty string.
                        if (!Checks.areEqual((Object)roundAmount, (Object)"")) {
                            final String byCurrency = CurrencyFormatter.format(CurrencyUtils.formatDecimal(roundAmount, 2), currencyCode);
                            Checks.checkNotNullValue(byCurrency, "");
                            return byCurrency;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Updates the stored rating state after the user gives a rating and marks it submitted when a
     * prompt is due. For example, a rating of 4 with promptCount 1 raises the count to 2; the
     * count then equals the limit and lastRatedAt is 0, so submitted is set. With promptCount 2,
     * the count becomes 3, and only the version-change rule can set it.
     */
    @Override
    public final void checkRatingPrompt(final float rating) {
        boolean b = false;
        // Only high ratings advance the counter, and only while it is at most the limit; the new
        // count is saved before the checks below read it.
        if (rating >= this.minRating && RatingState.get(this.context).promptCount <= this.ratingPromptLimit) {
            final long promptCount = RatingState.get(this.context).promptCount;
            final RatingState value = RatingState.get(this.context);
            final Context context = this.context;
            value.promptCount = promptCount + 1L;
            RatingState.save(context);
        }
        // Immediate submission happens only when the count is exactly the limit and no rating time
        // is recorded; otherwise the re-prompt rule below decides.
        if (RatingState.get(this.context).promptCount != this.ratingPromptLimit || RatingState.get(this.context).lastRatedAt != 0L) {
            String ratedVersion = RatingState.get(this.context).ratedVersion;
            // With no stored version, the current version name is used, so the comparison below
            // compares the current version with itself.
            if (ratedVersion == null) {
                RatingSession instance;
                if ((instance = RatingSession.instance) == null) {
                    RatingSession.instance = (instance = new RatingSession());
                }
                ratedVersion = instance.appVersion.getVersionName();
            }
            boolean versionChanged;
            if (ratedVersion != null) {
                RatingSession instance2;
                if ((instance2 = RatingSession.instance) == null) {
                    RatingSession.instance = (instance2 = new RatingSession());
                }
                versionChanged = !ratedVersion.contentEquals((CharSequence)instance2.appVersion.getVersionName());
            }
            else {
                versionChanged = false;
            }
            // prompt again only after a version change and once the cooldown has passed
            if (versionChanged && RatingState.get(this.context).lastRatedAt != 0L && rating >= this.minRating && RatingState.get(this.context).lastRatedAt + this.ratingCooldownMillis <= System.currentTimeMillis()) {
                b = true;
            }
        }
        else {
            b = true;
        }
        // Sets submitted on the loaded state, then writes RatingState.data as JSON under
        // pref_key_rating_user_details rather than through RatingState.save.
        if (b) {
            final RatingState value2 = RatingState.get(this.context);
            final Context context2 = this.context;
            value2.submitted = true;
            Prefs.put(context2, "pref_key_rating_user_details", new Gson().toJson((Object)RatingState.data, (Class)RatingState.class));
        }
    }

    /**
     * Stores the rating rounded to the nearest whole number in the shared RoundedRating; for
     * example, 3.5 becomes 4 and 3.49 becomes 3.
     */
    @Override
    public final void setRoundedRating(final float rating) {
        RoundedRating instance;
        if ((instance = RoundedRating.instance) == null) {
            RoundedRating.instance = (instance = new RoundedRating());
        }
        // Math.round would silently turn NaN into 0, so NaN is rejected instead; the singleton is
        // still created first.
        if (Float.isNaN(rating)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        instance.value = Math.round(rating);
    }

    /**
     * Returns car-wash details only when the record has an acceptance location and a FUEL_END
     * event carrying at least one wash key, and null otherwise. The location reads as name,
     * separator and address, or as the address alone when the name is null.
     */
    @Override
    public final CarWashInfo buildCarWashInfo(final TransactionRecord transactionRecord) {
        // Unit serves as a found flag, first for the location and then, after a reset, for the
        // FUEL_END event.
        Unit instance;
        final CarWashInfo carWashInfo = new CarWashInfo();
        final StringBuilder sb = new StringBuilder();
        boolean carWashFound = false;
        if (transactionRecord == null) {
            instance = null;
        } else {
            final TransactionMetaData transactionMetaData = transactionRecord.getTransactionMetaData();
            if (transactionMetaData == null) {
                instance = null;
            } else {
                final AcceptanceLocation acceptanceLocation = transactionMetaData.getAcceptanceLocation();
                if (acceptanceLocation == null) {
                    instance = null;
                }
                else {
                    final String name = acceptanceLocation.getName();
                    if (name != null) {
                        sb.append(name).append(this.separator);
                    }
                    // The formatted address is appended after the optional name prefix.
                    carWashInfo.setCarWashLocation(sb.append(AddressFormatter.formatAddress(acceptanceLocation.getAddress1(), acceptanceLocation.getCity(), acceptanceLocation.getZipCode())).toString());
                    instance = Unit.INSTANCE;
                }
            }
        }
        if (instance == null) {
            return null;
        }
        final List<ExternalEvent> externalEvents = transactionRecord.getExternalEvents();
        instance = null;
        if (externalEvents != null) {
            for (final ExternalEvent externalEvent : externalEvents) {
                // Only the first event whose type matches FUEL_END is read, because of the break
                // below; later matching events are ignored.
                if (StringMatcher.matches(externalEvent.getExternalEventType(), ExternalEventType.FUEL_END.name(), false)) {
                    final List<ReceiptAdditionalData> list = externalEvent.getAdditionalData();
                    // A FUEL_END event with no additional data ends the search with null rather
                    // than moving on to another event.
                    if (list == null) {
                        return null;
                    }
                    for (final ReceiptAdditionalData receiptAdditionalData : list) {
                        final String key = receiptAdditionalData.getKey();
                        if (Checks.areEqual((Object)key, (Object)this.washCodeKey)) {
                            carWashInfo.setCarWashCode(receiptAdditionalData.getValue());
                        }
                        else if (Checks.areEqual((Object)key, (Object)this.washCodeExpirationKey)) {
                            carWashInfo.setCarWashExpirationDate(receiptAdditionalData.getValue());
                        }
                        else if (!Checks.areEqual((Object)key, (Object)this.washSiteDescriptionKey)) {
                            continue;
                        }
                        else {
                            carWashInfo.setCarWashDescription(receiptAdditionalData.getValue());
                        }
                        carWashFound = true;
                    }
                    // The customer id comes from the analytics helper and is set once a FUEL_END
                    // event is found, even if no wash key matched.
                    carWashInfo.setSalesforceUserId(new AdobeUtils().getCustomerIdIdp(this.context));
                    instance = Unit.INSTANCE;
                    break;
                }
            }
        }
        if (instance == null) {
            return null;
        }
        // Without any wash key the result is null, so a location alone never yields a CarWashInfo.
        if (!carWashFound) {
            return null;
        }
        return carWashInfo;
    }

    /**
     * Returns the integer value of the first LOYALTY_POINTS_EARNED entry with a non-null value in
     * the current payment result's metadata, logging it first; returns 0 when any link is missing
     * or no entry matches.
     */
    @Override
    public final int getLoyaltyPointsEarned(final TransactionRecord transactionRecord) {
        if (transactionRecord != null) {
            final TransactionDetail transactionDetail = transactionRecord.getTransactionDetail();
            if (transactionDetail != null) {
                final PaymentResult currentPaymentResult = transactionDetail.getCurrentPaymentResult();
                if (currentPaymentResult != null) {
                    final List<MobileReceivedPaymentProcessedMetaData> mobileReceivedPaymentProcessedMetaData = currentPaymentResult.getMobileReceivedPaymentProcessedMetaData();
                    if (mobileReceivedPaymentProcessedMetaData != null) {
                        for (final MobileReceivedPaymentProcessedMetaData mobileReceivedPaymentProcessedMetaData2 : mobileReceivedPaymentProcessedMetaData) {
                            final String value = mobileReceivedPaymentProcessedMetaData2.getValue();
                            if (value != null && StringMatcher.matches(mobileReceivedPaymentProcessedMetaData2.getKey(), "LOYALTY_POINTS_EARNED", false)) {
                                AnalyticsLogger.logLoyaltyValue(value);
                                // Integer.parseInt throws NumberFormatException for values such as
                                // 12.5 or an empty string; a value of 15 returns 15.
                                return Integer.parseInt(value);
                            }
                        }
                        return 0;
                    }
                    return 0;
                }
                return 0;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Runs the same search as getLoyaltyPointsEarned, but for LOYALTY_POINTS_REDEEMED in the
     * previous payment result at index 0.
     */
    @Override
    public int getLoyaltyPointsRedeemed(final TransactionRecord transactionRecord) {
        if (transactionRecord != null) {
            final TransactionDetail transactionDetail = transactionRecord.getTransactionDetail();
            if (transactionDetail != null) {
                final List<PaymentResult> previousPaymentResults = transactionDetail.getPreviousPaymentResults();
                if (previousPaymentResults != null) {
                    // Only the result that findByIndex returns for index 0 is examined; a null
                    // result yields 0.
                    final PaymentResult byIndex = PaymentResultUtils.findByIndex(previousPaymentResults, 0);
                    if (byIndex != null) {
                        final List<MobileReceivedPaymentProcessedMetaData> mobileReceivedPaymentProcessedMetaData = byIndex.getMobileReceivedPaymentProcessedMetaData();
                        if (mobileReceivedPaymentProcessedMetaData != null) {
                            for (final MobileReceivedPaymentProcessedMetaData mobileReceivedPaymentProcessedMetaData2 : mobileReceivedPaymentProcessedMetaData) {
                                final String value = mobileReceivedPaymentProcessedMetaData2.getValue();
                                if (value != null && StringMatcher.matches(mobileReceivedPaymentProcessedMetaData2.getKey(), "LOYALTY_POINTS_REDEEMED", false)) {
                                    AnalyticsLogger.logLoyaltyValue(value);
                                    return Integer.parseInt(value);
                                }
                            }
                            return 0;
                        }
                        return 0;
                    }
                    return 0;
                }
                return 0;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Formats the current payment result's paid-or-refund amount with its currency code; returns
     * an empty string when the detail or the current result is missing.
     */
    @Override
    public final String getPaidOrRefundAmount(final TransactionRecord transactionRecord) {
        if (transactionRecord != null) {
            final TransactionDetail transactionDetail = transactionRecord.getTransactionDetail();
            if (transactionDetail != null) {
                final PaymentResult currentPaymentResult = transactionDetail.getCurrentPaymentResult();
                if (currentPaymentResult != null) {
                    final String paidOrRefundAmount = currentPaymentResult.getPaidOrRefundAmount();
                    String s;
                    if (paidOrRefundAmount != null) {
                        // Double.parseDouble throws NumberFormatException on non-numeric text; an
                        // amount equal to zero, such as 0 or 0.00, is formatted as given, while
                        // any other amount is first reduced to two decimals.
                        if (Double.parseDouble(paidOrRefundAmount) == 0.0) {
                            s = CurrencyFormatter.format(paidOrRefundAmount, currentPaymentResult.getCurrencyCode());
                            Checks.checkNotNullValue(s, "");
                        }
                        else {
                            s = CurrencyFormatter.format(CurrencyUtils.formatDecimal(paidOrRefundAmount, 2), currentPaymentResult.getCurrencyCode());
                            Checks.checkNotNullValue(s, "");
                        }
                    }
                    else {
                        s = CurrencyFormatter.format(CurrencyUtils.formatDecimal(currentPaymentResult.getPaidOrRefundAmount(), 2), currentPaymentResult.getCurrencyCode());
                        Checks.checkNotNullValue(s, "");
                    }
                    return s;
                }
                return "";
            }
            return "";
        }
        return "";
    }

    /**
     * Formats the amount of the previous payment result at index 0 to two decimals with that
     * result's own currency code, or returns an empty string when it is missing.
     */
    @Override
    public final String getPreviousPaidAmount(final TransactionRecord transactionRecord) {
        if (transactionRecord != null) {
            final TransactionDetail transactionDetail = transactionRecord.getTransactionDetail();
            if (transactionDetail != null) {
                final List<PaymentResult> previousPaymentResults = transactionDetail.getPreviousPaymentResults();
                if (previousPaymentResults != null) {
                    final PaymentResult byIndex = PaymentResultUtils.findByIndex(previousPaymentResults, 0);
                    if (byIndex != null) {
                        final String string = CurrencyFormatter.format(CurrencyUtils.formatDecimal(byIndex.getPaidOrRefundAmount(), 2), byIndex.getCurrencyCode());
                        Checks.checkNotNullValue(string, "");
                        return string;
                    }
                    return "";
                }
                return "";
            }
            return "";
        }
        return "";
    }

    /**
     * Decides whether loyalty points are shown as delayed. The first result must be non-null and
     * supplies the loyalty metadata. The second result, if present, forces true through status
     * code 201 or an external status matching LYLERR. Otherwise the answer is true only when the
     * first result has status 200, the feature flag is on, no rating is pending for the dismiss
     * action and the validator returns LOYALTY_DELAYED.
     */
    @Override
    public final boolean isLoyaltyDelayed(final PaymentResult paymentResult, final PaymentResult paymentResult2) {
        Checks.checkNotNullParameter(paymentResult, "");
        final LoyaltyMessageData loyaltyMessageData = new LoyaltyMessageData(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
        if (paymentResult != null) {
            final List<MobileReceivedPaymentProcessedMetaData> mobileReceivedPaymentProcessedMetaData = paymentResult.getMobileReceivedPaymentProcessedMetaData();
            if (mobileReceivedPaymentProcessedMetaData != null) {
                final Iterator<MobileReceivedPaymentProcessedMetaData> iterator = mobileReceivedPaymentProcessedMetaData.iterator();
                // Entries with a null key or value are skipped; empty values never overwrite, and
                // a repeated key keeps its last non-empty value.
                while (iterator.hasNext()) {
                    final MobileReceivedPaymentProcessedMetaData mobileReceivedPaymentProcessedMetaData2 = iterator.next();
                    final String key = mobileReceivedPaymentProcessedMetaData2.getKey();
                    if (key != null) {
                        final String value = mobileReceivedPaymentProcessedMetaData2.getValue();
                        if (value == null) {
                            continue;
                        }
                        if (key.contentEquals((CharSequence)"LOYALTY_POINTS_EARNED") && !value.contentEquals((CharSequence)"")) {
                            Checks.checkNotNullParameter(value, "");
                            loyaltyMessageData.pointsEarned = value;
                        }
                        if (key.contentEquals((CharSequence)"LOYALTY_POINTS_AFTER") && !value.contentEquals((CharSequence)"")) {
                            Checks.checkNotNullParameter(value, "");
                            loyaltyMessageData.pointsAfter = value;
                        }
                        // Missed-opportunity and message values are kept only when the preference
                        // under RATING_KEY is non-empty; it is read through the activity held by
                        // RatingSession.contextRef, or with a null context when that reference is
                        // absent.
                        if (key.contentEquals((CharSequence)"MISSED_OPPTY") && !value.contentEquals((CharSequence)"")) {
                            final RatingSession instance = RatingSession.instance;
                            RatingSession instance2;
                            if ((instance2 = instance) == null) {
                                RatingSession.instance = (instance2 = new RatingSession());
                            }
                            final Reference contextRef = instance2.contextRef;
                            final String string = Prefs.getString((Context)((contextRef == null) ? null : (ActivityBase)contextRef.get()), Prefs.RATING_KEY);
                            Checks.checkNotNullValue(string, "");
                            if (string.length() > 0) {
                                Checks.checkNotNullParameter(value, "");
                                loyaltyMessageData.missedOpportunity = value;
                            }
                        }
                        if (key.contentEquals((CharSequence)"LOYALTY_MESSAGE") && !value.contentEquals((CharSequence)"")) {
                            final RatingSession instance3 = RatingSession.instance;
                            RatingSession instance4;
                            if ((instance4 = instance3) == null) {
                                RatingSession.instance = (instance4 = new RatingSession());
                            }
                            final Reference contextRef2 = instance4.contextRef;
                            final String string2 = Prefs.getString((Context)((contextRef2 == null) ? null : (ActivityBase)contextRef2.get()), Prefs.RATING_KEY);
                            Checks.checkNotNullValue(string2, "");
                            if (string2.length() > 0) {
                                Checks.checkNotNullParameter(value, "");
                                loyaltyMessageData.loyaltyMessage = value;
                            }
                        }
                    }
                }
            }
        }
        // The second result is checked before the first result's status, so its 201 or LYLERR wins
        // even when the first result would give false.
        if (paymentResult2 != null) {
            if (paymentResult2.getPaymentStatusCode() == 201) {
                return true;
            }
            final String externalPaymentStatusCode = paymentResult2.getExternalPaymentStatusCode();
            if (externalPaymentStatusCode != null && StringMatcher.matchesIgnoreCase(externalPaymentStatusCode, "LYLERR", false)) {
                return true;
            }
        }
        // Any status other than 200, or a disabled flag, gives false without calling the
        // validator.
        if (paymentResult.getPaymentStatusCode() == 200 && FeatureFlags.flag.isEnabled()) {
            final DeleteAccountCallback dismissAction = this.getDismissAction();
            if (!CardFieldFormatter.isRatingPending(dismissAction)) {
                final String pointsEarned = loyaltyMessageData.pointsEarned;
                final String pointsAfter = loyaltyMessageData.pointsAfter;
                final String missedOpportunity = loyaltyMessageData.missedOpportunity;
                final String externalPaymentStatusCode2 = paymentResult.getExternalPaymentStatusCode();
                // The validator receives the points earned, the points after, the missed
                // opportunity and the first result's external status code.
                final ValidationResult forLoyalty = LoyaltyMessageValidator.instance.getForLoyalty(pointsEarned, pointsAfter, missedOpportunity, externalPaymentStatusCode2);
                switch (forLoyalty) {
                    case LOYALTY_DELAYED:
                        return true;
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    /**
     * True only for a current session that exists and is not a GuestSession.
     */
    @Override
    public boolean hasValidSession() {
        final Session currentSession = SessionManager.currentSession();
        return currentSession != null && !(currentSession instanceof GuestSession);
    }

    /**
     * Delegates to the rating feature toggle on every call; nothing is cached here.
     */
    @Override
    public final boolean isEnabled() {
        return FeatureToggles.isRatingEnabled();
    }

    /**
     * Prefers the action cached by SessionManager; otherwise creates one through RatingSession's
     * factory with the stored context, without storing it here.
     */
    @Override
    public final DeleteAccountCallback getDismissAction() {
        DeleteAccountCallback dismissAction = null;
        if ((dismissAction = SessionManager.cachedDismissAction()) == null) {
            final RatingSession instance = RatingSession.instance;
            RatingSession instance2;
            if ((instance2 = instance) == null) {
                RatingSession.instance = (instance2 = new RatingSession());
            }
            dismissAction = instance2.dismissFactory.createDismissAction(this.context);
            Checks.checkNotNullValue(dismissAction, "");
        }
        return dismissAction;
    }

    /**
     * Resets the shared rounded rating to null, so getRoundedRating returns null until
     * setRoundedRating runs again.
     */
    @Override
    public final void clearRoundedRating() {
        RoundedRating instance;
        if ((instance = RoundedRating.instance) == null) {
            RoundedRating.instance = (instance = new RoundedRating());
        }
        instance.value = null;
    }

    /**
     * Returns null before any setRoundedRating call or after clearRoundedRating; the value is
     * shared across instances through the static singleton.
     */
    @Override
    public final Integer getRoundedRating() {
        RoundedRating instance;
        if ((instance = RoundedRating.instance) == null) {
            RoundedRating.instance = (instance = new RoundedRating());
        }
        return instance.value;
    }

    /**
     * Reads the same feature flag as the status-200 check in isLoyaltyDelayed and returns its
     * negation.
     */
    @Override
    public boolean isNotRated() {
        return !FeatureFlags.flag.isEnabled();
    }
}
