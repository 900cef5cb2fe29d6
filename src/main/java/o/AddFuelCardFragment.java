/*
 * Drives an Android form for adding a fuel card, acting both as the view its presenter calls back
 * into and as the listener for its own widgets. Text watchers send every edit to onTextChanged,
 * which reformats the field and copies the value into one shared FuelCard; for every field but the
 * nickname it then passes that model to the presenter. Leaving a field asks the presenter to
 * validate it, and the presenter answers through methods such as showCardNumberError,
 * setFinishEnabled or enableTpin. Submitting, by the finish button or Enter in the nickname field,
 * hands the card to the presenter and runs syncFuelCardState, which reaches shared state through
 * reflection, compares two values in it and reports a mismatch before hiding the keyboard.
 * FLAG_SECURE is set from onResume until onDestroyView, and the card-added flag survives
 * recreation through the saved-state bundle.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

/**
 * Every widget callback lands on this one object, so each listener method tells its sources apart
 * by view id before acting.
 */
public class AddFuelCardFragment extends BaseFragment implements AddFuelCardFormView, View.OnClickListener, FuelCardTextWatcher.Listener, View.OnFocusChangeListener, View.OnKeyListener, CompoundButton.OnCheckedChangeListener {
    public static final byte[] emptyByteTable = {};
    public static final int emptyByteTableKey;
    /**
     * Delta table for decodeWithTableA; syncFuelCardState also reads fixed entries of it (indexes
     * 4, 8, 14 and 51) as decode keys, so those entries must stay where they are.
     */
    public static final byte[] byteTableA;
    public static final int byteTableAKey;
    /**
     * Delta table for decodeWithTableC; its entry at index 5 supplies the start and length keys in
     * syncFuelCardState.
     */
    private static byte[] byteTableB;
    public static final int byteTableBKey;
    /**
     * Key for decodeString: XORed with a fixed constant for the first pass through
     * DecodeState.decode, and passed whole to the per-character step.
     */
    private static long seed;

    @Nullable
    private Button finishButton;
    /**
     * The single model the form edits in place; created fresh in onViewCreated, then handed to the
     * presenter after each change and on submit.
     */
    private FuelCard fuelCard;
    /**
     * Set by markFuelCardAdded, written to and read back from the saved-state bundle under
     * "FUEL_CARD_ADDED", and checked in onResume.
     */
    private boolean fuelCardAdded = false;

    @Nullable
    private TextInputLayout cardNumberLayout;
    @Nullable
    private TextInputEditText cardNumberEditText;
    /**
     * Kept in a field, unlike the TPIN and nickname watchers, because onTextChanged must detach
     * and reattach it while it rewrites the field's text.
     */
    private FuelCardTextWatcher cardNumberWatcher;
    @Nullable
    private TextInputLayout expiryDateLayout;
    @Nullable
    private TextInputEditText expiryDateEditText;
    /**
     * Kept for the same reason as cardNumberWatcher: the expiry field's text is rewritten with
     * this watcher detached.
     */
    private FuelCardTextWatcher expiryDateWatcher;
    @Nullable
    private TextInputLayout tpinLayout;
    @Nullable
    private TextInputEditText tpinEditText;
    @Nullable
    private SwitchMaterial tpinToggle;
    @Nullable
    private TextInputEditText nicknameEditText;

    static {
        emptyByteTableKey = 175;
        byteTableA = new byte[]{};
        byteTableAKey = 59;
        byteTableB = new byte[]{};
        byteTableBKey = 154;
        seed = 7026687033707395294L;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set during attach, before the view is inflated.
        setScreenName("add_fuel_card_screen");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment restores the flag; a first launch keeps its false default.
        if (savedInstanceState != null) {
            this.fuelCardAdded = savedInstanceState.getBoolean("FUEL_CARD_ADDED");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_fuel_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets a fresh model, so earlier values are not carried over in this object;
        // only the widgets may still hold them.
        this.fuelCard = new FuelCard();
        // Creates the shared host on demand so the header can be configured even when no instance
        // exists yet; navigateAfterAdd does the same.
        if (ProfileHost.instance == null) {
            ProfileHost.instance = new ProfileHost();
        }
        ProfileHost.instance.header.configure(getString(R.string.fuel_card_add_title), com.bp.mobile.bpme.aus.R.drawable.ic_back, com.bp.mobile.bpme.aus.R.drawable.gradient_background);
        this.finishButton = (Button) view.findViewById(com.bp.mobile.bpme.aus.R.id.finish_button);
        this.cardNumberEditText = (TextInputEditText) view.findViewById(com.bp.mobile.bpme.aus.R.id.card_number_edit_text);
        this.cardNumberLayout = (TextInputLayout) view.findViewById(com.bp.mobile.bpme.aus.R.id.card_number_input_layout);
        this.expiryDateEditText = (TextInputEditText) view.findViewById(com.bp.mobile.bpme.aus.R.id.expiry_date_edit_text);
        this.expiryDateLayout = (TextInputLayout) view.findViewById(com.bp.mobile.bpme.aus.R.id.expiry_date_input_layout);
        this.tpinEditText = (TextInputEditText) view.findViewById(com.bp.mobile.bpme.aus.R.id.tpin_edit_text);
        this.tpinLayout = (TextInputLayout) view.findViewById(com.bp.mobile.bpme.aus.R.id.tpin_input_layout);
        this.tpinToggle = (SwitchMaterial) view.findViewById(com.bp.mobile.bpme.aus.R.id.tpin_toggle);
        this.nicknameEditText = (TextInputEditText) view.findViewById(com.bp.mobile.bpme.aus.R.id.nickname_edit_text);
        // All finds above must succeed before these calls, since none of the fields is
        // null-checked.
        this.cardNumberLayout.setError(null);
        this.expiryDateLayout.setError(null);
        this.tpinLayout.setError(null);
        this.finishButton.setOnClickListener(this);
        this.cardNumberEditText.setOnFocusChangeListener(this);
        this.expiryDateEditText.setOnFocusChangeListener(this);
        this.tpinEditText.setOnFocusChangeListener(this);
        this.tpinToggle.setOnCheckedChangeListener(this);
        // Each watcher reports back to onTextChanged with its own edit text, which is how that
        // method tells the four fields apart.
        this.cardNumberWatcher = new FuelCardTextWatcher(this.cardNumberEditText, this);
        this.expiryDateWatcher = new FuelCardTextWatcher(this.expiryDateEditText, this);
        this.cardNumberEditText.addTextChangedListener(this.cardNumberWatcher);
        this.expiryDateEditText.addTextChangedListener(this.expiryDateWatcher);
        this.tpinEditText.addTextChangedListener(new FuelCardTextWatcher(this.tpinEditText, this));
        this.nicknameEditText.addTextChangedListener(new FuelCardTextWatcher(this.nicknameEditText, this));
        // Only the nickname field gets a key listener, so Enter pressed there is what submits the
        // form through onKey.
        this.nicknameEditText.setOnKeyListener(this);
        hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while this
        // screen is resumed; onDestroyView clears it again.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Only when a card was already added, for example before a recreation, does the presenter
        // hear onViewResumed; a fresh form skips it.
        if (this.fuelCardAdded) {
            ((AddFuelCardBasePresenter) this.basePresenter).onViewResumed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the flag added in onResume so later screens in the same activity are not kept
        // secure.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the flag is lost on recreation.
        outState.putBoolean("FUEL_CARD_ADDED", this.fuelCardAdded);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // addFuelCard and saveFuelCard get the same model in that order, then syncFuelCardState
        // runs, which also schedules hiding the keyboard.
        if (view.getId() == com.bp.mobile.bpme.aus.R.id.finish_button) {
            ((AddFuelCardBasePresenter) this.basePresenter).addFuelCard(this.fuelCard);
            ((AddFuelCardBasePresenter) this.basePresenter).saveFuelCard(this.fuelCard);
            syncFuelCardState();
        }
    }

    // Refreshes a cached state through reflection, reports when its two values differ, then hides the keyboard.
    private void syncFuelCardState() {
        try {
            // Label flow: a "break refresh" jumps to the refresh path that rebuilds state, falling
            // out of refresh reuses the stored state and does "break load", and "break check"
            // skips the comparison entirely; every path ends at the postDelayed call.
            check: {
                Object[] state;
                load: {
                    byte fieldKey;
                    refresh: {
                        try {
                            int nameLength = AndroidCharacter.getMirror('0') - 14;
                            float minVolume = AudioTrack.getMinVolume();
                            Class holder = (Class) ClassResolver.resolve(nameLength,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10499),
                                    119 - KeyEvent.getDeadChar(0, 0));
                            // Assigned before either "break refresh", so the refresh path further
                            // down can reuse it to decode the same field name when it writes the
                            // new value back.
                            fieldKey = (byte) 46;
                            byte lengthKey = (byte) (byteTableA[14] - 1);
                            Object[] name = new Object[1];
                            decodeWithTableA(fieldKey, lengthKey, (byte) lengthKey, name);
                            // Reads a static long through reflection; the field name is decoded
                            // with the same arguments used for the write at the end of the refresh
                            // path.
                            long storedValue = holder.getField((String) name[0]).getLong(null);
                            // A stored value of -1 always forces the refresh path.
                            if (storedValue == -1L) {
                                break refresh;
                            }
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int sourceKey = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            char[] sourceChars = {};
                            Object[] sourceName = new Object[1];
                            decodeString(sourceKey, sourceChars, sourceName);
                            Class<?> sourceClass = Class.forName((String) sourceName[0]);
                            int readerKey = (ViewConfiguration.getTapTimeout() >> 16) + 1;
                            char[] readerChars = {};
                            Object[] readerName = new Object[1];
                            decodeString(readerKey, readerChars, readerName);
                            // Refreshes once the current value exceeds the stored one by more than
                            // 1892: stored 1000 and current 3000 gives 2892 < 3000, so refresh;
                            // current 2500 keeps the stored state.
                            if (storedValue + 1892L < ((Long) sourceClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            // Any failure in this freshness check surfaces as a plain
                            // RuntimeException with no cause attached.
                            throw new RuntimeException();
                        }
                        int nameLength = TextUtils.getOffsetAfter("", 0) + 34;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class holder = (Class) ClassResolver.resolve(nameLength,
                                (char) (10499 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                118 - MotionEvent.axisFromString(""));
                        // Reached only when the stored value is fresh; the state field name is
                        // decoded with the same three arguments as the write on the refresh path,
                        // so both sides touch one field.
                        byte start = (byte) byteTableA[51];
                        byte lengthKey = (byte) 23;
                        Object[] name = new Object[1];
                        decodeWithTableA(start, lengthKey, (byte) (lengthKey << 1), name);
                        state = (Object[]) holder.getField((String) name[0]).get(null);
                        break load;
                    }
                    // Refresh path: first find a Context, then compute a key from this fragment,
                    // build a new state from both, and store the state and the current value back
                    // into their fields.
                    int contextKey = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char[] contextChars = {};
                    Object[] contextClassName = new Object[1];
                    decodeString(contextKey, contextChars, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int getterKey = TextUtils.getOffsetAfter("", 0) + 1;
                    char[] getterChars = {};
                    Object[] getterName = new Object[1];
                    decodeString(getterKey, getterChars, getterName);
                    Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                    // The application context is preferred when one is found; a null at either
                    // step skips the comparison and goes straight to scheduling the keyboard hide.
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break check;
                    }
                    int objectKey;
                    try {
                        // The helper takes this fragment as an Object and returns an Integer,
                        // which is passed on with the context.
                        Object[] args = {this};
                        byte start = (byte) -byteTableB[5];
                        byte lengthKey = (byte) (start - 1);
                        Object[] helperClassName = new Object[1];
                        decodeWithTableC(start, lengthKey, (byte) lengthKey, helperClassName);
                        Class<?> helperClass = Class.forName((String) helperClassName[0]);
                        byte methodStart = (byte) (byteTableB[5] + 1);
                        byte methodIndex = (byte) -byteTableB[5];
                        Object[] helperMethodName = new Object[1];
                        decodeWithTableC(methodStart, (byte) methodStart, methodIndex, helperMethodName);
                        objectKey = (Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap the callee's exception, so the cause is unwrapped
                        // and rethrown; every catch of this shape below works the same way, and
                        // the outer rethrow lets checked throwables pass.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = objectKey;
                        args[0] = context;
                        // The Method is looked up once and kept in ClassResolver.methodCache under
                        // this fixed key; later calls skip the lookup and decoding.
                        Object method = ClassResolver.methodCache.get(1482699713);
                        if (method == null) {
                            int nameLength = -16777182 - Color.rgb(0, 0, 0);
                            char keyChar = (char) (KeyEvent.getDeadChar(0, 0) + 10499);
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class resolved = (Class) ClassResolver.resolve(nameLength, keyChar,
                                    120 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                            byte start = (byte) (byteTableA[14] - 1);
                            byte lengthKey = (byte) byteTableA[8];
                            byte indexKey = (byte) -byteTableA[4];
                            Object[] name = new Object[1];
                            decodeWithTableA(start, lengthKey, indexKey, name);
                            // Looked up with a (Context, int) signature; its result is cast to
                            // Object[] and becomes the state compared below.
                            method = resolved.getMethod((String) name[0], Context.class, int.class);
                            ClassResolver.methodCache.put(1482699713, method);
                        }
                        state = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class holder = (Class) ClassResolver.resolve((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 35,
                            (char) (TextUtils.getCapsMode("", 0, 0) + 10499),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 119);
                    byte start = (byte) byteTableA[51];
                    byte lengthKey = (byte) 23;
                    Object[] name = new Object[1];
                    decodeWithTableA(start, lengthKey, (byte) (lengthKey << 1), name);
                    // Stores the new state where the fresh path reads it, so later calls within
                    // the freshness window reuse it without rebuilding.
                    holder.getField((String) name[0]).set(null, state);
                    long currentValue;
                    try {
                        int sourceKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
                        char[] sourceChars = {};
                        Object[] sourceName = new Object[1];
                        decodeString(sourceKey, sourceChars, sourceName);
                        Class<?> sourceClass = Class.forName((String) sourceName[0]);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int readerKey = zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1;
                        char[] readerChars = {};
                        Object[] readerName = new Object[1];
                        decodeString(readerKey, readerChars, readerName);
                        // Read through the same reflective source as the freshness check, so the
                        // stored value and the later comparison use one clock.
                        currentValue = ((Long) sourceClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedValue = currentValue;
                    Class valueHolder = (Class) ClassResolver.resolve((byte) KeyEvent.getModifierMetaStateMask() + 35,
                            (char) (Color.rgb(0, 0, 0) + 16787715), 118 - TextUtils.lastIndexOf("", '0', 0));
                    byte valueLengthKey = (byte) (byteTableA[14] - 1);
                    Object[] valueName = new Object[1];
                    decodeWithTableA(fieldKey, valueLengthKey, (byte) valueLengthKey, valueName);
                    // Stored boxed as a Long into the field read at the top, which starts a new
                    // freshness window from this value.
                    valueHolder.getField((String) valueName[0]).set(null, boxedValue);
                }
                // Both paths arrive with state set; its entries 0 and 1 must be int arrays with at
                // least one element each, or the casts and indexing throw.
                int secondValue = ((int[]) state[1])[0];
                int firstValue = ((int[]) state[0])[0];
                // Equal first elements end the check quietly; only a difference builds and sends a
                // report.
                if (firstValue != secondValue) {
                    MismatchReport report = new MismatchReport(firstValue, secondValue, 512);
                    MismatchHandler.handle(report);
                    // Shift binds tighter than the mask, and the mask tighter than the OR: a
                    // packed value of 0x0000002A00000005 shifts to 0x2A, stays 0x2A after masking,
                    // and ORs to 0x70000002A.
                    long packedCode = report.getPackedValue() >> 32 & 0xffffffffL | 0x700000000L;
                    Object reporter;
                    try {
                        Object method = ClassResolver.methodCache.get(132409889);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(17 - View.combineMeasuredStates(0, 0),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    TextUtils.lastIndexOf("", '0') + 1240)).getMethod("IconCompatParcelizer", null);
                            ClassResolver.methodCache.put(132409889, method);
                        }
                        // The no-argument static method returns the object that the report is sent
                        // to next.
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> details = report.details;
                    try {
                        // Arguments are a fixed int, the packed code, the report's detail list and
                        // a null string, matching the (int, long, List, String) lookup below.
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = details;
                        args[1] = packedCode;
                        args[0] = 2129060535;
                        Object method = ClassResolver.methodCache.get(1767713083);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(14 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    1273 - AndroidCharacter.getMirror('0')))
                                    .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                    List.class, String.class);
                            ClassResolver.methodCache.put(1767713083, method);
                        }
                        ((Method) method).invoke(reporter, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // A no-argument Handler binds to the calling thread's looper, here the main thread of
            // a click or key callback; the 100 ms delay lets the submit finish before the keyboard
            // is hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AddFuelCardFragment.this.hideKeyboard();
                }
            }, 100L);
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only tells the compiler this branch ends.
            throw rethrow(undeclared);
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        // Validation runs only when a field loses focus; the card number gets both a format check
        // and a second check through the presenter.
        if (view.getId() == com.bp.mobile.bpme.aus.R.id.card_number_edit_text && !hasFocus) {
            ((AddFuelCardBasePresenter) this.basePresenter).validateCardNumber(this.fuelCard.getCardNumber());
            ((AddFuelCardBasePresenter) this.basePresenter).checkCardNumber(this.fuelCard.getCardNumber());
        }
        if (view.getId() == com.bp.mobile.bpme.aus.R.id.expiry_date_edit_text && !hasFocus) {
            ((AddFuelCardBasePresenter) this.basePresenter).validateExpiryDate(this.fuelCard.getExpiryDate());
        }
        // The TPIN is validated only while the toggle is on, so clearing focus in disableTpin does
        // not raise a TPIN error when the toggle is off.
        if (view.getId() == com.bp.mobile.bpme.aus.R.id.tpin_edit_text && !hasFocus && this.tpinToggle.isChecked()) {
            ((AddFuelCardBasePresenter) this.basePresenter).validateTpin(this.fuelCard.getTpin());
        }
    }

    @Override // o.FuelCardTextWatcher.Listener
    public final void onTextChanged(View view, Editable editable) {
        if (view.getId() == com.bp.mobile.bpme.aus.R.id.card_number_edit_text) {
            // Any earlier error is cleared as soon as the user types again.
            this.cardNumberLayout.setError(null);
            // The model keeps digits only, while the field shows the masked form, so the two
            // differ in length.
            String value = CardFieldFormatter.digitsOnly(editable.toString());
            this.fuelCard.setCardNumber(value);
            // The watcher is removed before setText, since setText would otherwise call back into
            // this method and loop; it is added back right after.
            this.cardNumberEditText.removeTextChangedListener(this.cardNumberWatcher);
            this.cardNumberEditText.setText(CardFieldFormatter.format(value, CardFieldFormatter.cardNumberMask));
            TextInputEditText textInputEditText = this.cardNumberEditText;
            // Formatting can add characters, so the cursor is moved to the end of the new text
            // rather than left where it was.
            textInputEditText.setSelection(textInputEditText.getText().length());
            this.cardNumberEditText.addTextChangedListener(this.cardNumberWatcher);
            ((AddFuelCardBasePresenter) this.basePresenter).updateFuelCard(this.fuelCard);
        }
        if (view.getId() == com.bp.mobile.bpme.aus.R.id.expiry_date_edit_text) {
            this.expiryDateLayout.setError(null);
            // Unlike the card number, the model stores the formatted expiry text exactly as shown.
            String value2 = CardFieldFormatter.formatExpiry(editable.toString());
            this.expiryDateEditText.removeTextChangedListener(this.expiryDateWatcher);
            this.expiryDateEditText.setText(value2);
            TextInputEditText textInputEditText2 = this.expiryDateEditText;
            textInputEditText2.setSelection(textInputEditText2.getText().length());
            this.fuelCard.setExpiryDate(value2);
            this.expiryDateEditText.addTextChangedListener(this.expiryDateWatcher);
            ((AddFuelCardBasePresenter) this.basePresenter).updateFuelCard(this.fuelCard);
        }
        if (view.getId() == com.bp.mobile.bpme.aus.R.id.tpin_edit_text) {
            this.tpinLayout.setError(null);
            // Disabling the error also drops the space reserved for its message.
            this.tpinLayout.setErrorEnabled(false);
            this.fuelCard.setTpin(editable.toString());
            ((AddFuelCardBasePresenter) this.basePresenter).updateFuelCard(this.fuelCard);
        }
        if (view.getId() == com.bp.mobile.bpme.aus.R.id.nickname_edit_text) {
            // The nickname is trimmed and stored only; the presenter does not hear of it until
            // submit.
            this.fuelCard.setNickname(editable.toString().trim());
        }
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN and 66 is KEYCODE_ENTER; every other key returns false so normal
        // typing still reaches the field.
        if (event.getAction() != 0 || keyCode != 66) {
            return false;
        }
        // Clearing focus first fires onFocusChange for the nickname field before the sync runs.
        v.clearFocus();
        syncFuelCardState();
        // Saves only when the presenter has enabled the finish button; unlike onClick, addFuelCard
        // is not called here.
        if (this.finishButton.isEnabled()) {
            ((AddFuelCardBasePresenter) this.basePresenter).saveFuelCard(this.fuelCard);
        }
        return true;
    }

    @Override // o.FuelCardView
    public final void showTpinError() {
        getResources();
        this.tpinLayout.setError("Enter a valid 6 digit code");
    }

    @Override // o.FuelCardView
    public final void setFinishEnabled(boolean enabled) {
        this.finishButton.setEnabled(enabled);
    }

    @Override // o.FuelCardView
    public final void setCardNumber(String cardNumber) {
        this.cardNumberEditText.setText(cardNumber);
    }

    @Override // o.FuelCardView
    public final void showCardNumberError() {
        getResources();
        this.cardNumberLayout.setError("Enter a valid 18-digit Acme Fleet Card number starting 7006");
    }

    @Override // o.FuelCardView
    public final void showExpiryDateError() {
        getResources();
        this.expiryDateLayout.setError("");
    }

    @Override // o.FuelCardView
    public final void setExpiryDate(Calendar date) {
        requireActivity();
        // Calendar field 2 is MONTH, counted from zero, hence +1; field 1 is YEAR, cut to its last
        // two digits: March 2027 gives 3 and "27".
        this.expiryDateEditText.setText(String.format("", Integer.valueOf(date.get(2) + 1), String.valueOf(date.get(1)).substring(2)));
    }

    @Override // o.FuelCardView
    public final void showMessage(String title, String message) {
        // A null listener on the positive button means OK only dismisses the dialog.
        new AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override // o.FuelCardView
    public final void markFuelCardAdded() {
        this.fuelCardAdded = true;
    }

    @Override // o.FuelCardView
    public final void navigateAfterAdd() {
        if (ProfileHost.instance == null) {
            ProfileHost.instance = new ProfileHost();
        }
        // When email verification is not required, nothing happens here and the screen stays open.
        if (ProfileHost.instance.header.isEmailVerificationRequired()) {
            Bundle result = new Bundle();
            result.putBoolean("IS_EMAIL_VERIFICATION_REQUIRED_BUNDLE_KEY", true);
            // The result is delivered to whichever listener the activity's fragment manager holds
            // for this request key, then this screen is popped.
            requireActivity().getSupportFragmentManager().setFragmentResult("RECEIPTS_EMAIL_REQUEST_KEY", result);
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            fragmentManager.popBackStack();
        }
    }

    @Override // o.FuelCardView
    public final void enableTpin() {
        this.tpinEditText.setEnabled(true);
        // Focus moves into the field so the user can type the code straight away.
        this.tpinEditText.requestFocus();
    }

    @Override // o.FuelCardView
    public final void disableTpin() {
        // Setting empty text fires the TPIN watcher, which stores an empty TPIN in the model and
        // updates the presenter; focus is then cleared before the field is disabled.
        this.tpinEditText.setText("");
        this.tpinEditText.clearFocus();
        this.tpinEditText.setEnabled(false);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The presenter decides what the toggle does and calls back enableTpin or disableTpin.
        if (buttonView.getId() == com.bp.mobile.bpme.aus.R.id.tpin_toggle) {
            ((AddFuelCardBasePresenter) this.basePresenter).onTpinToggled(isChecked);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Builds a new presenter with a new repository and the stored user email on every call.
        return new AddFuelCardPresenterImpl(getActivity(), this, new FuelCardRepositoryImpl(), UserInfo.getEmail(requireContext()));
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            DecodeState decodeState = new DecodeState();
            // The first four decoded chars act as a running key; the loop below rewrites every
            // char after them in place.
            char[] chars = DecodeState.decode(seed ^ 0x23866a01b5cf364dL, encoded, length);
            decodeState.index = 4;
            // The loop never changes index itself; the second reflective call, which receives
            // decodeState, must advance it or the loop does not end.
            while (decodeState.index < chars.length) {
                // offset is the char's position in the output: index 4 gives 0, index 9 gives 5.
                decodeState.offset = decodeState.index - 4;
                int position = decodeState.index;
                // index % 4 cycles through the four leading key chars: index 4 uses char 0, 5 uses
                // 1, 9 uses 1 again.
                long mixed = chars[decodeState.index] ^ chars[decodeState.index % 4];
                long offset = decodeState.offset;
                long key = seed;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = ClassResolver.methodCache.get(-1788090673);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.resolve(3
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (ViewConfiguration.getTouchSlop() >> 8), 152 - TextUtils.indexOf("", '0', 0, 0));
                        byte start = (byte) 0;
                        byte lengthKey = (byte) start;
                        Object[] name = new Object[1];
                        decodeWithTableB(start, lengthKey, (byte) lengthKey, name);
                        method = resolved.getMethod((String) name[0], long.class, long.class, long.class);
                        ClassResolver.methodCache.put(-1788090673, method);
                    }
                    // The static method takes (mixed char, output position, seed) as three longs
                    // and returns the decoded char.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object method = ClassResolver.methodCache.get(-537256561);
                    if (method == null) {
                        int nameLength = 3 - TextUtils.indexOf("", "");
                        char keyChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class resolved = (Class) ClassResolver.resolve(nameLength, keyChar,
                                986 - (packed < 0L ? -1 : packed == 0L ? 0 : 1));
                        byte start = (byte) 0;
                        byte lengthKey = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeWithTableB(start, lengthKey, (byte) (lengthKey - 1), name);
                        method = resolved.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(-537256561, method);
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
            // The four key chars are dropped: 9 decoded chars give a 5-char string, exactly 4 give
            // an empty string, and fewer than 4 make this constructor throw.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string from byteTableA into out[0].
    private static void decodeWithTableA(short s, byte b, int i, Object[] out) {
        // b + 5 bytes are built: b = 23 gives 28.
        int length = b + 5;
        byte[] table = byteTableA;
        // The first byte is s + 73; each later byte is the previous one minus the next table
        // entry.
        int startValue = s + 73;
        // Entries are read upward from 50 - i, one for each byte after the first: b = 23 and i =
        // 46 read entries 4 through 30.
        int tableIndex = 50 - i;
        byte[] bytes = new byte[length];
        int accumulator = length - 1;
        decode: {
            int end;
            int delta;
            int position;
            if (table == null) {
                end = accumulator;
                delta = tableIndex;
                position = 0;
            } else {
                int current = 0;
                bytes[current] = (byte) startValue;
                position = current + 1;
                if (current == accumulator) {
                    break decode;
                }
                delta = table[tableIndex];
                end = accumulator;
                accumulator = startValue;
            }
            while (true) {
                tableIndex++;
                int current = position;
                accumulator += -delta;
                bytes[current] = (byte) accumulator;
                position = current + 1;
                if (current == end) {
                    break;
                }
                delta = table[tableIndex];
            }
        }
        // The hibyte form of the String constructor maps each byte to a char with high byte 0, so
        // bytes 128 to 255 become chars 128 to 255 rather than negative values.
        out[0] = new String(bytes, 0);
    }

    // Decodes an obfuscated string from emptyByteTable into out[0].
    private static void decodeWithTableB(short s, byte b, short indexKey, Object[] out) {
        // The first byte is 118 - b; each later byte adds the next table entry to the previous
        // one.
        int value = 118 - b;
        // s * 4 + 1 bytes are built, so s = 0 yields a one-byte string and the table is not read
        // at all.
        int length = s * 4 + 1;
        byte[] table = emptyByteTable;
        // Reading starts at 4 - indexKey * 3 and moves up one entry per byte after the first.
        int tableIndex = 4 - indexKey * 3;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            tableIndex++;
            position = 0;
            value = length + value;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[tableIndex];
            tableIndex++;
            position = next;
            value = delta + value;
        }
    }

    // Decodes an obfuscated string from byteTableB into out[0].
    private static void decodeWithTableC(int i, short s, byte b, Object[] out) {
        // Reading starts at 19 - b * 15 and moves up one entry per byte after the first.
        int tableIndex = 19 - b * 15;
        int value = i + 105;
        // s * 4 + 16 bytes are built, so s = 1 gives 20 bytes and reads 19 table entries.
        int length = s * 4 + 16;
        byte[] table = byteTableB;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value = value + length + 2;
            position = 0;
            tableIndex++;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Each byte is the previous one plus the table entry plus 2, unlike decodeWithTableB,
            // which adds the entry alone.
            value = value + table[tableIndex] + 2;
            position = next;
            tableIndex++;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
