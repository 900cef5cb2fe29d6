/*
 * Describes a synthetic function class whose name comes from its kind and arity, with one type
 * parameter per argument plus a trailing result parameter R. The constructor builds everything up
 * front: the parameter list, a FunctionClassScope and a setCode$BraintreeCore_release, all sharing
 * the same cacheFactory. Most overrides return fixed answers such as the interface kind, abstract
 * modality, false flags, nulls or shared constants. FunctionClassScope reads the outer state
 * through the static accessors and derives the supertypes. It looks up one or two built-in classes
 * in the module reached through cancellation, then gives each one as many of this class's trailing
 * parameters as that class declares.
 */
package o;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.NoWhenBranchMatchedException;

public final class FunctionClassDescriptor extends getAssetsUrl {
    /**
     * Id of the class named Function in errorFor.IconCompatParcelizer; it is the only supertype
     * for the Function and SuspendFunction kinds.
     */
    private static final PreferredPaymentMethodsClient FUNCTION_TYPE = new PreferredPaymentMethodsClient(errorFor.IconCompatParcelizer, new PaymentMethodItem("Function", false));
    /**
     * Id of the class named KFunction in errorFor.RatingCompat; it is the first of the two
     * supertypes for the KFunction and KSuspendFunction kinds.
     */
    private static final PreferredPaymentMethodsClient K_FUNCTION_TYPE = new PreferredPaymentMethodsClient(errorFor.RatingCompat, new PaymentMethodItem("KFunction", false));
    private final CacheFactory cacheFactory;
    private final getShouldNotifyCancellation cancellation;
    /**
     * Package-visible, like arity, so FunctionClassScope can read both directly when it chooses
     * and names the supertypes.
     */
    final setFieldErrors$BraintreeCore_release kind;
    final int arity;
    private final FunctionClassDescriptor.FunctionClassScope scope;
    private final setCode$BraintreeCore_release typeParameters;
    /**
     * Filled once in the constructor with the input parameters in order, then R; each element's
     * position argument equals its index here.
     */
    final List<CardClientExtended> parameters;

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    /**
     * Static accessor through which FunctionClassScope reaches the outer parameter list.
     */
    public static final List getParameters(FunctionClassDescriptor functionClassDescriptor) {
        return functionClassDescriptor.parameters;
    }

    /**
     * Returns the FunctionClassScope created in the constructor, cast to setEncoding.
     */
    @Override
    public final setEncoding RatingCompat() {
        return (setEncoding) this.scope;
    }

    @Override
    public final createSharedPreferencesInstance MediaBrowserCompat$ItemReceiver() {
        // Fixed answers: INTERFACE here, ABSTRACT modality below, and false for each boolean query
        // that follows.
        createSharedPreferencesInstance classKind = createSharedPreferencesInstance.INTERFACE;
        return classKind;
    }

    @Override
    public final url MediaDescriptionCompat() {
        url modality = url.ABSTRACT;
        return modality;
    }

    @Override
    public final boolean MediaSessionCompat$QueueItem$1() {
        return false;
    }

    @Override
    public final boolean MediaSessionCompat$ResultReceiverWrapper$1() {
        return false;
    }

    @Override
    public final boolean MediaSessionCompat$Token$1() {
        return false;
    }

    /**
     * Returns null unconditionally, as MediaDescriptionCompat$1 and RatingCompat$1 also do, so
     * callers must accept null from all three.
     */
    @Override
    public final putBoolean RemoteActionCompatParcelizer() {
        return null;
    }

    @Override
    public final CardConfiguration<getBestStackTraceElement> MediaDescriptionCompat$1() {
        return null;
    }

    @Override
    public final boolean MediaSessionCompat$QueueItem() {
        return false;
    }

    @Override
    public final boolean MediaSessionCompat$ResultReceiverWrapper() {
        return false;
    }

    @Override
    public final boolean MediaSessionCompat$Token() {
        return false;
    }

    @Override
    public final boolean PlaybackStateCompat() {
        return false;
    }

    /**
     * Always the shared constant deliverResultFromCache.RatingCompat$1, with no per-instance
     * state.
     */
    @Override
    public final BrowserSwitchException MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() {
        BrowserSwitchException result = deliverResultFromCache.RatingCompat$1;
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(result, "");
        return result;
    }

    @Override
    public final setOnSystemUiVisibilityChangeListener MediaMetadataCompat$1() {
        return (setOnSystemUiVisibilityChangeListener) setOnSystemUiVisibilityChangeListener.write.read;
    }

    @Override
    public final SourceElementProvider MediaMetadataCompat() {
        SourceElementProvider source = SourceElementProvider.RemoteActionCompatParcelizer;
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(source, "");
        return source;
    }

    /**
     * Returns the stored list itself, the same object FunctionClassScope reads through
     * getParameters.
     */
    @Override
    public final List<CardClientExtended> MediaBrowserCompat$MediaItem$1() {
        return this.parameters;
    }

    /**
     * This getter and IconCompatParcelizer below both return the shared
     * getDacCoffeeRedemption.RemoteActionCompatParcelizer constant, which also serves as the
     * zero-count argument list in FunctionClassScope.
     */
    @Override
    public final Collection MediaBrowserCompat$MediaItem() {
        return (Collection) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
    }

    @Override
    public final Collection IconCompatParcelizer() {
        return (Collection) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
    }

    @Override
    public final BraintreeRequestCodes RatingCompat$1() {
        return null;
    }

    /**
     * Returns the cancellation passed to the constructor, cast to BrowserSwitchClient.
     */
    @Override
    public final BrowserSwitchClient MediaBrowserCompat$SearchResultReceiver() {
        return (BrowserSwitchClient) this.cancellation;
    }

    /**
     * Annotations come from the getBinData companion, the same source addParameter uses for each
     * parameter.
     */
    @Override
    public final getBinData write() {
        getBinData.write companion = getBinData.read_3;
        return getBinData.write.RemoteActionCompatParcelizer();
    }

    @Override
    public final boolean ParcelableVolumeInfo() {
        return false;
    }

    @Override
    public final boolean ParcelableVolumeInfo$1() {
        return false;
    }

    @Override
    public final String toString() {
        // Builds the text from N_().read; FunctionClassScope.toString delegates here.
        String name = N_().read;
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(name, "");
        return name;
    }

    /**
     * settings is only passed to AnalyticsDatabase_Impl.write; the result is the
     * setCode$BraintreeCore_release instance built in the constructor, cast.
     */
    @Override
    public final setOnSystemUiVisibilityChangeListener RemoteActionCompatParcelizer(setTransactionShipping settings) {
        AnalyticsDatabase_Impl.write(settings, "");
        setOnSystemUiVisibilityChangeListener memberScope = (setOnSystemUiVisibilityChangeListener) this.typeParameters;
        return memberScope;
    }

    /**
     * kind.IconCompatParcelizer(arity) gives the class name passed to super; the KFunction
     * supertype is named with the same method on the Function kind.
     */
    public FunctionClassDescriptor(CacheFactory cacheFactory, getShouldNotifyCancellation cancellation, setFieldErrors$BraintreeCore_release kind, int arity) {
        super(cacheFactory, kind.IconCompatParcelizer(arity));
        AnalyticsDatabase_Impl.write(cacheFactory, "");
        AnalyticsDatabase_Impl.write(cancellation, "");
        AnalyticsDatabase_Impl.write(kind, "");
        this.cacheFactory = cacheFactory;
        this.cancellation = cancellation;
        this.kind = kind;
        this.arity = arity;
        // Created only after cacheFactory is assigned, because the FunctionClassScope constructor
        // reads it back through getCacheFactory.
        this.scope = new FunctionClassScope();
        this.typeParameters = new setCode$BraintreeCore_release(this.cacheFactory, this);
        ArrayList<CardClientExtended> parameterList = new ArrayList<CardClientExtended>();
        // One "P<n>" parameter per argument, followed by the "R" result parameter.
        Iterator iterator = ((Iterable) new getApiPath(1, this.arity)).iterator();
        while(iterator.hasNext()) {
            // The iterator is cast to setDacCoffeeRedemption so that each index is read as a plain
            // int.
            int index = ((setDacCoffeeRedemption)iterator).read();
            // Input parameters get IN_VARIANCE and are named P plus the index, so if the range
            // yields 1 and 2 they become P1 and P2.
            FunctionClassDescriptor.addParameter(parameterList, this, setCheckoutOptions.IN_VARIANCE, "P" + index);
        }

        // The result parameter is added after the loop with OUT_VARIANCE, so it always takes the
        // last position; if the loop added two parameters, R gets position 2.
        FunctionClassDescriptor.addParameter(parameterList, this, setCheckoutOptions.OUT_VARIANCE, "R");
        // The field holds the list that Rewards.MediaBrowserCompat$ItemReceiver builds from
        // parameterList, not the local ArrayList itself.
        this.parameters = Rewards.MediaBrowserCompat$ItemReceiver(((Iterable)parameterList));
    }

    /**
     * Appends one parameter owned by the given descriptor, with fresh annotations, the given
     * variance and name, and the descriptor's cacheFactory passed to
     * isGooglePayEnabled.RemoteActionCompatParcelizer.
     */
    private static final void addParameter(ArrayList<CardClientExtended> arrayList, FunctionClassDescriptor functionClassDescriptor, setCheckoutOptions variance, String name) {
        BrowserSwitchClient owner = (BrowserSwitchClient)functionClassDescriptor;
        getBinData.write companion = getBinData.read_3;
        getBinData annotations = getBinData.write.RemoteActionCompatParcelizer();
        if(name == null) {
            PaymentMethodItem.write(5);
        }

        PaymentMethodItem parameterName = new PaymentMethodItem(name, false);
        // The position is the list size before adding, so positions run 0, 1, 2 in insertion order
        // and match the list indices.
        int position = arrayList.size();
        arrayList.add(isGooglePayEnabled.RemoteActionCompatParcelizer(owner, annotations, variance, parameterName, position, functionClassDescriptor.cacheFactory));
    }

    public static final PreferredPaymentMethodsClient getFunctionType() {
        return FunctionClassDescriptor.FUNCTION_TYPE;
    }

    /**
     * Static accessors such as this one and getCacheFactory let FunctionClassScope read the outer
     * cancellation and cacheFactory.
     */
    public static final getShouldNotifyCancellation getCancellation(FunctionClassDescriptor functionClassDescriptor) {
        return functionClassDescriptor.cancellation;
    }

    public static final PreferredPaymentMethodsClient getKFunctionType() {
        return FunctionClassDescriptor.K_FUNCTION_TYPE;
    }

    public static final CacheFactory getCacheFactory(FunctionClassDescriptor functionClassDescriptor) {
        return functionClassDescriptor.cacheFactory;
    }

    static {
        new ConstructorMarker(((byte)0));
    }

    /**
     * Scope bound to one outer descriptor; it answers with the outer's parameters and computes
     * supertypes from the outer's kind and arity.
     */
    final class FunctionClassScope extends setCampaignParamsFromUrl {
        /**
         * Set to the enclosing instance in the constructor; every method here reads through it.
         */
        private FunctionClassDescriptor outer;

        /**
         * This method and RemoteActionCompatParcelizer below both return the outer descriptor,
         * each cast to the type its caller expects.
         */
        @Override
        public final BraintreeSharedPreferences IconCompatParcelizer() {
            return (BraintreeSharedPreferences) this.outer;
        }

        @Override
        public final String toString() {
            return this.outer.toString();
        }

        @Override
        public final putBoolean RemoteActionCompatParcelizer() {
            return (putBoolean) this.outer;
        }

        /**
         * Unlike the outer descriptor's boolean queries, this one answers true.
         */
        @Override
        public final boolean MediaBrowserCompat$MediaItem$1() {
            return true;
        }

        @Override
        public final List<CardClientExtended> read() {
            return FunctionClassDescriptor.getParameters(this.outer);
        }

        /**
         * Works in two steps: it picks supertype ids from the outer kind, then resolves each id
         * and parameterizes it with the outer's trailing parameters. A new collection is built on
         * every call.
         */
        @Override
        public final Collection<setAffiliation> MediaBrowserCompat$CustomActionResultReceiver() {
            setFieldErrors$BraintreeCore_release functionKind = this.outer.kind;
            List supertypeIds;
            // Function and SuspendFunction get only Function. KFunction adds the Function-kind
            // class of the same arity from errorFor.IconCompatParcelizer, and KSuspendFunction
            // adds the SuspendFunction-kind class from
            // errorFor.MediaBrowserCompat$SearchResultReceiver. Any other kind throws
            // NoWhenBranchMatchedException.
            switch (functionKind) {
                case Function:
                    supertypeIds = Collections.singletonList(FunctionClassDescriptor.getFunctionType());
                    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(supertypeIds, "");
                    break;
                case KFunction: {
                    PreferredPaymentMethodsClient[] ids = new PreferredPaymentMethodsClient[2];
                    ids[0] = FunctionClassDescriptor.getKFunctionType();
                    access$getBraintreeClient$p packageName = errorFor.IconCompatParcelizer;
                    PaymentMethodItem className = setFieldErrors$BraintreeCore_release.Function.IconCompatParcelizer(this.outer.arity);
                    ids[1] = new PreferredPaymentMethodsClient(packageName, className);
                    supertypeIds = Rewards.MediaBrowserCompat$CustomActionResultReceiver(ids);
                    break;
                }
                case SuspendFunction:
                    supertypeIds = Collections.singletonList(FunctionClassDescriptor.getFunctionType());
                    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(supertypeIds, "");
                    break;
                case KSuspendFunction: {
                    PreferredPaymentMethodsClient[] ids = new PreferredPaymentMethodsClient[2];
                    ids[0] = FunctionClassDescriptor.getKFunctionType();
                    access$getBraintreeClient$p packageName = errorFor.MediaBrowserCompat$SearchResultReceiver;
                    PaymentMethodItem className = setFieldErrors$BraintreeCore_release.SuspendFunction.IconCompatParcelizer(this.outer.arity);
                    ids[1] = new PreferredPaymentMethodsClient(packageName, className);
                    supertypeIds = Rewards.MediaBrowserCompat$CustomActionResultReceiver(ids);
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Every id is looked up in the module obtained from the outer cancellation's
            // RemoteActionCompatParcelizer().
            getActiveResult module = FunctionClassDescriptor.getCancellation(this.outer).RemoteActionCompatParcelizer();
            Iterable idIterable = (Iterable) supertypeIds;
            AnalyticsDatabase_Impl.write(idIterable, "");
            // Presizes the list to the id count when the ids form a Collection, otherwise to a
            // default of 10.
            int capacity = idIterable instanceof Collection ? ((Collection) idIterable).size() : 10;
            Collection supertypes = (Collection) new ArrayList<>(capacity);
            for (PreferredPaymentMethodsClient id : (Iterable<PreferredPaymentMethodsClient>) idIterable) {
                // A built-in class that cannot be resolved is fatal, and the IllegalStateException
                // names the id.
                putBoolean descriptor = getRequestCode.RemoteActionCompatParcelizer(module, id);
                if (descriptor == null) {
                    throw new IllegalStateException("Built-in class " + id + " not found");
                }
                List parameterList = FunctionClassDescriptor.getParameters(this.outer);
                // count is how many type parameters the resolved supertype declares; that many
                // parameters are taken from the end of this class's list.
                int count = descriptor.RatingCompat().read().size();
                AnalyticsDatabase_Impl.write(parameterList, "");
                if (count < 0) {
                    throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
                }
                // The supertype takes the trailing parameters of this class as its type arguments.
                List trailing;
                if (count == 0) {
                    trailing = (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
                } else {
                    int size = parameterList.size();
                    // A supertype that declares as many parameters as this class, or more,
                    // receives all of them in order.
                    if (count >= size) {
                        trailing = Rewards.MediaBrowserCompat$ItemReceiver((Iterable) parameterList);
                    } else if (count == 1) {
                        trailing = Collections.singletonList(Rewards.MediaBrowserCompat$ItemReceiver(parameterList));
                        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(trailing, "");
                    } else {
                        // Example: with parameters P1, P2, R and count 2, size is 3, copying
                        // starts at index 1, and the tail is P2, R.
                        AbstractCollection tail = new ArrayList<>(count);
                        // RandomAccess lists are read by index; other lists are read through a
                        // listIterator started at size - count, which avoids repeated linear get
                        // calls.
                        if (parameterList instanceof RandomAccess) {
                            for (int i = size - count; i < size; i++) {
                                tail.add(parameterList.get(i));
                            }
                        } else {
                            Iterator iterator = (Iterator) parameterList.listIterator(size - count);
                            while (iterator.hasNext()) {
                                tail.add(iterator.next());
                            }
                        }
                        trailing = (List) tail;
                    }
                }
                Iterable trailingIterable = (Iterable) trailing;
                AnalyticsDatabase_Impl.write(trailingIterable, "");
                int argumentCapacity = trailingIterable instanceof Collection ? ((Collection) trailingIterable).size() : 10;
                Collection arguments = (Collection) new ArrayList<>(argumentCapacity);
                // Each trailing parameter's M_() result becomes one setSessionTimeout argument,
                // and the order is kept.
                for (CardClientExtended parameter : (Iterable<CardClientExtended>) trailingIterable) {
                    setAffiliation type = (setAffiliation) parameter.M_();
                    arguments.add(new setSessionTimeout(type));
                }
                List argumentList = (List) arguments;
                setPage.CustomActionResultReceiver companion = setPage.MediaBrowserCompat$CustomActionResultReceiver;
                // The supertype pairs the resolved descriptor with those arguments and with the
                // value from setPage.MediaBrowserCompat$CustomActionResultReceiver().
                supertypes.add(setTarget.read(setPage.MediaBrowserCompat$CustomActionResultReceiver(), descriptor, argumentList));
            }
            // Returns a list built from supertypes by Rewards.MediaBrowserCompat$ItemReceiver, in
            // the same order as the ids.
            return (Collection) Rewards.MediaBrowserCompat$ItemReceiver((Iterable) (List) supertypes);
        }

        @Override
        public final handleTokenizeResponse write() {
            return (handleTokenizeResponse)handleTokenizeResponse.RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver;
        }

        /**
         * Must be created as an inner instance, because it takes cacheFactory from the enclosing
         * descriptor before recording that descriptor as outer.
         */
        public FunctionClassScope() {
            super(FunctionClassDescriptor.getCacheFactory(FunctionClassDescriptor.this));
            this.outer = FunctionClassDescriptor.this;
        }
    }

}
