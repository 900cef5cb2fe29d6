/*
 * Turns place autocomplete results into a stream of PlaceInfo values on a PublishSubject and
 * reports outcomes to every registered tracker. onPredictionsFound starts one place-details fetch
 * per prediction and emits each place as it arrives. It completes the stream after the last place,
 * errors on the first failure, and completes at once on an empty result. The failed flag is shared
 * between the failure callbacks and onPredictionsFound, which, when it has predictions, checks the
 * flag after starting its fetches, logs a recovery event and clears it. onFetchFailed passes an
 * error straight to the subject and logs it.
 */
package app;

import android.content.Context;

import core.AppContextHolder;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSearchHandler {
    /**
     * Set by any fetch failure callback and cleared when a recovery event is logged.
     */
    private boolean failed;
    private final String tag = PlaceSearchHandler.class.getName();

    public static void onFetchFailed(final PublishSubject publishSubject, final PlaceSearchHandler handler, final Exception exc) {
        Intrinsics.checkNotNullParameter(publishSubject, "");
        Intrinsics.checkNotNullParameter(handler, "");
        Intrinsics.checkNotNullParameter(exc, "");
        // The subject is terminated before any tracker is notified.
        publishSubject.onError((Throwable) exc);
        // The registry and the context holder are created on first use and reused afterwards.
        if (TrackerRegistry.instance == null) {
            TrackerRegistry.instance = new TrackerRegistry();
        }
        TrackerRegistry trackerRegistry = TrackerRegistry.instance;
        if (AppContextHolder.instance == null) {
            AppContextHolder.instance = new AppContextHolder();
        }
        Context context = AppContextHolder.instance.provider.getContext();
        if (AppContextHolder.instance == null) {
            AppContextHolder.instance = new AppContextHolder();
        }
        String description = ContextDescriber.describe(AppContextHolder.instance.provider.getContext());
        String sessionId = SessionInfo.currentId();
        // Each tracker gets the context, its description and the current session id.
        for (Tracker tracker : trackerRegistry.trackers) {
            tracker.logFetchError(context, description, sessionId);
        }
    }

    public static void onPredictionsFound(final PlaceSearchHandler handler, PlacesClient placesClient, final PublishSubject publishSubject, String str, FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {
        Intrinsics.checkNotNullParameter(handler, "");
        Intrinsics.checkNotNullParameter(placesClient, "");
        Intrinsics.checkNotNullParameter(publishSubject, "");
        Intrinsics.checkNotNullParameter(str, "");
        final List<AutocompletePrediction> autocompletePredictions = findAutocompletePredictionsResponse.getAutocompletePredictions();
        Intrinsics.checkNotNullExpressionValue(autocompletePredictions, "");
        boolean hasPredictions = !autocompletePredictions.isEmpty();
        if (hasPredictions) {
            // One counter is shared by all success callbacks of this response, so it counts
            // arrivals across predictions; for example, with 3 predictions the third success
            // completes the stream.
            final AtomicInteger arrivedCount = new AtomicInteger();
            for (final AutocompletePrediction autocompletePrediction : autocompletePredictions) {
                String placeId = autocompletePrediction.getPlaceId();
                Intrinsics.checkNotNullExpressionValue(placeId, "");
                // Only the id, display name, formatted address and location are requested for each
                // place.
                Place.Field[] fieldArr = {Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION};
                Intrinsics.checkNotNullParameter(fieldArr, "");
                Intrinsics.checkNotNullParameter(fieldArr, "");
                List asList = Arrays.asList(fieldArr);
                Intrinsics.checkNotNullExpressionValue(asList, "");
                FetchPlaceRequest build = FetchPlaceRequest.builder(placeId, asList).build();
                Intrinsics.checkNotNullExpressionValue(build, "");
                placesClient.fetchPlace(build).addOnSuccessListener((FetchPlaceResponse fetchPlaceResponse) -> {
                    Intrinsics.checkNotNullParameter(handler, "");
                    Intrinsics.checkNotNullParameter(publishSubject, "");
                    Intrinsics.checkNotNullParameter(autocompletePredictions, "");
                    Intrinsics.checkNotNullParameter(autocompletePrediction, "");
                    Place place = fetchPlaceResponse.getPlace();
                    String tag = handler.tag;
                    DebugLog.log("Complete result found for: " + place);
                    // Places are emitted in the order their fetches succeed, which need not match
                    // the order of the predictions.
                    publishSubject.onNext(PlaceInfo.fromPlace(place));
                    // The stream completes once the places of all predictions have arrived.
                    if (arrivedCount.incrementAndGet() == autocompletePredictions.size()) {
                        publishSubject.onComplete();
                    }
                }).addOnFailureListener(exc -> {
                    Intrinsics.checkNotNullParameter(publishSubject, "");
                    Intrinsics.checkNotNullParameter(handler, "");
                    Intrinsics.checkNotNullParameter(exc, "");
                    // A subject takes only one terminal event, so the error is forwarded only if
                    // the stream has neither completed nor already failed; later failures are
                    // dropped.
                    if (!publishSubject.hasComplete() && !publishSubject.hasThrowable()) {
                        publishSubject.onError((Throwable) exc);
                    }
                    // The flag is set even when the error itself was dropped.
                    handler.failed = true;
                });
            }
            Unit unit = Unit.INSTANCE;
            // The flag is read right after the fetches are started, so it reflects failures
            // recorded before this point; it is reset after the recovery event is logged.
            if (handler.failed) {
                handler.failed = false;
                if (TrackerRegistry.instance == null) {
                    TrackerRegistry.instance = new TrackerRegistry();
                }
                TrackerRegistry trackerRegistry = TrackerRegistry.instance;
                if (AppContextHolder.instance == null) {
                    AppContextHolder.instance = new AppContextHolder();
                }
                Context context = AppContextHolder.instance.provider.getContext();
                if (AppContextHolder.instance == null) {
                    AppContextHolder.instance = new AppContextHolder();
                }
                String description = ContextDescriber.describe(AppContextHolder.instance.provider.getContext());
                String sessionId = SessionInfo.currentId();
                for (Tracker tracker : trackerRegistry.trackers) {
                    tracker.logRecovery(context, description, sessionId);
                }
            }
        } else {
            if (hasPredictions) {
                throw new NoWhenBranchMatchedException();
            }
            // With no predictions the stream completes without emitting anything.
            publishSubject.onComplete();
        }
        // Tracking is separate from the stream. A non-empty response logs its size as text, so 4
        // predictions log "4"; an empty one logs a no-results event along with the str argument.
        if (findAutocompletePredictionsResponse.getAutocompletePredictions().size() > 0) {
            if (TrackerRegistry.instance == null) {
                TrackerRegistry.instance = new TrackerRegistry();
            }
            TrackerRegistry trackerRegistry2 = TrackerRegistry.instance;
            if (AppContextHolder.instance == null) {
                AppContextHolder.instance = new AppContextHolder();
            }
            Context context2 = AppContextHolder.instance.provider.getContext();
            String valueOf = String.valueOf(findAutocompletePredictionsResponse.getAutocompletePredictions().size());
            for (Tracker tracker : trackerRegistry2.trackers) {
                tracker.logResultCount(context2, valueOf);
            }
        } else {
            if (TrackerRegistry.instance == null) {
                TrackerRegistry.instance = new TrackerRegistry();
            }
            TrackerRegistry trackerRegistry3 = TrackerRegistry.instance;
            if (AppContextHolder.instance == null) {
                AppContextHolder.instance = new AppContextHolder();
            }
            Context context3 = AppContextHolder.instance.provider.getContext();
            if (AppContextHolder.instance == null) {
                AppContextHolder.instance = new AppContextHolder();
            }
            String description2 = ContextDescriber.describe(AppContextHolder.instance.provider.getContext());
            String sessionId2 = SessionInfo.currentId();
            for (Tracker tracker : trackerRegistry3.trackers) {
                tracker.logNoResults(context3, description2, sessionId2, str);
            }
        }
    }
}
