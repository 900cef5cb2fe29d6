/*
 * Shows the user's favourite stations and, once the view exists, compares two stored values and
 * reports a mismatch. onCreateView reads each favourite id from preferences, parses its JSON into
 * a Station and hands the list to a StationAdapter in a RecyclerView; clicks and removals go to
 * the presenter. onViewCreated gets an Object[] either from static fields of a reflectively loaded
 * class, when a stored timestamp is set and recent, or from a reflective load call, whose result
 * and time it then writes back. If the first elements of its two int arrays differ, it builds an
 * IntegrityReport and passes it to two reflectively found methods. Class, field and method names
 * are produced at runtime by decryptString and three table decoders, and Method objects are kept
 * in ReflectionHelper.methodCache under fixed integer keys, so each lookup runs once per process.
 */
package app;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import o.IntegrityReport;
import o.IntegrityReporter;
import shared.ReflectionHelper;

/**
 * Lists the stations stored in preferences and runs the integrity check once the view is created.
 */
public class StationListFragment extends BaseFragment implements StationListView, StationClickListener {
    /**
     * Table read by decodeHelperName; each byte is added to the running character value.
     */
    public static final byte[] HELPER_NAME_DATA = {};
    public static final int HELPER_NAME_SEED;
    /**
     * Table read by decodeFieldName; single bytes of it also serve as seed, offset and length
     * arguments in onViewCreated.
     */
    public static final byte[] FIELD_NAME_DATA;
    public static final int FIELD_NAME_SEED;
    /**
     * Table read by decodeClassName; element 5 also supplies the seed and offsets for the
     * method-name decode.
     */
    private static byte[] classNameData;
    public static final int CLASS_NAME_SEED;
    /**
     * Key words for decryptString; each word is passed through a reflectively found helper method
     * before the rounds use it.
     */
    private static int[] cipherKey;
    /**
     * Kept so onRemoveStation can hand the presenter the same list the RecyclerView shows.
     */
    private StationAdapter adapter;

    static {
        HELPER_NAME_SEED = 90;
        FIELD_NAME_DATA = new byte[]{};
        FIELD_NAME_SEED = 177;
        classNameData = new byte[]{};
        CLASS_NAME_SEED = 11;
        cipherKey = new int[]{};
    }

    /**
     * An empty Bundle is attached so getArguments returns a Bundle rather than null.
     */
    public static StationListFragment newInstance() {
        Bundle args = new Bundle();
        StationListFragment fragment = new StationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is ignored; the layout inflated below is the one
        // this fragment returns.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_station_list_installation, container, false);
        // Copies the ids into a new set so the loop works on its own collection; favourites are
        // added in the HashSet's iteration order, not in any stored order.
        Set<String> favouriteStations = new HashSet<>(PreferenceUtils.getStringSet(getActivity(), PreferenceUtils.FAVOURITE_STATIONS_KEY));
        List<Station> favourites = new ArrayList<>();
        for (String stationId : favouriteStations) {
            Gson gson = new Gson();
            // Each id is also the preferences key under which that station's JSON is stored.
            String json = PreferenceUtils.getString(getActivity(), stationId);
            TypeToken typeToken = TypeToken.get(Station.class);
            // A missing JSON value gives null here, and the check below leaves that id out of the
            // list.
            Object parsed = json == null ? null : gson.fromJson(new StringReader(json), typeToken);
            Station fromJson = (Station) BoxedTypes.wrap(Station.class).cast(parsed);
            if (fromJson != null) {
                favourites.add(fromJson);
            }
        }
        StationAdapter stationAdapter = new StationAdapter(getActivity(), favourites, this);
        // Stored before being attached so later callbacks read the same adapter instance.
        this.adapter = stationAdapter;
        RecyclerView stationRecyclerView = (RecyclerView) view.findViewById(R.id.station_recycler_view);
        // LinearLayoutManager defaults to a vertical list.
        stationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stationRecyclerView.setAdapter(stationAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every throwable from the reflective calls is caught at the end and thrown again
        // unchecked through rethrow.
        try {
            Object[] integrityData;
            // Breaking out of reload runs the fresh load and store below; breaking out of loaded
            // skips them and goes straight to the comparison with the cached array.
            loaded: {
                reload: {
                    // The cached integrity data is reused unless it was never stored or has expired.
                    try {
                        // Resolves the class whose static fields hold the cached array and its
                        // timestamp.
                        Class cacheClass = (Class) ReflectionHelper.loadClass((android.os.Process.myPid() >> 22) + 3,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), Color.argb(0, 0, 0, 0) + 172);
                        // Seed and offset come from the same table byte; the same arguments are
                        // used when the timestamp is written, so both decode the same field name.
                        byte seed = (byte) FIELD_NAME_DATA[19];
                        byte offset = (byte) seed;
                        Object[] timestampFieldName = new Object[1];
                        decodeFieldName(seed, offset, (byte) (offset | 0x19), timestampFieldName);
                        // Read as a static long; the value -1 sends control to the fresh load.
                        long cachedAt = cacheClass.getField((String) timestampFieldName[0]).getLong(null);
                        if (cachedAt == -1L) {
                            break reload;
                        }
                        int clockClassLength = ExpandableListView.getPackedPositionType(0L) + 22;
                        int[] clockClassName = {};
                        Object[] decodedClockClass = new Object[1];
                        // Decrypts the name of a class whose static no-argument method returns the
                        // long clock value compared below.
                        decryptString(clockClassLength, clockClassName, decodedClockClass);
                        Class<?> clockClass = Class.forName((String) decodedClockClass[0]);
                        int clockMethodLength = 14 - TextUtils.indexOf("", '0');
                        int[] clockMethodName = {};
                        Object[] decodedClockMethod = new Object[1];
                        decryptString(clockMethodLength, clockMethodName, decodedClockMethod);
                        // The cache counts as stale when the stored time plus 1942 is less than
                        // the clock value: stored 10000 and clock 12000 give 11942 < 12000, so the
                        // data is reloaded; with clock 11942 the comparison fails and the cached
                        // array is used.
                        if (cachedAt + 1942L < ((Long) clockClass.getDeclaredMethod((String) decodedClockMethod[0]).invoke(null)).longValue()) {
                            break reload;
                        }
                    } catch (Exception e) {
                        // Any reflective failure while checking the cache becomes a
                        // RuntimeException with no cause, which the outer catch throws on.
                        throw new RuntimeException();
                    }
                    // Reached only when the timestamp is set and still fresh.
                    int classLength = TextUtils.getOffsetBefore("", 0) + 3;
                    char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class cacheClass = (Class) ReflectionHelper.loadClass(classLength, classKey,
                            173 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    byte[] fieldData = FIELD_NAME_DATA;
                    byte seed = (byte) -fieldData[31];
                    byte offset = (byte) fieldData[19];
                    Object[] dataFieldName = new Object[1];
                    // Same arguments as the store further down, so the read and the write use one
                    // field.
                    decodeFieldName(seed, (byte) (seed | 0x2b), offset, dataFieldName);
                    integrityData = (Object[]) cacheClass.getField((String) dataFieldName[0]).get(null);
                    // Skips the fresh load and the store, since the array came from the cache.
                    break loaded;
                }
                // Fresh path, step one: an int key is obtained by calling a static method with
                // this fragment as its only argument.
                int instanceKey;
                try {
                    Object[] keyArgs = {this};
                    // CLASS_NAME_SEED is 11, so the class-name decode starts from seed 14.
                    byte classSeed = (byte) (StationListFragment.CLASS_NAME_SEED + 3);
                    byte classLength = (byte) (classNameData[5] + 1);
                    Object[] decodedKeyClass = new Object[1];
                    decodeClassName(classSeed, classLength, (byte) classLength, decodedKeyClass);
                    Class<?> keyClass = Class.forName((String) decodedKeyClass[0]);
                    byte methodSeed = (byte) classNameData[5];
                    byte methodOffset = (byte) -classNameData[5];
                    Object[] decodedKeyMethod = new Object[1];
                    decodeClassName(methodSeed, (byte) (methodSeed + 1), methodOffset, decodedKeyMethod);
                    // The method must be public, static, take one Object and return an Integer,
                    // which is unboxed here.
                    instanceKey = (Integer) keyClass.getMethod((String) decodedKeyMethod[0], Object.class).invoke(null, keyArgs);
                } catch (Throwable e) {
                    // An InvocationTargetException carries the callee's exception as its cause, so
                    // that cause is thrown instead; a throwable without a cause is thrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // Argument order follows the (int, int) signature looked up below: the key
                    // first, then zero.
                    Object[] loadArgs = new Object[2];
                    loadArgs[1] = 0;
                    loadArgs[0] = instanceKey;
                    // Looked up under a fixed key so the class load and name decode run only on
                    // the first call in the process.
                    Object loadMethod = ReflectionHelper.methodCache.get(-359819679);
                    if (loadMethod == null) {
                        int classLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 3;
                        char classKey = (char) View.getDefaultSize(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loaderClass = (Class) ReflectionHelper.loadClass(classLength, classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 171);
                        byte seed = (byte) -FIELD_NAME_DATA[51];
                        byte offset = (byte) (FIELD_NAME_DATA[46] + 1);
                        byte lengthBase = (byte) -FIELD_NAME_DATA[51];
                        Object[] loadMethodName = new Object[1];
                        decodeFieldName(seed, offset, lengthBase, loadMethodName);
                        // Requires a public static method taking two ints.
                        loadMethod = loaderClass.getMethod((String) loadMethodName[0], int.class, int.class);
                        ReflectionHelper.methodCache.put(-359819679, loadMethod);
                    }
                    // Invoked with a null receiver, so the method is static; its result must be an
                    // Object[] laid out as read after the labelled blocks.
                    integrityData = (Object[]) ((Method) loadMethod).invoke(null, loadArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Store the fresh data and the time it was loaded.
                Class dataCacheClass = (Class) ReflectionHelper.loadClass(3 - Gravity.getAbsoluteGravity(0, 0),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 172);
                // Decoded with the same arguments as the cached read, so the fresh array replaces
                // the one a later call will read.
                byte[] fieldData = FIELD_NAME_DATA;
                byte dataSeed = (byte) -fieldData[31];
                byte dataOffset = (byte) fieldData[19];
                Object[] dataFieldName = new Object[1];
                decodeFieldName(dataSeed, (byte) (dataSeed | 0x2b), dataOffset, dataFieldName);
                dataCacheClass.getField((String) dataFieldName[0]).set(null, integrityData);
                long now;
                try {
                    // Same class and method lengths as the expiry check, so the time stored here
                    // and the time compared there come from one clock.
                    int clockClassLength = 22 - Color.alpha(0);
                    int[] clockClassName = {};
                    Object[] decodedClockClass = new Object[1];
                    decryptString(clockClassLength, clockClassName, decodedClockClass);
                    Class<?> clockClass = Class.forName((String) decodedClockClass[0]);
                    int clockMethodLength = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int[] clockMethodName = {};
                    Object[] decodedClockMethod = new Object[1];
                    decryptString(clockMethodLength, clockMethodName, decodedClockMethod);
                    now = ((Long) clockClass.getDeclaredMethod((String) decodedClockMethod[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed because Field.set takes an Object; the field is read back with getLong.
                Long loadedAt = now;
                Class timestampCacheClass = (Class) ReflectionHelper.loadClass(3 - Color.blue(0),
                        (char) View.getDefaultSize(0, 0), 172 - Drawable.resolveOpacity(0, 0));
                // Same decode arguments as the timestamp read, so the next call's expiry check
                // sees this value.
                byte timestampSeed = (byte) FIELD_NAME_DATA[19];
                byte timestampOffset = (byte) timestampSeed;
                Object[] timestampFieldName = new Object[1];
                decodeFieldName(timestampSeed, timestampOffset, (byte) (timestampOffset | 0x19), timestampFieldName);
                timestampCacheClass.getField((String) timestampFieldName[0]).set(null, loadedAt);
            }
            // Layout relied on below: index 0 and 1 hold int arrays whose first elements are
            // compared, and indices 2 to 8 hold seven strings.
            int[] storedValues = (int[]) integrityData[1];
            int ptvSizeInt = storedValues[0];
            int[] currentValues = (int[]) integrityData[0];
            int j = currentValues[0];
            // Equal values skip the report and go straight to the base class.
            if (j != ptvSizeInt) {
                List<String> arrayList = new ArrayList<>();
                arrayList.add((String) integrityData[2]);
                arrayList.add((String) integrityData[3]);
                arrayList.add((String) integrityData[4]);
                arrayList.add((String) integrityData[5]);
                arrayList.add((String) integrityData[6]);
                arrayList.add((String) integrityData[7]);
                arrayList.add((String) integrityData[8]);
                // The report gets the current value, the stored value, the constant 1 and the
                // seven strings in index order.
                IntegrityReport setX = new IntegrityReport(j, ptvSizeInt, 1, arrayList);
                IntegrityReporter.report(setX);
                // Moves the high 32 bits of the code into the low half and sets bit 32; a code of
                // 0x0000000500000000 gives 5 | 4294967296 = 4294967301.
                long value = ((setX.getCode() >> 32) & 4294967295L) | 4294967296L;
                Object reporter;
                try {
                    // Getter for the object on which the report method is invoked; it is static
                    // and takes no arguments, hence the null receiver and null arguments.
                    Object reporterGetter = ReflectionHelper.methodCache.get(132409889);
                    if (reporterGetter == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        reporterGetter = ((Class) ReflectionHelper.loadClass(18
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), KeyEvent.getDeadChar(0, 0) + 1239))
                                .getMethod("IconCompatParcelizer", null);
                        ReflectionHelper.methodCache.put(132409889, reporterGetter);
                    }
                    reporter = ((Method) reporterGetter).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The report's own values list is passed on, not the arrayList built above.
                List<String> setVarX = setX.values;
                try {
                    // Order matches the (int, long, List, String) signature: a constant, the
                    // derived value, the list and a null string.
                    Object[] objArr7 = new Object[4];
                    objArr7[0] = -735959606;
                    objArr7[1] = Long.valueOf(value);
                    objArr7[2] = setVarX;
                    objArr7[3] = null;
                    Object reportMethod = ReflectionHelper.methodCache.get(1767713083);
                    if (reportMethod == null) {
                        reportMethod = ((Class) ReflectionHelper.loadClass(14 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (TextUtils.lastIndexOf("", '0') + 1),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        ReflectionHelper.methodCache.put(1767713083, reportMethod);
                    }
                    ((Method) reportMethod).invoke(reporter, objArr7);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Runs only after the check finishes; any exception above propagates and the base
            // class's onViewCreated is never reached.
            super.onViewCreated(view, savedInstanceState);
        } catch (Throwable thrown) {
            // rethrow never returns, so the throw here is only there for the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResume() {
        // Stations are reloaded by the presenter on every resume, after the list built in
        // onCreateView is shown.
        super.onResume();
        ((StationListPresenter) this.basePresenter).loadStations();
    }

    @Override
    public final void setUpToolbar() {
        // The shared ComponentHolder is created on first use and reused afterwards.
        if (ComponentHolder.instance == null) {
            ComponentHolder.instance = new ComponentHolder();
        }
        // Sets title, back icon and background in one call on the provided toolbar.
        ComponentHolder.instance.toolbarProvider.get()
                .setToolbar(getString(R.string.app_main_station_nav_title), R.drawable.ic_back, R.drawable.gradient_background);
    }

    @Override
    public final void onStationClicked(Station station) {
        ((StationListPresenter) this.basePresenter).openStation(station);
    }

    @Override
    public final void onRemoveStation(Station station) {
        ((StationListPresenter) this.basePresenter).removeStation(station, this.adapter.stations);
    }

    @Override
    public final void navigateBack() {
        // This is the activity's fragment manager, so the pop acts on the activity's back stack.
        FragmentManager childFragmentManager = getActivity().getSupportFragmentManager();
        childFragmentManager.popBackStack();
    }

    @Override
    public BasePresenter getPresenter() {
        // A new presenter bound to this fragment as its view is created on each call.
        return new StationListPresenterImpl(this);
    }

    // Decrypts a string with a Feistel cipher whose key words are first passed through a helper method.
    private static void decryptString(int length, int[] encrypted, Object[] result) {
        // The ints are read as pairs of 32-bit halves, and 16 rounds plus a final swap and
        // whitening with roundKeys[16] and [17] turn each pair into four chars.
        try {
            // Holds the block index and the two halves; it is handed to the round and advance
            // helpers, which read and change it.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two chars per int, so each two-int block fills four slots.
            char[] chars = new char[encrypted.length * 2];
            int[] key = cipherKey;
            Integer keyMethodId = -1445281722;
            // Each key word is transformed separately by the helper method; a null cipherKey would
            // leave key null and fail at key.length.
            if (key != null) {
                int keyLength = key.length;
                int[] decodedKey = new int[keyLength];
                for (int k = 0; k < keyLength; k++) {
                    int word = key[k];
                    int decodedWord;
                    try {
                        Object[] args = {word};
                        Object keyMethod = ReflectionHelper.methodCache.get(keyMethodId);
                        if (keyMethod == null) {
                            Class helperClass = (Class) ReflectionHelper.loadClass(3 - TextUtils.indexOf("", "", 0),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    ImageFormat.getBitsPerPixel(0) + 1035);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] methodName = new Object[1];
                            decodeHelperName(zero, minusOne, (byte) (minusOne & 8), methodName);
                            keyMethod = helperClass.getMethod((String) methodName[0], int.class);
                            ReflectionHelper.methodCache.put(keyMethodId, keyMethod);
                        }
                        decodedWord = (Integer) ((Method) keyMethod).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKey[k] = decodedWord;
                }
                key = decodedKey;
            }
            // roundKeys is sized by the transformed key, and the rounds read up to index 17, so at
            // least 18 words are needed.
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            // cipherKey is transformed a second time into a separate array, which is then copied
            // into roundKeys.
            int[] keyCopy = cipherKey;
            if (keyCopy != null) {
                int copyLength = keyCopy.length;
                int[] decodedCopy = new int[copyLength];
                for (int k = 0; k < copyLength; k++) {
                    int word = keyCopy[k];
                    int decodedWord;
                    try {
                        Object[] args = {word};
                        Object keyMethod = ReflectionHelper.methodCache.get(keyMethodId);
                        if (keyMethod == null) {
                            Class helperClass = (Class) ReflectionHelper.loadClass(3 - TextUtils.getTrimmedLength(""),
                                    (char) (-1 - MotionEvent.axisFromString("")),
                                    1034 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] methodName = new Object[1];
                            decodeHelperName(zero, minusOne, (byte) (minusOne & 8), methodName);
                            keyMethod = helperClass.getMethod((String) methodName[0], int.class);
                            ReflectionHelper.methodCache.put(keyMethodId, keyMethod);
                        }
                        decodedWord = (Integer) ((Method) keyMethod).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedCopy[k] = decodedWord;
                }
                keyCopy = decodedCopy;
            }
            // keyCopy must hold at least keyLength words or the copy throws.
            System.arraycopy(keyCopy, 0, roundKeys, 0, keyLength);
            state.index = 0;
            // state.index is not changed in this method; the loop ends only because the advance
            // helper invoked at the end of each block moves it on. Each block reads index and
            // index + 1, so an odd encrypted length overruns.
            while (state.index < encrypted.length) {
                // Each int is split into its high and low chars and joined back into a half; for
                // example 0x00410042 gives 0x0041 and 0x0042.
                block[0] = (char) (encrypted[state.index] >> 16);
                block[1] = (char) encrypted[state.index];
                block[2] = (char) (encrypted[state.index + 1] >> 16);
                block[3] = (char) encrypted[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // mixKey is applied to the same roundKeys before and after each block.
                CipherState.mixKey(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round mixes the left half with its round key, feeds the result to
                    // feistel, and the round helper's result becomes the new right half while the
                    // old right half moves left.
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.feistel(state.left);
                    int roundResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object roundMethod = ReflectionHelper.methodCache.get(1780294274);
                        if (roundMethod == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class helperClass = (Class) ReflectionHelper.loadClass(3
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) (android.os.Process.myPid() >> 22),
                                    833 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] methodName = new Object[1];
                            decodeHelperName(zero, minusOne, (byte) (minusOne + 1), methodName);
                            roundMethod = helperClass.getMethod((String) methodName[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionHelper.methodCache.put(1780294274, roundMethod);
                        }
                        roundResult = (Integer) ((Method) roundMethod).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = roundResult;
                }
                // Undoes the swap of the last round before the whitening keys are applied.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int left = state.left;
                int right = state.right;
                // Unsigned shifts keep the high chars from carrying sign bits.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.mixKey(roundKeys);
                // Block n fills chars from index*2 onward, so the output keeps the input's order.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object advanceMethod = ReflectionHelper.methodCache.get(1054204881);
                    if (advanceMethod == null) {
                        Class helperClass = (Class) ReflectionHelper.loadClass(3
                                - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Color.blue(0) + 29102),
                                View.MeasureSpec.getSize(0) + 945);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] methodName = new Object[1];
                        decodeHelperName(zero, minusOne, (byte) -minusOne, methodName);
                        advanceMethod = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(1054204881, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Cut to length chars, dropping padding from the last block; length must not exceed
            // chars.length.
            result[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a name from FIELD_NAME_DATA by running differences.
    private static void decodeFieldName(int seed, short offset, short lengthBase, Object[] result) {
        // First char is seed + 73; each later char is the previous one minus the next table byte
        // minus 15, reading from index 51 - offset. For seed 10 and a delta of 2 the chars are 83
        // and then 66. The name has 45 - lengthBase chars.
        byte[] data = FIELD_NAME_DATA;
        int value = seed + 73;
        int length = 45 - lengthBase;
        int index = 51 - offset;
        byte[] out = new byte[length];
        int position;
        if (data == null) {
            value = index++ + -value - 15;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            if (next == length) {
                // This String constructor uses the unsigned value of each byte as a char, with a
                // high byte of 0.
                result[0] = new String(out, 0);
                return;
            }
            // Only length - 1 table bytes are read, since the first char comes from the seed.
            byte delta = data[index];
            index++;
            value = value + -delta - 15;
            position = next;
        }
    }

    // Builds a name from HELPER_NAME_DATA by running sums.
    private static void decodeHelperName(int lengthSeed, int offset, int valueSeed, Object[] result) {
        // Produces 1 - 2 * lengthSeed chars starting from 73 - valueSeed, adding the table byte
        // after each; lengthSeed -2, for example, gives 5 chars.
        byte[] data = HELPER_NAME_DATA;
        // index is raised before each read, so the first byte read is data[offset + 5].
        int index = offset + 4;
        int value = 73 - valueSeed;
        int length = 1 - lengthSeed * 2;
        byte[] out = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            value = last + value;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            // The check comes before any table read, so a length of 1 returns without touching the
            // table.
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            index++;
            value += data[index];
        }
    }

    // Builds a name from classNameData by running sums.
    private static void decodeClassName(short offset, short lengthSeed, short valueSeed, Object[] result) {
        // Length is lengthSeed * 3 + 16, so lengthSeed 1 gives 19 chars.
        int length = lengthSeed * 3 + 16;
        // First char is 106 - valueSeed; each later char adds the next table byte plus 2.
        int value = 106 - valueSeed;
        byte[] data = StationListFragment.classNameData;
        int index = offset + 4;
        byte[] out = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            value = index + value + 2;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            // Raised before the length check, so the first byte read is data[offset + 5].
            index++;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            value = value + data[index] + 2;
        }
    }

    // Throws any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so checked throwables pass through
        // without being declared; the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
