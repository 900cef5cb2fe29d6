/*
 * Backs an address-entry screen. When the view is created it binds four text fields, a consent
 * checkbox, a submit button and a privacy-policy text, fills the fields from the presenter's
 * address, and forwards each edit to the presenter together with that field's stored value.
 * Submitting runs an AddressSaveTask behind a connectivity check, and closeScreen pops the back
 * stack. On each resume a reflective check runs first: it reuses a cached pair of results or
 * recomputes and caches it with a clock value, and reports when the pair's two values differ. The
 * private decode helpers turn the static tables into the class, method and field names that check
 * looks up.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the button click listener, the save task's target and the listener for
 * all four field watchers, so every callback arrives here.
 */
public class UserProfileKeyConstants extends BaseFragment implements
        View.OnClickListener, AddressSaveTask.Target, FieldTextWatcher.Listener {
    public static final int maxKeyLength = 100;
    /**
     * Source bytes for decodeName1. Fixed positions such as 14, 31, 51 and 8 are read directly to
     * derive the start, length and seed values passed to it.
     */
    public static final byte[] decodeTable = {};
    /**
     * Source bytes for decodeName2, read from its computed offset upward.
     */
    public static final byte[] fallbackTable = {};
    /**
     * Start value for decodeName1 when building the timestamp field name, used identically in the
     * read and the write of that field.
     */
    public static final int keyOffsetSeed = 45;
    public static final int seedOffset = 192;
    /**
     * Source bytes for decodeName3. Entry 5 seeds both the class-name and the method-name decode
     * used to compute the fragment code.
     */
    private static byte[] mirrorTable = {};
    /**
     * Source chars for decodeStringB. Every entry is transformed before the requested segment is
     * cut out.
     */
    private static char[] charTable = {};
    /**
     * These views are assigned in onViewCreated and are null before the view exists.
     */
    TextInputEditText houseNumberField;
    TextInputEditText townField;
    TextInputEditText postcodeField;
    private Button submitButton;
    TextInputEditText address2Field;
    private TextView privacyPolicyView;
    CheckBox consentCheckBox;

    /**
     * Attaches an empty argument bundle, so getArguments() returns a bundle rather than null.
     */
    public static UserProfileKeyConstants newInstance() {
        UserProfileKeyConstants fragment = new UserProfileKeyConstants();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Sets the screen name as soon as the fragment is attached, before any view is created.
        setScreenName("rewards_address_screen");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.editable_profile_fields_with_dynamic_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AddressSaveTask.Configuration) basePresenter).loadAddress();
        houseNumberField = view.findViewById(R.id.house_number_edt);
        // Each watcher is given its own field, so onFieldTextChanged can tell the four fields
        // apart by view id.
        houseNumberField.addTextChangedListener(new FieldTextWatcher(houseNumberField, this));
        address2Field = view.findViewById(R.id.address_line2_edt);
        address2Field.addTextChangedListener(new FieldTextWatcher(address2Field, this));
        townField = view.findViewById(R.id.town_edt);
        townField.addTextChangedListener(new FieldTextWatcher(townField, this));
        postcodeField = view.findViewById(R.id.postcode_edt);
        postcodeField.addTextChangedListener(new FieldTextWatcher(postcodeField, this));
        submitButton = view.findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        consentCheckBox = view.findViewById(R.id.postal_consent_checkbox);
        privacyPolicyView = view.findViewById(R.id.privacy_policy);
        // With no address available, the fields keep the text the layout gives them.
        if (((AddressSaveTask.Configuration) basePresenter).getAddress() != null) {
            houseNumberField.setText(((AddressSaveTask.Configuration) basePresenter).getAddress().getStreetName());
            townField.setText(((AddressSaveTask.Configuration) basePresenter).getAddress().getCity());
            postcodeField.setText(((AddressSaveTask.Configuration) basePresenter).getAddress().getPostalCode());
            // The additional-details line is written as an empty string when the address has no
            // value for it.
            address2Field.setText(((AddressSaveTask.Configuration) basePresenter).getAddress().getAddressAdditionalDetails() == null ? "" : ((AddressSaveTask.Configuration) basePresenter).getAddress().getAddressAdditionalDetails());
        }
        // Each list holds one entry, pairing the consent phrase resource with the terms URL
        // resource. The helper receives both lists together with the postal_consent_fmt text it
        // applies to the privacy view.
        final List<Integer> clickableStringRes = new ArrayList<>();
        clickableStringRes.add(R.string.postal_item_consent);
        final List<Integer> clickableUrlRes = new ArrayList<>();
        clickableUrlRes.add(R.string.terms_conditions_url);
        ClickableTextHelper.setClickableText(requireContext(), privacyPolicyView,
                R.string.postal_consent_fmt, clickableStringRes,
                clickableUrlRes);
    }

    @Override
    public void onResume() {
        try {
            // Reflective integrity check: reuses the cached result while it is fresh, otherwise
            // recomputes and caches it, then reports when the two compared values differ.
            integrityCheck: {
                Object[] checkResults;
                // A break out of compareResults, with checkResults already set, jumps to the
                // comparison. A break out of recompute falls into the block that fetches fresh
                // results.
                compareResults: {
                    recompute: {
                        try {
                            // complexToFraction(0, 0, 0) yields 0, so the sign term is 0.
                            // lastIndexOf on an empty string yields -1. The resolver therefore
                            // receives 34, 10499 and 119.
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class timeClass = (Class) ClassResolver.resolve((fraction > 0.0F ? 1
                                    : fraction == 0.0F ? 0 : -1) + 34, (char) (10499 - Color.blue(0)),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 120);
                            byte timeStart = (byte) keyOffsetSeed;
                            byte timeLength = (byte) (decodeTable[14] - 1);
                            Object[] timeFieldName = new Object[1];
                            decodeName1(timeStart, timeLength, (byte) (timeLength | 0x2e), timeFieldName);
                            // A stored value of -1 is treated as never checked and forces a
                            // recompute.
                            long lastCheck = timeClass.getField((String) timeFieldName[0]).getLong(null);
                            if (lastCheck == -1L) {
                                break recompute;
                            }
                            int[] clockParams = {};
                            byte[] clockDiscriminator = {};
                            Object[] clockClassName = new Object[1];
                            decodeStringB(clockParams, clockDiscriminator, true, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int[] clockMethodParams = {};
                            byte[] clockMethodDiscriminator = {};
                            Object[] clockMethodName = new Object[1];
                            decodeStringB(clockMethodParams, clockMethodDiscriminator, false, clockMethodName);
                            // Cached results expire 2031 clock units after the stored value. For
                            // example, a stored 10000 against a clock of 12032 gives 12031 <
                            // 12032, so the check recomputes, while a clock of 12031 still reuses
                            // the cache.
                            if (lastCheck + 2031L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                                break recompute;
                            }
                        } catch (Exception e) {
                            // Any reflection failure while reading the stored value or the clock
                            // surfaces as a bare RuntimeException, and the cause is not kept.
                            throw new RuntimeException();
                        }
                        float friction = ViewConfiguration.getScrollFriction();
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        // getPackedPositionForChild sets the top bit, so the packed long is
                        // negative and the char becomes 10499. getPackedPositionChild(0L) returns
                        // -1 for a non-child position, so the last argument is 119.
                        Class cachedClass = (Class) ClassResolver.resolve((friction > 0.0F ? 1
                                : friction == 0.0F ? 0 : -1) + 33,
                                (char) (10498
                                - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)),
                                118 - ExpandableListView.getPackedPositionChild(0L));
                        byte[] cachedTable = decodeTable;
                        byte cachedStart = (byte) -cachedTable[14];
                        // The same decodeName1 inputs are used again when the fresh results are
                        // stored, so the fast path reads exactly the field the slow path writes.
                        byte cachedEnd = (byte) cachedTable[51];
                        Object[] cachedFieldName = new Object[1];
                        decodeName1(cachedStart, (byte) (cachedStart & 0x17), cachedEnd, cachedFieldName);
                        // checkResults is an Object[] whose slots 0 and 1 each hold an int[]. Only
                        // element 0 of each is compared below.
                        checkResults = (Object[]) cachedClass.getField((String) cachedFieldName[0]).get(null);
                        break compareResults;
                    }
                    int[] appParams = {};
                    byte[] appDiscriminator = {};
                    Object[] appClassName = new Object[1];
                    decodeStringB(appParams, appDiscriminator, true, appClassName);
                    Class<?> appClass = Class.forName((String) appClassName[0]);
                    int[] contextParams = {};
                    byte[] contextDiscriminator = {};
                    Object[] contextMethodName = new Object[1];
                    decodeStringB(contextParams, contextDiscriminator, false, contextMethodName);
                    // The located static method takes no arguments. Its result is narrowed to the
                    // application context when present.
                    Context context = (Context) appClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break integrityCheck;
                    }
                    int fragmentCode;
                    try {
                        // Computes an int code for this fragment through a reflectively located
                        // static method that takes one Object.
                        Object[] codeArgs = {this};
                        byte codeStart = (byte) -mirrorTable[5];
                        byte codeSeed = (byte) codeStart;
                        Object[] codeClassName = new Object[1];
                        decodeName3(codeStart, codeSeed, (byte) (codeSeed - 1), codeClassName);
                        Class<?> codeClass = Class.forName((String) codeClassName[0]);
                        byte methodStart = (byte) (mirrorTable[5] + 1);
                        byte methodSeed = (byte) methodStart;
                        Object[] codeMethodName = new Object[1];
                        decodeName3(methodStart, methodSeed, (byte) methodSeed, codeMethodName);
                        fragmentCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs);
                    } catch (Throwable e) {
                        // InvocationTargetException wraps the invoked method's own exception.
                        // Rethrowing the cause, here and in each similar catch, surfaces that
                        // exception instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = fragmentCode;
                        checkArgs[0] = context;
                        // The Method is cached under a fixed key, so the class lookup and name
                        // decoding run only on the first call.
                        Object checkMethod = ClassResolver.methodCache.get(1482699713);
                        if (checkMethod == null) {
                            // indexOf on an empty string yields -1 and getMinVolume yields 0, so
                            // the resolver receives 34, 10499 and 119.
                            int classIndex = TextUtils.indexOf("", '0', 0) + 35;
                            float minVolume = AudioTrack.getMinVolume();
                            Class checkClass = (Class) ClassResolver.resolve(classIndex,
                                    (char) (10499 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    Color.blue(0) + 119);
                            byte nameStart = (byte) -decodeTable[31];
                            byte nameLength = (byte) decodeTable[8];
                            byte nameSeed = (byte) (decodeTable[14] - 1);
                            Object[] checkMethodName = new Object[1];
                            decodeName1(nameStart, nameLength, nameSeed, checkMethodName);
                            // The method takes (Context, int), and its result is used as the
                            // Object[] result pair.
                            checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class, int.class);
                            ClassResolver.methodCache.put(1482699713, checkMethod);
                        }
                        checkResults = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class resultClass = (Class) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L)
                            + 34, (char) (10499 - Drawable.resolveOpacity(0, 0)), 119 - TextUtils.indexOf("", "", 0));
                    byte[] resultTable = decodeTable;
                    byte resultStart = (byte) -resultTable[14];
                    byte resultEnd = (byte) resultTable[51];
                    Object[] resultFieldName = new Object[1];
                    decodeName1(resultStart, (byte) (resultStart & 0x17), resultEnd, resultFieldName);
                    // Stores the fresh results in the field the fast path reads. The current clock
                    // value is recorded next, so a later resume within the expiry window reuses
                    // them.
                    resultClass.getField((String) resultFieldName[0]).set(null, checkResults);
                    long now;
                    try {
                        int[] clockParams = {};
                        byte[] clockDiscriminator = {};
                        Object[] clockClassName = new Object[1];
                        decodeStringB(clockParams, clockDiscriminator, true, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int[] clockMethodParams = {};
                        byte[] clockMethodDiscriminator = {};
                        Object[] clockMethodName = new Object[1];
                        decodeStringB(clockMethodParams, clockMethodDiscriminator, false, clockMethodName);
                        now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    int timeClassIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
                    float volume = AudioTrack.getMinVolume();
                    Class timeCacheClass = (Class) ClassResolver.resolve(timeClassIndex,
                            (char) (10499 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1)),
                            118 - (byte) KeyEvent.getModifierMetaStateMask());
                    byte timeStart = (byte) keyOffsetSeed;
                    byte timeLength = (byte) (decodeTable[14] - 1);
                    Object[] timeFieldName = new Object[1];
                    // Uses the same inputs as the earlier timestamp read, so this write updates
                    // the field that read consults.
                    decodeName1(timeStart, timeLength, (byte) (timeLength | 0x2e), timeFieldName);
                    timeCacheClass.getField((String) timeFieldName[0]).set(null, timestamp);
                }
                // Slot 1 supplies the value named expected and slot 0 the value named actual. When
                // they are equal, nothing is reported.
                int expected = ((int[]) checkResults[1])[0];
                int actual = ((int[]) checkResults[0])[0];
                if (actual != expected) {
                    MismatchReport report = new MismatchReport(actual, expected, 512);
                    MismatchReporter.prepare(report);
                    // Keeps the upper 32 bits of the report code and sets bits 32 to 34. For
                    // example, a code of 0x0000001200000000 becomes 0x12 | 0x700000000 =
                    // 0x700000012.
                    long code = report.getCode() >> 32 & 0xffffffffL | 0x700000000L;
                    Object reporter;
                    try {
                        Object instanceMethod = ClassResolver.methodCache.get(132409889);
                        if (instanceMethod == null) {
                            int classIndex = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            instanceMethod = ((Class) ClassResolver.resolve(classIndex, classKey,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1238))
                                    .getMethod("IconCompatParcelizer", null);
                            ClassResolver.methodCache.put(132409889, instanceMethod);
                        }
                        // Obtains the reporter from a no-argument static method, cached the same
                        // way as the other lookups.
                        reporter = ((Method) instanceMethod).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = report.details;
                    try {
                        // The arguments follow the looked-up signature (int, long, List, String),
                        // with the String slot left null and the mismatch details in the List
                        // slot.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = details;
                        reportArgs[1] = code;
                        reportArgs[0] = -1181398240;
                        Object reportMethod = ClassResolver.methodCache.get(1767713083);
                        if (reportMethod == null) {
                            reportMethod = ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration()
                                    >> 16) + 14, (char) (-16777216 - Color.rgb(0, 0, 0)),
                                    1225 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.methodCache.put(1767713083, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // This runs only after the check finishes or is skipped. Any throwable raised by the
            // check propagates, and this line is not reached.
            super.onResume();
            // The shared ToolbarController is created on first use and reused after that.
            if (ToolbarController.instance == null) {
                ToolbarController.instance = new ToolbarController();
            }
            ToolbarController.instance.toolbar.setup(getString(R.string.editable_profile_fields_with_dynamic_order_info_title), R.drawable.ic_close, R.drawable.gradient_background);
            ((AddressSaveTask.Configuration) basePresenter).onScreenResumed();
        } catch (Throwable throwable) {
            // rethrow lets the checked throwables raised by the reflective calls escape onResume
            // without a throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void onFieldTextChanged(View view, Editable editable) {
        // Dispatches on view id. Each branch passes the stored value for that field (an empty
        // string when no address is loaded), the new text and the matching AddressField. Ids not
        // listed here are ignored.
        if (view.getId() == R.id.house_number_edt) ((AddressSaveTask.Configuration) basePresenter).updateField(((AddressSaveTask.Configuration) basePresenter).getAddress() != null ? ((AddressSaveTask.Configuration) basePresenter).getAddress().getStreetName() : "", editable.toString(), AddressField.HOUSE_NUMBER);
        else if (view.getId() == R.id.town_edt) ((AddressSaveTask.Configuration) basePresenter).updateField(((AddressSaveTask.Configuration) basePresenter).getAddress() != null ? ((AddressSaveTask.Configuration) basePresenter).getAddress().getCity() : "", editable.toString(), AddressField.TOWN);
        else if (view.getId() == R.id.address_line2_edt) ((AddressSaveTask.Configuration) basePresenter).updateField(((AddressSaveTask.Configuration) basePresenter).getAddress() != null ? ((AddressSaveTask.Configuration) basePresenter).getAddress().getAddressAdditionalDetails() : "", editable.toString(), AddressField.ADDRESS_LINE);
        else if (view.getId() == R.id.postcode_edt)
            ((AddressSaveTask.Configuration) basePresenter).updateField(((AddressSaveTask.Configuration) basePresenter).getAddress() != null ? ((AddressSaveTask.Configuration) basePresenter).getAddress().getPostalCode() : "", editable.toString(), AddressField.POST_CODE);
    }

    @Override
    public final void closeScreen() {
        // Pops only while the fragment is added, resumed and not being removed, so a callback
        // arriving after the user has left does nothing. Being added also guarantees getActivity()
        // is non-null.
        if (isAdded() && this.isResumed() && !this.isRemoving()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // The save runs only through doIfHasInternetConnectivity, with this fragment as the
            // task's target.
            doIfHasInternetConnectivity(new AddressSaveTask(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard is hidden whenever the fragment stops, not only when the screen closes.
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any progress indicator still showing when the fragment is destroyed.
        hideProgress();
    }

    @Override
    public BasePresenter getPresenter() {
        // Builds a new presenter on each call. Elsewhere basePresenter is cast to
        // AddressSaveTask.Configuration, so the returned AudienceManager has to implement it.
        // requireContext throws if the fragment is not attached.
        return new AddressSaveTask.AudienceManager(requireContext(), new AddressSaveTask.Identity(getContext()), this, ServiceLocator.get());
    }

    // Decodes a string from charTable using reflectively loaded char transforms and stores it in outResults[0].
    private static void decodeStringB(int[] params, byte[] discriminator, boolean reverseOrder, Object[] outResults) {
        try {
            // A single cursor object serves as the loop index for every pass. The discriminator
            // loop never increments it itself; the index advances only through the step method
            // invoked with the cursor at the end of each iteration.
            DecodeCursor thirdByteOffset = new DecodeCursor();
            // params is read as offset, length, subtractive bias and rotation, in that order, so
            // it must hold at least four values.
            int offset = params[0];
            int length = params[1];
            int minChar = params[2];
            int rotation = params[3];
            char[] localCharTable = charTable;
            // Every table char is first passed through a reflected int-to-char transform,
            // producing a fully converted copy before the segment is cut out.
            if (localCharTable != null) {
                int tableLength = localCharTable.length;
                char[] buffer = new char[tableLength];
                for (int idx = 0; idx < tableLength; idx++) {
                    char currentChar = localCharTable[idx];
                    char decodedChar;
                    try {
                        Object[] args = {(int) currentChar};
                        Object method = ClassResolver.methodCache.get(1197973508);
                        if (method == null) {
                            Class decoderClass = (Class) ClassResolver.resolve(Drawable.resolveOpacity(0, 0) + 12,
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    ExpandableListView.getPackedPositionType(0L) + 951);
                            byte zero = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeName2(zero, zero, zero, methodName);
                            method = decoderClass.getMethod((String) methodName[0], int.class);
                            ClassResolver.methodCache.put(1197973508, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    buffer[idx] = decodedChar;
                }
                localCharTable = buffer;
            }
            char[] segment = new char[length];
            // Copies length chars starting at offset. An offset plus length beyond the table
            // throws.
            System.arraycopy(localCharTable, offset, segment, 0, length);
            if (discriminator != null) {
                char[] discriminated = new char[length];
                thirdByteOffset.index = 0;
                char previousChar = 0;
                while (thirdByteOffset.index < length) {
                    // A discriminator value of 1 selects one two-argument transform, and any other
                    // value selects a second. Both receive the current char and the previously
                    // converted char, so each output depends on the one before it.
                    if (discriminator[thirdByteOffset.index] == 1) {
                        int idx = thirdByteOffset.index;
                        char currentChar = segment[thirdByteOffset.index];
                        char decodedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previousChar;
                            args[0] = (int) currentChar;
                            Object method = ClassResolver.methodCache.get(133023594);
                            if (method == null) {
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ClassResolver.resolve(17
                                        - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 45781), 1073 - Color.blue(0)))
                                        .getMethod("", int.class, int.class);
                                ClassResolver.methodCache.put(133023594, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        discriminated[idx] = decodedChar;
                    } else {
                        int idx = thirdByteOffset.index;
                        char currentChar = segment[thirdByteOffset.index];
                        char decodedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previousChar;
                            args[0] = (int) currentChar;
                            Object method = ClassResolver.methodCache.get(575741816);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0)
                                        + 23, (char) ExpandableListView.getPackedPositionGroup(0L),
                                        1159 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class, int.class);
                                ClassResolver.methodCache.put(575741816, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        discriminated[idx] = decodedChar;
                    }
                    // previousChar carries the converted value into the next position. It starts
                    // at 0 for the first position.
                    previousChar = discriminated[thirdByteOffset.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = thirdByteOffset;
                        args[0] = thirdByteOffset;
                        Object method = ClassResolver.methodCache.get(1857640729);
                        if (method == null) {
                            int classIndex = 15 - TextUtils.lastIndexOf("", '0', 0);
                            float complexValue = TypedValue.complexToFloat(0);
                            method = ((Class) ClassResolver.resolve(classIndex,
                                    (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                    Color.red(0) + 1103)).getMethod("", Object.class, Object.class);
                            ClassResolver.methodCache.put(1857640729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                segment = discriminated;
            }
            // Rotates left by rotation positions. For example, length 5 with rotation 2 turns
            // abcde into cdeab.
            if (rotation > 0) {
                char[] temp = new char[length];
                System.arraycopy(segment, 0, temp, 0, length);
                System.arraycopy(temp, 0, segment, length - rotation, rotation);
                System.arraycopy(temp, rotation, segment, 0, length - rotation);
            }
            // Reversal is applied after the rotation, so the two steps combined produce a right
            // rotation of the reversed text.
            if (reverseOrder) {
                char[] reversed = new char[length];
                for (thirdByteOffset.index = 0; thirdByteOffset.index < length; thirdByteOffset.index++) {
                    reversed[thirdByteOffset.index] = segment[(length - thirdByteOffset.index) - 1];
                }
                segment = reversed;
            }
            // When the bias is positive it is subtracted from every char. For example, 'e' (101)
            // with bias 4 becomes 'a' (97).
            if (minChar > 0) {
                for (thirdByteOffset.index = 0; thirdByteOffset.index < length; thirdByteOffset.index++) {
                    segment[thirdByteOffset.index] = (char) (segment[thirdByteOffset.index] - params[2]);
                }
            }
            outResults[0] = new String(segment);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Builds a name from decodeTable by accumulating negated deltas and stores it in outResults[0].
    private static void decodeName1(short length, byte offset, int discriminator, Object[] outResults) {
        // The first byte is discriminator + 73. Each further byte subtracts the next decodeTable
        // entry from the running value.
        int discrim = discriminator + 73;
        // The output holds offset + 5 bytes. Reading starts at table index length + 5 because
        // offsetInBuf is advanced before each read. For example, length 0 and offset 0 give 5
        // bytes, built from entries 5 to 8.
        int bufferSize = offset + 5;
        byte[] localBufferB = decodeTable;
        int offsetInBuf = length + 4;
        byte[] buffer = new byte[bufferSize];
        int bufferLen = bufferSize - 1;
        int i = 0;
        if (localBufferB == null) {
            discrim = -offsetInBuf + discrim;
        }
        while (true) {
            buffer[i] = (byte) discrim;
            offsetInBuf++;
            if (i == bufferLen) {
                // new String(byte[], 0) maps each byte to a single char in the 0 to 255 range, so
                // negative bytes become chars 128 to 255.
                outResults[0] = new String(buffer, 0);
                return;
            }
            i++;
            discrim = -localBufferB[offsetInBuf] + discrim;
        }
    }

    // Builds a name from fallbackTable by accumulating deltas and stores it in outResults[0].
    private static void decodeName2(byte mask, byte length, int discriminator, Object[] outResults) {
        int i = 0;
        byte[] localBuffer = fallbackTable;
        // The table is read from index 4 - length*3 upward, adding each entry to the running
        // value. The output length is mask*4 + 1.
        int offset = 4 - (length * 3);
        int discrim = (discriminator * 4) + 66;
        // With the all-zero arguments of its one call, the buffer has one byte of value 66, and
        // the loop returns before touching the table.
        byte[] buffer = new byte[(mask * 4) + 1];
        int bufLen = buffer.length - 1;
        if (localBuffer == null) {
            int i2 = offset + 1;
            discrim += offset;
            offset = i2;
        }
        while (true) {
            buffer[i] = (byte) discrim;
            if (i == bufLen) {
                outResults[0] = new String(buffer, 0);
                return;
            } else {
                discrim += localBuffer[offset];
                i++;
                offset++;
            }
        }
    }

    // Builds a name from mirrorTable by accumulating deltas plus two and stores it in outResults[0].
    private static void decodeName3(byte offsetSeed, int discriminator, byte step, Object[] outResults) {
        int i = -1;
        byte[] localBuffer = mirrorTable;
        // Reading starts at index 4 + offsetSeed*15, and the output length is 16 + 3*step. Each
        // later byte adds the table entry plus 2 to a running value that starts at discriminator +
        // 105.
        int initialNeedle = 4 + (offsetSeed * 15);
        int discrim = discriminator + 105;
        int offset = initialNeedle;
        byte[] buffer = new byte[16 + (3 * step)];
        int bufLen = buffer.length - 1;
        if (localBuffer == null) {
            offset++;
            discrim += bufLen + 2;
        }
        while (true) {
            i++;
            // i starts at -1 and is incremented before the write, so the first byte lands at index
            // 0 and the first table read happens only after it.
            buffer[i] = (byte) discrim;
            if (i == bufLen) {
                outResults[0] = new String(buffer, 0);
                return;
            }
            discrim += localBuffer[offset] + 2;
            offset++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The cast to the type parameter has no effect at run time, so the original throwable is
        // thrown unchanged. The RuntimeException return type lets callers write throw rethrow(t)
        // where the code must end in a throw.
        throw (T) exception;
    }
}
