/*
 * Implements MessageManager as a singleton that forwards each call to a service or API object,
 * mostly returning RxJava Single or Observable results. Identity and token calls go to
 * IdentityService, subscription checks to SubscriptionsLoader, points to OffersApi, challenges to
 * ChallengeApi and card provisioning to LoyaltyCardApi. The local file state is read from a
 * LaunchDarkly flag whose JSON value Gson parses into LocalFileState.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.LoyaltyCardProvisionedRequest
import com.bp.mobile.bpme.commonlibrary.api.model.LoyaltyCardProvisionedResponse
import com.bp.mobile.bpme.commonlibrary.api.model.LoyaltyCardRequestDetails
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.PromoAcknowledgementRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.StartChallengeRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.OfferRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.OffersRequestBody
import com.google.gson.Gson
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.Observable
import io.reactivex.Single

object FloatingButtonViewCallbacks : MessageManager {
    /**
     * reset refreshes LoyaltyCardApi, refresh reloads SubscriptionsLoader, and flush calls
     * ResetService.reset.
     */
    override fun reset() = LoyaltyCardApi.refresh()

    /**
     * Emits true only if some subscription is named exactly "Price Match" and is enrolled, so an
     * empty list emits false; it emits once for each list that subscriptions() emits.
     */
    override fun hasPriceMatch(): Observable<Boolean> = SubscriptionsLoader.subscriptions().map { subscriptions ->
        subscriptions.any { it.name == "Price Match" && it.isEnrolled }
    }

    // Emits true when no active linked card is found for the session
    override fun verifyAndSync(context: Context, token: String): Single<Boolean> =
            IdentityService.sessionFor(context)
                    .doOnSuccess { IdentityService.saveLinkedCards(it) }
                    .filter { IdentityService.hasLinkedCards(it) }
                    .map { IdentityService.cardsFrom(it) }
                    .map { IdentityService.withPhone(token, it) }
                    .filter { IdentityService.isActive(it) }
                    .isEmpty()

    /**
     * Only LaunchDarklyException is caught and gives a state with all five flags false; any other
     * exception, including a failed cast or parse, reaches the caller.
     */
    override fun loadLocalFileState(): LocalFileState {
        return try {
            // Evaluates flag "feature-MPR" with ExpiryHelper.expiry() wrapped twice by
            // LDValue.RemoteActionCompatParcelizer and false as the default, then casts the
            // result's value to LDValue and gives MediaMetadataCompat() of it to Gson.
            FeatureFlagClient.tenant().variation("feature-MPR",
                    LDValue.RemoteActionCompatParcelizer(LDValue.RemoteActionCompatParcelizer(ExpiryHelper.expiry())),
                    false)
                    .run { Gson().fromJson((value as LDValue).MediaMetadataCompat(), LocalFileState::class.java) }
        } catch (e:LaunchDarklyException) { LocalFileState(false, false, false, false, false) }
    }

    override fun refresh() = SubscriptionsLoader.refresh()

    override fun flush() = ResetService.reset()

    override fun validate(token: String, secret: String): Single<Boolean> =
        IdentityService.loginWith(token, secret)

    override fun store(context: Context, token: String) = IdentityService.saveToken(context, token)

    override fun remove(context: Context, token: String) = IdentityService.clearToken(context, token)

    /**
     * Takes only the first response from OffersApi.fetch and maps it to points; if the stream
     * completes without a response, toSingle fails with NoSuchElementException.
     */
    override fun fetchPoints(token: String, secret: String): Single<Double> =
        OffersApi.fetch(
            OfferRequest(
                OffersRequestBody(token, secret)
            )
        ).firstElement()
            .map { OffersApi.pointsFrom(it) }
            .toSingle()

    /**
     * Nests token and secret in a PromoAcknowledgementRequest inside a StartChallengeRequest and
     * returns ChallengeApi's result unchanged.
     */
    override fun startChallenge(token: String, secret: String): Single<Boolean> =
        ChallengeApi.start(
            StartChallengeRequest(
                PromoAcknowledgementRequest(
                    token,
                    secret
                )
            )
        )

    /**
     * The device id comes from the context.deviceId() extension, and the token is sent as the
     * passkey.
     */
    override fun provisionCard(context: Context, token: String): Single<LoyaltyCardProvisionedResponse> =
            LoyaltyCardApi.provision(
                    LoyaltyCardProvisionedRequest(
                            LoyaltyCardRequestDetails(
                                    deviceId = context.deviceId(),
                                    passkey = token)))
}
