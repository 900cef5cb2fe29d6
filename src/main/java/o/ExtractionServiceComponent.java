/*
 * Builds a fixed graph of setPaymentStatusCode providers from one getTenderType argument and hands
 * the last provider's result to an AssetPackExtractionService. The constructor creates each
 * provider from providers made before it and wraps most of them in Photos. Two setThumbnail
 * placeholders are handed to other providers first and receive their delegate only near the end,
 * which lets the graph contain cycles. inject reads maxAttemptsProvider, the final node, so it
 * depends on the whole chain the constructor builds.
 */
package o;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import java.util.Objects;

/**
 * Every provider field is final and assigned once in the constructor; inject only reads from the
 * finished graph.
 */
public final class ExtractionServiceComponent implements JOSEHeader$1 {
  private final ExtractionServiceComponent self = this;

  /**
   * The only provider built directly from the getTenderType argument; many later providers take it
   * as an input.
   */
  private final setPaymentStatusCode paymentInstrumentsProvider;

  private final setPaymentStatusCode stationAddressProvider;

  private final setPaymentStatusCode payForFuelToastProvider;

  private final setPaymentStatusCode loyaltyCardProvisionedResponseProvider;

  private final setPaymentStatusCode loyaltyNumberProvider;

  private final setPaymentStatusCode payForFuelCacheProvider;

  private final setPaymentStatusCode lambdaProvider;

  private final setPaymentStatusCode exposedIinProvider;

  /**
   * Holds the raw setThumbnail placeholder rather than a Photos; its delegate is assigned late in
   * the constructor, to getAlternateId wrapped in Photos.
   */
  private final setPaymentStatusCode thumbnailProvider;

  private final setPaymentStatusCode billingEmailProvider;

  private final setPaymentStatusCode partnerCodeProvider;

  /**
   * Second setThumbnail placeholder, whose delegate later becomes cleanToastHashMap wrapped in
   * Photos.
   */
  private final setPaymentStatusCode queueThumbnailProvider;

  private final setPaymentStatusCode linkedCardsProvider;

  private final setPaymentStatusCode stationAddressSetterProvider;

  private final setPaymentStatusCode offersProvider;

  private final setPaymentStatusCode assistantCacheProvider;

  private final setPaymentStatusCode mobileEnabledProvider;

  private final setPaymentStatusCode siteOnlineProvider;

  private final setPaymentStatusCode pumpUnlockResponseProvider;

  private final setPaymentStatusCode otpMethodProvider;

  private final setPaymentStatusCode cardRemovalRequestProvider;

  private final setPaymentStatusCode lockingEnabledProvider;

  private final setPaymentStatusCode kountSessionIdProvider;

  private final setPaymentStatusCode partnerOfferRequestProvider;

  private final setPaymentStatusCode offerValueProvider;

  private final setPaymentStatusCode stationFullAddressProvider;

  private final setPaymentStatusCode accountUriProvider;

  private final setPaymentStatusCode loyaltyImageProvider;

  /**
   * Last node of the graph and the one inject reads.
   */
  private final setPaymentStatusCode maxAttemptsProvider;

  /**
   * Step order matters: Java rejects reading a blank final field before it is assigned, so moving
   * a step above the providers it uses will not compile.
   */
  ExtractionServiceComponent(final getTenderType getTenderTypeParam) {
    // Transform the parameters into providers
    setPaymentStatusCode param0 = new PaymentInstrumentsDetails(getTenderTypeParam);

    // initialize the providers
    paymentInstrumentsProvider = param0;

    setPaymentStatusCode param1 = new getStationFullAddress(paymentInstrumentsProvider);

    // initialize the providers
    stationAddressProvider = new Photos(param1);

    setPaymentStatusCode param2 = new getPayForFuelLDToast(paymentInstrumentsProvider, stationAddressProvider);

    // initialize the providers
    payForFuelToastProvider = new Photos(param2);

    // requireNonNull makes a null singleton fail here with NullPointerException instead of being
    // wrapped and stored.
    setPaymentStatusCode param3 = LoyaltyCardProvisionedResponseDetails.INSTANCE;
    Objects.requireNonNull(param3);

    // shared instances are wrapped only if they are not wrapped already
    loyaltyCardProvisionedResponseProvider = param3 instanceof Photos ? param3 : new Photos(param3);

    setPaymentStatusCode param4 = getMaskedCardNumber.INSTANCE;
    Objects.requireNonNull(param4);

    // initialize the providers
    loyaltyNumberProvider = param4 instanceof Photos ? param4 : new Photos(param4);

    setPaymentStatusCode param5 = new PayForFuelCache(payForFuelToastProvider, stationAddressProvider, loyaltyNumberProvider);

    // initialize the providers
    payForFuelCacheProvider = new Photos(param5);

    // Combines the payment instruments, the singleton provider and the cache provider built just
    // above.
    setPaymentStatusCode param6 = new $r8$lambda$FTPS0OuGsKqmziSnoGMgQAS5lCo(paymentInstrumentsProvider, loyaltyCardProvisionedResponseProvider, payForFuelCacheProvider);

    // initialize the providers
    lambdaProvider = new Photos(param6);

    setPaymentStatusCode param7 = new getExposedIin(paymentInstrumentsProvider);

    // initialize the providers
    exposedIinProvider = new Photos(param7);

    // Kept unwrapped because the delegate assignment further down casts thumbnailProvider back to
    // setThumbnail.
    setPaymentStatusCode param8 = new setThumbnail();

    // initialize the providers
    thumbnailProvider = param8;

    setPaymentStatusCode param9 = getBalanceUpdates.INSTANCE;
    Objects.requireNonNull(param9);

    // initialize the providers
    billingEmailProvider = param9 instanceof Photos ? param9 : new Photos(param9);

    // Receives thumbnailProvider while that placeholder's delegate is still unassigned.
    setPaymentStatusCode param10 = new getPartnerCode(payForFuelToastProvider, thumbnailProvider, loyaltyCardProvisionedResponseProvider, billingEmailProvider);

    // initialize the providers
    partnerCodeProvider = new Photos(param10);

    // Also kept unwrapped, because it is cast back to setThumbnail when its delegate is assigned.
    setPaymentStatusCode param11 = new setThumbnail();

    // initialize the providers
    queueThumbnailProvider = param11;

    setPaymentStatusCode param12 = new LinkedCards(payForFuelToastProvider, thumbnailProvider, queueThumbnailProvider, loyaltyCardProvisionedResponseProvider, payForFuelCacheProvider);

    // initialize the providers
    linkedCardsProvider = new Photos(param12);

    setPaymentStatusCode param13 = new setStationAddress(payForFuelToastProvider);

    // initialize the providers
    stationAddressSetterProvider = new Photos(param13);

    setPaymentStatusCode param14 = new getOffers(payForFuelToastProvider);

    // initialize the providers
    offersProvider = new Photos(param14);

    setPaymentStatusCode param15 = new clearAssistantCache(payForFuelToastProvider, thumbnailProvider, partnerCodeProvider, billingEmailProvider, loyaltyCardProvisionedResponseProvider, loyaltyNumberProvider, payForFuelCacheProvider);

    // initialize the providers
    assistantCacheProvider = new Photos(param15);

    setPaymentStatusCode param16 = new getMobileEnabled(payForFuelToastProvider, thumbnailProvider);

    // initialize the providers
    mobileEnabledProvider = new Photos(param16);

    setPaymentStatusCode param17 = new isSiteOnline(payForFuelToastProvider, thumbnailProvider, partnerCodeProvider, billingEmailProvider, loyaltyCardProvisionedResponseProvider);

    // initialize the providers
    siteOnlineProvider = new Photos(param17);

    setPaymentStatusCode param18 = new LdPumpUnlockResponse(thumbnailProvider);

    // initialize the providers
    pumpUnlockResponseProvider = new Photos(param18);

    setPaymentStatusCode param19 = new OtpMethod(partnerCodeProvider, payForFuelToastProvider, pumpUnlockResponseProvider, loyaltyNumberProvider);

    // initialize the providers
    otpMethodProvider = new Photos(param19);

    // Gathers nine earlier providers, including the still-unresolved thumbnailProvider
    // placeholder.
    setPaymentStatusCode param20 = new getLoyaltyCardRemovalRequest(partnerCodeProvider, thumbnailProvider, linkedCardsProvider, stationAddressSetterProvider, offersProvider, assistantCacheProvider, mobileEnabledProvider, siteOnlineProvider, otpMethodProvider);

    // initialize the providers
    cardRemovalRequestProvider = new Photos(param20);

    setPaymentStatusCode param21 = setLockingEnabled.INSTANCE;
    Objects.requireNonNull(param21);

    // initialize the providers
    lockingEnabledProvider = param21 instanceof Photos ? param21 : new Photos(param21);

    setPaymentStatusCode param22 = getBillingPhone.INSTANCE;
    Objects.requireNonNull(param22);

    // initialize the providers
    kountSessionIdProvider = param22 instanceof Photos ? param22 : new Photos(param22);

    // This target itself takes thumbnailProvider, so the queue placeholder ends up depending on
    // the other placeholder.
    setPaymentStatusCode param23 = new cleanToastHashMap(paymentInstrumentsProvider, partnerCodeProvider, cardRemovalRequestProvider, thumbnailProvider, loyaltyCardProvisionedResponseProvider, lockingEnabledProvider, billingEmailProvider, kountSessionIdProvider, payForFuelCacheProvider);

    // the delegate may be set only once
    Photos queueDelegateTarget = new Photos(param23);
    setThumbnail queueDelegate = (setThumbnail) queueThumbnailProvider;
    // A second assignment would throw IllegalStateException, so each placeholder points at exactly
    // one target.
    if (queueDelegate.delegate != null) {
      throw new IllegalStateException();
    }
    queueDelegate.delegate = queueDelegateTarget;

    // Built after the queue placeholder has its delegate, yet it still feeds the thumbnail target
    // below.
    setPaymentStatusCode param24 = new getPartnerOfferRequest(exposedIinProvider, queueThumbnailProvider, loyaltyCardProvisionedResponseProvider, paymentInstrumentsProvider, stationAddressProvider, billingEmailProvider, payForFuelCacheProvider);

    // initialize the providers
    partnerOfferRequestProvider = new Photos(param24);

    // Closes a cycle: thumbnail resolves to getAlternateId, which uses
    // partnerOfferRequestProvider, which uses queueThumbnailProvider, whose target
    // cleanToastHashMap uses thumbnailProvider again.
    setPaymentStatusCode param25 = new getAlternateId(paymentInstrumentsProvider, lambdaProvider, partnerOfferRequestProvider);

    // the delegate may be set only once
    Photos thumbnailDelegateTarget = new Photos(param25);
    setThumbnail thumbnailDelegate = (setThumbnail) thumbnailProvider;
    if (thumbnailDelegate.delegate != null) {
      throw new IllegalStateException();
    }
    thumbnailDelegate.delegate = thumbnailDelegateTarget;

    setPaymentStatusCode param26 = new setOfferValue(paymentInstrumentsProvider);

    // initialize the providers
    offerValueProvider = new Photos(param26);

    // From this point both placeholders have their delegates, so every provider built below sees a
    // fully wired graph.
    setPaymentStatusCode param27 = new setStationFullAddress(payForFuelToastProvider, thumbnailProvider, queueThumbnailProvider, offerValueProvider, partnerCodeProvider, loyaltyCardProvisionedResponseProvider, lockingEnabledProvider, billingEmailProvider, loyaltyNumberProvider, payForFuelCacheProvider);

    // initialize the providers
    stationFullAddressProvider = new Photos(param27);

    setPaymentStatusCode param28 = new getAccountUri(stationFullAddressProvider, paymentInstrumentsProvider);

    // initialize the providers
    accountUriProvider = new Photos(param28);

    setPaymentStatusCode param29 = new setLoyaltyImage(paymentInstrumentsProvider);

    // initialize the providers
    loyaltyImageProvider = new Photos(param29);

    // The final provider, drawing on stationFullAddressProvider and loyaltyImageProvider as well
    // as the root inputs.
    setPaymentStatusCode param30 = new getMaxAttempts(paymentInstrumentsProvider, payForFuelToastProvider, stationFullAddressProvider, loyaltyImageProvider);

    // initialize the providers
    maxAttemptsProvider = new Photos(param30);
  }

  /**
   * Injects the dependencies.
   */
  @Override
  public final void inject(final AssetPackExtractionService assetPackExtractionService) {
    ((assetPackExtractionService)).write = ((getPaymentMethodMaintenanceLDToast$lambda_3) maxAttemptsProvider.read());
  }
}
