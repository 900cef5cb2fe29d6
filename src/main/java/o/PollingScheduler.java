/*
 * Collects a user's consent choices in two lists and sends them through the shared consent
 * repository as one RxJava Completable. updateConsent checks the user's existing consents. A type
 * already on record goes to the updates list with that record's consent id. Any other type falls
 * through to addConsentRequest and the new-consent list, and both paths first drop a queued entry
 * of the same type. sendConsents wraps the two lists in request objects and returns add only,
 * update only, add followed by update, or an already completed Completable. The static helpers
 * answer read-only questions about a BPmeUserConsents response, such as whether a type is on
 * record or accepted, and which marketing channels it lists.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.AddUserConsentRequest;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsent;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;
import com.bp.mobile.bpme.commonlibrary.api.model.ConsentRequestData;
import com.bp.mobile.bpme.commonlibrary.api.model.RequestDataUpdate;
import com.bp.mobile.bpme.commonlibrary.api.model.UpdateUserConsentRequest;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class PollingScheduler {
    // Channel keywords looked for in the marketing consent's channel string
    private static final String[] CHANNELS = {
            MarketingChannel.SMS.value,
            MarketingChannel.EMAIL.value,
            MarketingChannel.POSTAL.value
    };
    /**
     * Queued changes to consents already on the user's record, each carrying that record's consent
     * id; null until updateConsent first queues one.
     */
    public List<RequestDataUpdate> updates;
    /**
     * Queued consents of types not yet on record; null until addConsentRequest first runs, and
     * each call drops an earlier entry of the same type, compared case-insensitively.
     */
    public List<ConsentRequestData> consentRequests;
    private final Context context;

    public PollingScheduler(Context context) {
        this.context = context;
    }

    public final void addConsentRequest(String consentType, boolean granted,
                                        String version, List<String> allowedMarketingChannels) {
        String consentVersion;
        if (consentRequests == null) {
            consentRequests = new ArrayList<>();
        }
        // Each removal is followed at once by break, so the iterator is never advanced after the
        // list changes; only the first same-type entry is dropped before the new one is appended
        // at the end.
        Iterator<ConsentRequestData> it = consentRequests.iterator();
        while (it.hasNext()) {
            ConsentRequestData consentData = it.next();
            if (consentData.getConsentType() != null &&
                consentData.getConsentType().equalsIgnoreCase(consentType)) {
                consentRequests.remove(consentData);
                break;
            }
        }
        ConsentRequestData consentRequestData = new ConsentRequestData();
        consentRequestData.setConsentType(consentType);
        // Marketing consent always gets a non-null channel list, empty when none was given; other
        // types keep the list as passed, null included.
        if (consentType.equalsIgnoreCase("General Marketing")) {
            consentRequestData.setChannelList(allowedMarketingChannels == null ? new ArrayList<>() : allowedMarketingChannels);
            new MarketingConsentHook();
            consentRequestData.setAccepted(granted);
            consentVersion = version;
        } else {
            consentRequestData.setChannelList(allowedMarketingChannels);
            consentVersion = version;
            consentRequestData.setAccepted(granted);
        }
        // A null version leaves the request's version unset rather than writing null.
        if (consentVersion != null) {
            consentRequestData.setVersion(consentVersion);
        }
        consentRequests.add(consentRequestData);
    }

    public final Completable sendConsents(Context context) {
        // consentRequests and updates may still be null here; the checks below treat a null list
        // from either request the same as an empty one.
        AddUserConsentRequest userConsentRequest = new AddUserConsentRequest(consentRequests);
        UpdateUserConsentRequest updateConsentRequest = new UpdateUserConsentRequest();
        updateConsentRequest.setConsentRequestData(updates);
        // There are four outcomes: adds only, adds then updates, nothing to send, or updates only.
        // The holder singleton is created lazily before each use. The lists are not cleared, so a
        // second call builds the same requests again.
        if (userConsentRequest.getConsentRequestData() != null && userConsentRequest.getConsentRequestData().size() > 0) {
            if (updateConsentRequest.getConsentRequestData() == null || updateConsentRequest.getConsentRequestData().isEmpty()) {
                if (ConsentRepositoryHolder.instance == null) {
                    ConsentRepositoryHolder.instance = new ConsentRepositoryHolder();
                }
                return ConsentRepositoryHolder.instance.consentService.addUserConsents(context, userConsentRequest);
            }
            if (ConsentRepositoryHolder.instance == null) {
                ConsentRepositoryHolder.instance = new ConsentRepositoryHolder();
            }
            Completable addConsent = ConsentRepositoryHolder.instance.consentService.addUserConsents(context, userConsentRequest);
            if (ConsentRepositoryHolder.instance == null) {
                ConsentRepositoryHolder.instance = new ConsentRepositoryHolder();
            }
            Completable updateConsent = ConsentRepositoryHolder.instance.consentService.updateUserConsents(context, updateConsentRequest);
            Objects.requireNonNull(updateConsent, "next is null");
            // New consents are added first, then the existing ones are updated
            return RxJavaPlugins.onAssembly(new CompletableAndThenCompletable(addConsent, updateConsent));
        } else if (updateConsentRequest.getConsentRequestData() == null || updateConsentRequest.getConsentRequestData().isEmpty()) {
            return Completable.complete();
        } else {
            if (ConsentRepositoryHolder.instance == null) {
                ConsentRepositoryHolder.instance = new ConsentRepositoryHolder();
            }
            return ConsentRepositoryHolder.instance.consentService.updateUserConsents(context, updateConsentRequest);
        }
    }

    public final void updateConsent(String consentType, boolean granted,
                                    String version, List<String> channels, BPmeUserConsents existingConsents) {
        // Existing consents are matched by exact, case-sensitive type, and the loop has no break,
        // so the last matching entry's id is the one used.
        BPmeUserConsent matchingConsent = null;

        if (existingConsents != null && existingConsents.getUserConsentsList() != null) {
            for (BPmeUserConsent consent : existingConsents.getUserConsentsList()) {
                if (consent.getConsentType().equals(consentType)) {
                    matchingConsent = consent;
                }
            }
        }

        if (matchingConsent != null) {
            String consentId = matchingConsent.getConsentId();
            if (updates == null) {
                updates = new ArrayList<>();
            }

            // Queued updates are matched case-insensitively, so "general marketing" replaces a
            // queued "General Marketing"; the break ends iteration right after the removal.
            Iterator<RequestDataUpdate> it = updates.iterator();
            while (it.hasNext()) {
                RequestDataUpdate updateData = it.next();
                if (updateData.getConsentType().equalsIgnoreCase(consentType)) {
                    updates.remove(updateData);
                    break;
                }
            }

            if (consentType.equalsIgnoreCase("General Marketing")) {
                if (channels == null) {
                    channels = new ArrayList<>();
                }
                new MarketingConsentHook();
            }

           // The update carries the consent id of the matched record, which the addConsentRequest
           // path does not set.
           final RequestDataUpdate dataUpdate = new RequestDataUpdate(consentId, consentType, granted, version, channels);

            updates.add(dataUpdate);
        } else {
            // A type not on record, or a null existingConsents, queues a new consent instead of an
            // update.
            addConsentRequest(consentType, granted, version, channels);
        }
    }

    /**
     * Scans for an accepted entry of the type. For General Marketing, the first such entry must
     * also have a non-null channel string. An accepted marketing consent with null channels
     * therefore returns false without looking further.
     */
    public static boolean isConsentGranted(String consentType, BPmeUserConsents consents) {
        if (consents != null && consents.getUserConsentsList() != null) {
            for (BPmeUserConsent consent : consents.getUserConsentsList()) {
                if (consent.getConsentType().equals(consentType) && consent.isConsentAccepted()) {
                    if (consentType.equals("General Marketing")) {
                        return consent.getConsentChannels() != null;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only consentChannels is lowercased, so channel must already be lowercase to match; the test
     * is a substring check, e.g. "email" in "SMS, Email" is true.
     */
    public static boolean containsChannel(String channel, String consentChannels) {
        if (consentChannels == null) {
            return false;
        }
        return consentChannels.toLowerCase().contains(channel);
    }

    /**
     * Returns the lowercased channel string of the first accepted General Marketing entry that has
     * one; declined entries and entries with null channels are skipped, and null means none
     * qualified.
     */
    public static String getMarketingChannels(BPmeUserConsents consents) {
        if (consents != null && consents.getUserConsentsList() != null) {
            for (BPmeUserConsent consent : consents.getUserConsentsList()) {
                if (consent.getConsentType().equals("General Marketing") && consent.isConsentAccepted() && consent.getConsentChannels() != null) {
                    return consent.getConsentChannels().toLowerCase();
                }
            }
        }
        return null;
    }

    /** The channels of the user's accepted marketing consent (the communication screen's name for getMarketingChannels). */
    public static String userIdOf(BPmeUserConsents consents) {
        return getMarketingChannels(consents);
    }

    /**
     * Unlike getMarketingChannels, this ignores whether the consent is accepted, and
     * Objects.equals lets an entry with a null type be skipped instead of throwing.
     */
    public static String findMarketingChannels(BPmeUserConsents consents) {
        if (consents != null && consents.getUserConsentsList() != null) {
            for (BPmeUserConsent consent : consents.getUserConsentsList()) {
                if (Objects.equals(consent.getConsentType(), "General Marketing") && consent.getConsentChannels() != null) {
                    return consent.getConsentChannels().toLowerCase();
                }
            }
        }
        return null;
    }

    /**
     * The LinkedHashSet keeps insertion order and drops duplicates. consentType always comes
     * first, followed by each CHANNELS keyword found in the accepted marketing string, in CHANNELS
     * order rather than stored order. With no accepted marketing channels, the result is just
     * [consentType].
     */
    public static List<String> getChannelsForConsent(String consentType, BPmeUserConsents existingConsents) {
        String marketingChannels = getMarketingChannels(existingConsents);
        AbstractCollection<String> channels = new LinkedHashSet<>();
        channels.add(consentType);

        String[] channelNames = CHANNELS;
        for (String channel : channelNames) {
            // The marketing string is already lowercase, so a keyword containing capitals can
            // never match here.
            if (marketingChannels == null ? false : marketingChannels.toLowerCase().contains(channel)) {
                channels.add(channel);
            }
        }

        return new ArrayList<>(channels);
    }

    /**
     * True as soon as any entry has the type, accepted or not; compare isConsentAccepted.
     */
    public static boolean hasConsent(String consentType, BPmeUserConsents consents) {
        if (consents != null && consents.getUserConsentsList() != null) {
            for (BPmeUserConsent consent : consents.getUserConsentsList()) {
                if (consent.getConsentType().equals(consentType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the cached consents response rather than a passed-in one; the first Track and Target
     * entry decides, and a missing cache or entry gives false.
     */
    public static boolean isTrackAndTargetAccepted() {
        BPmeUserConsents consents = UserConsentsCache.getInstance().getResponseGetUserConsents();
        if (consents != null && consents.getUserConsentsList() != null) {
            for (BPmeUserConsent consent : consents.getUserConsentsList()) {
                if (consent.getConsentType().equals("Track and Target")) {
                    return consent.isConsentAccepted();
                }
            }
        }
        return false;
    }

    /**
     * Returns the first entry with exactly this type, or null.
     */
    public static BPmeUserConsent findConsent(String consentType, BPmeUserConsents consents) {
        if (consents != null && consents.getUserConsentsList() != null) {
            for (BPmeUserConsent consent : consents.getUserConsentsList()) {
                if (consent.getConsentType().equals(consentType)) {
                    return consent;
                }
            }
        }
        return null;
    }

    /**
     * Unlike isConsentGranted, General Marketing needs no channel string here: any accepted entry
     * of the type is enough.
     */
    public static boolean isConsentAccepted(String consentType, BPmeUserConsents consents) {
        if (consents != null && consents.getUserConsentsList() != null) {
            for (BPmeUserConsent consent : consents.getUserConsentsList()) {
                if (consent.getConsentType().equals(consentType) && consent.isConsentAccepted()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Queues a consent: an update of the user's existing record of that type, else a new one (see updateConsent). */
    public final void addConsent(String consentType, boolean granted, String version, List<String> channels, BPmeUserConsents existingConsents) {
        updateConsent(consentType, granted, version, channels, existingConsents);
    }

    /** A consent queued, as the join rewards presenter (o/RulesEngine.java) names {@link #addConsent}. */
    public final void configure(String consentType, boolean granted, String version, List<String> channels, BPmeUserConsents existingConsents) {
        addConsent(consentType, granted, version, channels, existingConsents);
    }

    /** The queued consents sent, as the join rewards presenter names {@link #sendConsents}. */
    public final Completable sync(Context context) {
        return sendConsents(context);
    }

    /** The consent step's name for {@link #sendConsents}. */
    public final Completable submitConsents(Context context) {
        // Delegates just as sync does; both return the Completable from sendConsents unchanged.
        return sendConsents(context);
    }
}
