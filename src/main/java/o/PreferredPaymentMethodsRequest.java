/*
 * Supplies name sets and resolved entries for a PayPalCheckoutRequest scope that is tied to the
 * payerId descriptor. One name-set method merges names from IconCompatParcelizer_3,
 * MetadataBuilder's lines and read_3, plus two fixed errorFor names when the request flag is set.
 * The lookup methods turn one name into entries through HttpClient$2 or read_3 and add them to a
 * collection the caller supplies. Inherited entries come from collectFromSupertypes, which walks
 * supertypes through RequestBodyMapper and maps the nearest PayPalCheckoutRequest scope on each
 * path with CollectionSelector or ItemSelector. Both fields are set at construction and shared by
 * every method.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferredPaymentMethodsRequest extends PayPalCheckoutRequest {
    /**
     * Its MediaSessionCompat$ResultReceiverWrapper() flag gates both the two extra errorFor names
     * and the entries added for them.
     */
    private final sendCheckoutRequest request;
    /**
     * Cast to putBoolean, it is the root of every supertype walk and the key for every lookup;
     * MediaBrowserCompat$MediaItem returns it cast to BrowserSwitchClient.
     */
    private final getPayerId payerId;

    public PreferredPaymentMethodsRequest(setIntent context, sendCheckoutRequest request, getPayerId payerId) {
        super(context);
        this.request = request;
        this.payerId = payerId;
    }

    @Override
    public final BrowserSwitchClient MediaBrowserCompat$MediaItem() {
        return (BrowserSwitchClient) this.payerId;
    }

    @Override
    public final PayPalAccountNonce write() {
        // Pairs the request with the PayPalAccountSelector singleton as the function
        // setPaymentType receives.
        return (PayPalAccountNonce) new setPaymentType(this.request, (Function1) PayPalAccountSelector.INSTANCE);
    }

    @Override
    protected final Set<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1> MediaBrowserCompat$CustomActionResultReceiver(setOnFocusChangeListener options, Function1<? super PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1, Boolean> nameFilter) {
        // Starts from the names given by
        // IconCompatParcelizer_3.invoke().RemoteActionCompatParcelizer(); the later steps mutate
        // this same set and it is returned.
        Set<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1> set = Rewards.MediaMetadataCompat((Iterable) IconCompatParcelizer_3.invoke().RemoteActionCompatParcelizer());
        setLines lines = MetadataBuilder.write((putBoolean) this.payerId);
        // MetadataBuilder.write can yield null; in that case the getPt constant is merged in
        // instead of the lines' names.
        Set<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1> parentNames = lines != null ? lines.read() : null;
        if (parentNames == null) {
            parentNames = (Set) getPt.MediaBrowserCompat$CustomActionResultReceiver;
        }
        set.addAll((Collection) parentNames);
        // The two errorFor names are advertised only under this flag, which matches the flag-gated
        // CardClient entries added for those same names in the lookup below.
        if (this.request.MediaSessionCompat$ResultReceiverWrapper()) {
            set.addAll((Collection) Rewards.MediaBrowserCompat$CustomActionResultReceiver(new PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1[]{errorFor.MediaBrowserCompat$ItemReceiver, errorFor.MediaBrowserCompat$MediaItem$1}));
        }
        // read_3.read.PlaybackStateCompat contributes names for payerId; the write lookup asks
        // that same object for the entries.
        set.addAll((Collection) read_3.read.PlaybackStateCompat.MediaBrowserCompat$CustomActionResultReceiver((putBoolean) this.payerId));
        return set;
    }

    @Override
    protected final Set<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1> RemoteActionCompatParcelizer(setOnFocusChangeListener options) {
        // Seeds the set with the names from
        // IconCompatParcelizer_3.invoke().MediaBrowserCompat$CustomActionResultReceiver().
        // collectFromSupertypes then adds, in place, what CollectionSelector yields for each
        // nearest PayPalCheckoutRequest scope above payerId, and it returns this same set.
        Set<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1> names = Rewards.MediaMetadataCompat((Iterable) IconCompatParcelizer_3.invoke().MediaBrowserCompat$CustomActionResultReceiver());
        collectFromSupertypes((putBoolean) this.payerId, names, (Function1) CollectionSelector.INSTANCE);
        return names;
    }

    @Override
    public final BraintreeSharedPreferences RemoteActionCompatParcelizer(PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 name, ErrorWithResponse source) {
        // Returns null for every name and source.
        return null;
    }

    @Override
    protected final void RemoteActionCompatParcelizer(Collection<CardClient> collection, PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 name) {
        setLines lines = MetadataBuilder.write((putBoolean) this.payerId);
        // Candidates are lines.write(name, WHEN_GET_SUPER_MEMBERS), converted by
        // Rewards.RatingCompat$1, or the getPt value when MetadataBuilder.write returned null.
        // HttpClient$2 receives them together with the current collection and gives back the
        // entries that are appended.
        Collection resolved = HttpClient$2.RemoteActionCompatParcelizer(name,
                (Collection) (lines == null ? (Set) getPt.MediaBrowserCompat$CustomActionResultReceiver
                        : Rewards.RatingCompat$1((Iterable) lines.write(name, (ErrorWithResponse) setStatusCode$BraintreeCore_release.WHEN_GET_SUPER_MEMBERS))),
                collection, (putBoolean) this.payerId, read_3.read.IconCompatParcelizer_3, read_3.read.RatingCompat$1.MediaBrowserCompat$CustomActionResultReceiver());
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(resolved, "");
        collection.addAll(resolved);
        // Under the request flag, at most one extra entry follows the resolved ones. A name that
        // passes the check against errorFor.MediaBrowserCompat$ItemReceiver gets
        // TokenizationKey$Companion.write(payerId) and returns early, so the
        // MediaBrowserCompat$MediaItem$1 check runs only when the first check fails.
        if (this.request.MediaSessionCompat$ResultReceiverWrapper()) {
            if (AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(name, errorFor.MediaBrowserCompat$ItemReceiver)) {
                CardClient client = TokenizationKey$Companion.write((putBoolean) this.payerId);
                AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(client, "");
                collection.add(client);
                return;
            }
            if (AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(name, errorFor.MediaBrowserCompat$MediaItem$1)) {
                CardClient client = TokenizationKey$Companion.MediaBrowserCompat$CustomActionResultReceiver((putBoolean) this.payerId);
                AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(client, "");
                collection.add(client);
            }
        }
    }

    @Override
    protected final void write(Collection<CardClient> collection, PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 name) {
        // Entries for name come entirely from read_3.read.PlaybackStateCompat, the same object
        // that supplied names to the first name-set method.
        read_3.read.PlaybackStateCompat.RemoteActionCompatParcelizer((putBoolean) this.payerId, name, collection);
    }

    @Override
    protected final void RemoteActionCompatParcelizer(PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 name, Collection<setAuthenticationInsightRequested> collection) {
        // ItemSelector asks each nearest PayPalCheckoutRequest supertype scope for its entries
        // under name; the LinkedHashSet keeps first-found order and drops entries that are equal.
        Set fromSupertypes = collectFromSupertypes((putBoolean) this.payerId, (Set) new LinkedHashSet(), (Function1) new ItemSelector(name));
        // With an empty collection, the candidates are resolved as one group per original. For
        // example, if m1 and m2 are fake overrides whose chains end at o, and m3 is not a fake
        // override, the map becomes {o: [m1, m2], m3: [m3]} and HttpClient$2 runs twice.
        if (collection.isEmpty()) {
            // Group the inherited members by the declaration they originate from
            Map map = new LinkedHashMap();
            for (Object item : fromSupertypes) {
                setAuthenticationInsightRequested original = resolveOriginal((setAuthenticationInsightRequested) item);
                Object group = map.get(original);
                if (group == null) {
                    group = new ArrayList();
                    map.put(original, group);
                }
                ((List) group).add(item);
            }
            // Results gather in a separate list, so each group call sees the same still-empty
            // collection; adding to it directly would change the input of later groups.
            Collection resolved = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Collection fromGroup = HttpClient$2.RemoteActionCompatParcelizer(name, (Collection) entry.getValue(), collection, (putBoolean) this.payerId, read_3.read.IconCompatParcelizer_3, read_3.read.RatingCompat$1.MediaBrowserCompat$CustomActionResultReceiver());
                AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(fromGroup, "");
                Rewards.RemoteActionCompatParcelizer(resolved, (Iterable) fromGroup);
            }
            collection.addAll(resolved);
            return;
        }
        // With existing entries, all supertype candidates are resolved together in a single call
        // that also receives those entries.
        Collection resolved = HttpClient$2.RemoteActionCompatParcelizer(name, (Collection) fromSupertypes, collection, (putBoolean) this.payerId, read_3.read.IconCompatParcelizer_3, read_3.read.RatingCompat$1.MediaBrowserCompat$CustomActionResultReceiver());
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(resolved, "");
        collection.addAll(resolved);
    }

    // Walks the supertypes of root depth-first; from the first scope of this kind on each path
    // the mapped values are collected and that branch is not descended further.
    private static <R> Set<R> collectFromSupertypes(final putBoolean root, final Set<R> result, final Function1<? super setOnSystemUiVisibilityChangeListener, ? extends Collection<? extends R>> scopeMapper) {
        // The walk starts from payerId alone.
        List list = Collections.singletonList(root);
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(list, "");
        GoogleSignInOptionsExtensionParcelable.read handler = (GoogleSignInOptionsExtensionParcelable.read) new GoogleSignInOptionsExtensionParcelable.write() {
            @Override
            public final boolean RemoteActionCompatParcelizer(Object node) {
                putBoolean current = (putBoolean) node;
                // root itself is never mapped, so only the scopes of its supertypes are collected.
                // Returning false stops the descent below a matching scope, and returning true
                // keeps walking.
                if (current != root) {
                    setOnSystemUiVisibilityChangeListener scope = current.MediaMetadataCompat$1();
                    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(scope, "");
                    if (scope instanceof PayPalCheckoutRequest) {
                        result.addAll(scopeMapper.invoke(scope));
                        return false;
                    }
                }
                return true;
            }

            @Override
            public final Object write() {
                // The walk's own result is Unit; the collected values reach the caller only
                // through result.
                return Unit.INSTANCE;
            }
        };
        // RequestBodyMapper supplies each node's neighbours, and a new
        // GoogleSignInOptionsExtensionParcelable.IconCompatParcelizer is created for every walk.
        GoogleSignInOptionsExtensionParcelable.RemoteActionCompatParcelizer((Collection) list, (GoogleSignInOptionsExtensionParcelable.CustomActionResultReceiver) RequestBodyMapper.INSTANCE, new GoogleSignInOptionsExtensionParcelable.IconCompatParcelizer<>(), handler);
        // Returns the caller's own set, so a caller may pass a set that is already seeded and
        // ignore the return value.
        return result;
    }

    // Follows a fake override back through its overridden members to the single original.
    private final setAuthenticationInsightRequested resolveOriginal(setAuthenticationInsightRequested member) {
        // A member whose kind is not FAKE_OVERRIDE is its own original, which ends the recursion.
        if (member.MediaSessionCompat$QueueItem() != BraintreeOptions.IconCompatParcelizer.FAKE_OVERRIDE) {
            return member;
        }
        Collection overridden = member.MediaBrowserCompat$ItemReceiver();
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(overridden, "");
        Iterable iterable = overridden;
        AnalyticsDatabase_Impl.write(iterable, "");
        // overridden is declared a Collection, so the list is always presized to its size.
        int size = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
        ArrayList arrayList = new ArrayList(size);
        for (setAuthenticationInsightRequested item : (Iterable<setAuthenticationInsightRequested>) iterable) {
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(item, "");
            // Recursing lets a chain of fake overrides resolve through several levels.
            arrayList.add(resolveOriginal(item));
        }
        List list = (List) arrayList;
        AnalyticsDatabase_Impl.write(list, "");
        // Rewards.MediaMetadataCompat gathers the originals into a set, as in the name-set
        // methods, so an original reached along several paths counts once. For example, F
        // overriding fake overrides G and H that both lead to O gives [O, O], then {O}.
        return (setAuthenticationInsightRequested) Rewards.MediaDescriptionCompat(Rewards.MediaBrowserCompat$ItemReceiver((Iterable) Rewards.MediaMetadataCompat((Iterable) list)));
    }

    @Override
    protected final Set<PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1> write(setOnFocusChangeListener options, Function1<? super PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1, Boolean> nameFilter) {
        // Returns the same getPt value used when MetadataBuilder.write yields null, whatever the
        // options and nameFilter are.
        return (Set) getPt.MediaBrowserCompat$CustomActionResultReceiver;
    }
}
