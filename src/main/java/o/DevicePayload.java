/*
 * Hosts the feedback form as a fragment: it inflates the form, wires the text field, rating bar,
 * contact views and submit button to itself, and forwards text, rating and click events to a
 * FeedbackPresenter built in onCreateView. The presenter answers through the FeedbackView methods
 * here to toggle the submit button, set the contact text, move the picker or close the form.
 * Submitting builds a FeedbackData from the rating, text, contact choice, and the email and
 * optional transaction id passed to newInstance. The stateSaved flag, set in onSaveInstanceState
 * and cleared in onCreateView and onResume, keeps the confirmation dialog from showing after state
 * is saved. Disabling the submit button first runs a reflective check whose result is cached in
 * static fields, refreshed when missing or stale, and reported when its two values differ.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DevicePayload extends BaseFragment
        implements FeedbackView, FeedbackTextWatcher.Callback, View.OnClickListener, SimpleRatingBar.OnRatingBarChangeListener, FeedbackDialogFragment.OnSubmitListener {
    /**
     * Created in onCreateView; onResume, getPresenter and the text, rating and submit callbacks
     * all dereference it, so none of them may run before the view exists.
     */
    FeedbackPresenter feedbackPresenter;
     private TextInputEditText feedbackTextInput;
     private SimpleRatingBar ratingBar;
     private Button submitButton;
     private TextView contactTextView;
     private TextView contactSelectedTextView;
     /**
      * Assigned only when the contact picker dialog is built in onClick, so setContactPickerValue
      * writes to null until that dialog has opened once.
      */
     NumberPicker contactPicker;
     private View rootView;
     /**
      * Filled from the presenter in onResume; onClick sizes the picker from its length.
      */
     private String[] contactOptions;
     private String transactionId;
     /**
      * Starts at 0; onResume and the picker dialog both pass it back to the presenter.
      */
     int selectedContactIndex;
     private String feedbackEmail;
     /**
      * newInstance stores 0.0F for a null rating and onCreate reads it with getFloat, so unboxing
      * it in onCreateView does not meet null.
      */
     private Float feedbackRating;
     /**
      * True between onSaveInstanceState and the next onCreateView or onResume.
      */
     private boolean stateSaved;
    /**
     * Masked with 5 in decryptChars to seed the lookup of the per-char transform method's name.
     */
    public static final int stringOffsetH = 235;
    /**
     * Source for decodeTableD and for the seed bytes of the state lookup in disableSubmitButton.
     */
    public static final byte[] tableD = new byte[] {};

    /**
     * Packs the values under the keys onCreate reads back; Bundle floats are primitive, so a null
     * rating becomes 0.0F, while a null email or transaction id is stored as null.
     */
    public static DevicePayload newInstance(String feedbackEmail, Float rating, String transactionId) {
        final Bundle args = new Bundle();
        DevicePayload acardPayload = new DevicePayload();
        args.putString("feedback_email", feedbackEmail);
        args.putFloat("feedback_rating", rating == null ? 0.0F : rating.floatValue());
        args.putString("feedback_transaction_id", transactionId);
        acardPayload.setArguments(args);
        return acardPayload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments Bundle set by newInstance; a fragment created another way has no
        // arguments to read.
        transactionId = getArguments().getString("feedback_transaction_id");
        feedbackEmail = getArguments().getString("feedback_email");
        // getFloat returns 0.0F for a missing key, so this field is never null after onCreate.
        feedbackRating = getArguments().getFloat("feedback_rating");
    }

    @Override
    public final void showConfirmationDialog() {
        FeedbackDialogFragment feedbackDialog = FeedbackDialogFragment.newInstance();
        feedbackDialog.listener = this;
        FragmentManager parentFragmentManager = getParentFragmentManager();
        // DialogFragment.show commits a fragment transaction, which throws IllegalStateException
        // once state is saved; in that window the dialog is dropped instead of shown.
        if (!stateSaved) {
            feedbackDialog.show(parentFragmentManager, FeedbackDialogFragment.TAG);
        }
    }
   
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);

        feedbackTextInput = rootView.findViewById(R.id.feedback_text_input);
        submitButton = rootView.findViewById(R.id.submit_button);
        ratingBar = rootView.findViewById(R.id.rating_bar);
        TextView ratingBarText = rootView.findViewById(R.id.rating_bar_text);
        ratingBarText.setText(getString(R.string.rating_text));
        contactTextView = rootView.findViewById(R.id.contact_text_view);
        contactSelectedTextView = rootView.findViewById(R.id.contact_selected_text_view);
        // The watcher reports back through onTextChanged along with the view it watches, and
        // onTextChanged filters by id.
        final FeedbackTextWatcher textWatcher = new FeedbackTextWatcher(feedbackTextInput, this);
        feedbackTextInput.addTextChangedListener(textWatcher);
        ratingBar.setOnRatingBarChangeListener(this);
        submitButton.setOnClickListener(this);
        contactTextView.setOnClickListener(this);
        contactSelectedTextView.setOnClickListener(this);
        // AppState and Services are lazily created shared singletons; every access site in this
        // class creates the instance if it is still null.
        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }
        final AppState.Entry currentEntry = AppState.instance.current;
        if (Services.instance == null) {
            Services.instance = new Services();
        }
        // Loads the repository value for the hosting activity into the current AppState entry
        // before the presenter is built.
        currentEntry.value = Services.instance.repository.load(getActivity());
        final ExtendedData feedbackRepository = new ExtendedData(getActivity());
        // A fresh presenter and ExtendedData are created every time the view is created, bound to
        // the current activity.
        feedbackPresenter = new FeedbackPresenterImpl(this, feedbackRepository);
        ratingBar.setRating(feedbackRating);
        // A newly created view means no saved state is pending, so the confirmation dialog may
        // show again.
        stateSaved = false;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
        // Order matters: the presenter refreshes first, the contact options are cached for the
        // picker in onClick, and the stored index is then handed back to the presenter.
        feedbackPresenter.refresh();
        contactOptions = feedbackPresenter.getContactOptions();
        feedbackPresenter.selectContactOption(selectedContactIndex);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard on every stop, as onClick also does before submitting or opening
        // the picker.
        hideKeyboard();
    }

    @Override
    public final void setupToolbar() {
        if (Services.instance == null) {
            Services.instance = new Services();
        }
        final app.FlowHost toolbar = Services.instance.toolbar;
        getResources();
        toolbar.setupToolbar("Give Feedback", R.drawable.ic_back, R.drawable.gradient_background);
    }

    @Override
    public final void onTextChanged(final View view, final Editable editable) {
        // The callback carries the source view; only changes in the feedback text field reach the
        // presenter.
        if (view.getId() == R.id.feedback_text_input) {
            feedbackPresenter.onFeedbackTextChanged(editable.toString());
        }
    }

   
    @Override
    public void onClick(final View you) {
        // Clicks on either contact view open the picker; any other view is checked for the submit
        // button and otherwise ignored.
        if (you.getId() != R.id.contact_selected_text_view && you.getId() != R.id.contact_text_view) {
            if (you.getId() == R.id.submit_button) {
                // The presenter hears of the click before the payload is built and sent through
                // submitFeedback.
                feedbackPresenter.onSubmitClicked();
                final FeedbackData.FeedbackDataBuilder feedbackDataBuilder = new FeedbackData.FeedbackDataBuilder();
                // The rating bar's RemoteActionCompatParcelizer_3 field supplies the rating that
                // is sent.
                feedbackDataBuilder.withFeedbackRating(ratingBar.RemoteActionCompatParcelizer_3);
                feedbackDataBuilder.withFeedback(feedbackTextInput.getText().toString());
                // The presenter decides from the displayed contact text whether contact was
                // requested, so the visible label drives this flag.
                feedbackDataBuilder.withContactMe(feedbackPresenter.isContactRequested(contactSelectedTextView.getText().toString()));
                feedbackDataBuilder.withUserEmail(feedbackEmail);
                // The transaction id is optional; withTransactionId is skipped when newInstance
                // received null.
                if (null != transactionId) {
                    feedbackDataBuilder.withTransactionId(transactionId);
                }
                feedbackPresenter.submitFeedback(feedbackDataBuilder.build());
                hideKeyboard();
            }
        } else if (isAdded()) {
            hideKeyboard();
            final Dialog dialog = new Dialog(getActivity(), R.style.AlertDialogTheme);
            // 1 is Window.FEATURE_NO_TITLE; window features must be requested before
            // setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_custom_contact_picker);
            // The button ids come from the apptentive R class and the picker id from the app's R;
            // each view must exist in dialog_custom_contact_picker or findViewById returns null.
            final Button confirmButton = (Button)dialog.findViewById(apptentive.com.android.R.id.confirm_button);
            final Button cancelButton = (Button)dialog.findViewById(apptentive.com.android.R.id.cancel_button);
            contactPicker = (NumberPicker)dialog.findViewById(R.id.contact_picker);
            contactPicker.setMinValue(0);
            // Picker values run from 0 to length - 1, one per option, with the option strings
            // displayed; three options give values 0, 1 and 2.
            contactPicker.setMaxValue(contactOptions.length - 1);
            contactPicker.setDisplayedValues(contactOptions);
            // Runs after contactPicker is assigned and ranged, which setContactPickerValue needs
            // if the presenter calls it during the restore.
            feedbackPresenter.restoreContactSelection(selectedContactIndex);
            contactPicker.setWrapSelectorWheel(false);
            confirmButton.setOnClickListener(new ContactPickerConfirmListener(this, dialog));
            cancelButton.setOnClickListener(new ContactPickerCancelListener(dialog));
            dialog.show();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after the superclass saves state; showConfirmationDialog checks it before committing
        // the dialog.
        stateSaved = true;
    }

    /**
     * Static helper that dismisses whichever dialog it is given, holding no reference to the
     * fragment.
     */
    static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void enableSubmitButton() {
        submitButton.setEnabled(true);
    }

    // Runs the runtime integrity check (cached state, refreshed when stale), reports a mismatch and disables the submit button.
    @Override
    public final void disableSubmitButton() {
        // Every throwable, checked or not, leaves through sneakyThrow, so this override needs no
        // throws clause.
        try {
            Object[] state;
            // Breaking out of resolved means state came from the cache and the recompute-and-store
            // steps are skipped; breaking out of recompute means the cache is missing or stale.
            resolved: {
                recompute: {
                    try {
                        // With zero arguments this is 0 + 16; the key below is 0xFF000000
                        // (-16777216) + 16816707 = 39491, and a positive clock makes the third
                        // argument 1 + 155 = 156. Each of the four state-class loads in this
                        // method works out to the same (16, 39491, 156) triple.
                        int classSeed = View.resolveSizeAndState(0, 0, 0) + 16;
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16816707);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class stateClass = (Class) RuntimeLoader.loadClass(classSeed, classKey,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 155);
                        // Reading -tableA[13] then tableA[19] names the long field used as the
                        // cache timestamp; the swapped order at the other reads and writes names
                        // the state array field.
                        byte first = (byte) -tableA[13];
                        byte second = (byte) tableA[19];
                        Object[] fieldName = new Object[1];
                        decodeTableA(first, second, (byte) second, fieldName);
                        long timestamp = stateClass.getField((String) fieldName[0]).getLong(null);
                        // A stored -1 forces a recompute.
                        if (timestamp == -1L) {
                            break recompute;
                        }
                        // -indexOf("", '0', 0) is -(-1) = 1, and the touch slop shifted right by 8
                        // is 0, so both name seeds here are 1.
                        int clockClassSeed = -TextUtils.indexOf("", '0', 0);
                        char[] encryptedClockClass = {};
                        Object[] clockClassName = new Object[1];
                        decryptChars(clockClassSeed, encryptedClockClass, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int clockMethodSeed = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                        char[] encryptedClockMethod = {};
                        Object[] clockMethodName = new Object[1];
                        decryptChars(clockMethodSeed, encryptedClockMethod, clockMethodName);
                        // The cache is stale once the reading exceeds the stored timestamp by more
                        // than 1905: stored 10000 stays valid up to a reading of 11905 and is
                        // recomputed at 11906.
                        if (timestamp + 1905L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                            break recompute;
                        }
                    } catch (Exception e) {
                        // Any reflective failure while checking freshness surfaces as a bare
                        // RuntimeException with no cause.
                        throw new RuntimeException();
                    }
                    // Fresh cache: the state array is read from the static field and control
                    // leaves through resolved.
                    int classSeed = 16 - ExpandableListView.getPackedPositionType(0L);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class stateClass = (Class) RuntimeLoader.loadClass(classSeed,
                            (char) (39492 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            156 - View.getDefaultSize(0, 0));
                    byte[] table = tableA;
                    byte first = (byte) table[19];
                    byte second = (byte) -table[13];
                    Object[] fieldName = new Object[1];
                    decodeTableA(first, second, (byte) second, fieldName);
                    state = (Object[]) stateClass.getField((String) fieldName[0]).get(null);
                    break resolved;
                }
                // Recompute path: the sign of uptimeMillis (1 for any positive reading) seeds the
                // name of the class whose static method supplies a Context.
                long uptimeMillis = SystemClock.uptimeMillis();
                int contextClassSeed = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                char[] encryptedContextClass = {};
                Object[] contextClassName = new Object[1];
                decryptChars(contextClassSeed, encryptedContextClass, contextClassName);
                Class<?> contextClass = Class.forName((String) contextClassName[0]);
                float minVolume = AudioTrack.getMinVolume();
                // getMinVolume is 0.0F, so this seed is 0 + 1 = 1.
                int contextMethodSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
                char[] encryptedContextMethod = {};
                Object[] contextMethodName = new Object[1];
                decryptChars(contextMethodSeed, encryptedContextMethod, contextMethodName);
                Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                // The application context replaces whatever Context was returned; without one
                // nothing is computed, cached or reported and the button is disabled at once.
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    submitButton.setEnabled(false);
                    return;
                }
                int checkValue;
                try {
                    // This fragment is passed to a reflectively named static method taking Object,
                    // whose Integer result becomes the second argument of the state lookup.
                    Object[] args = {this};
                    byte first = (byte) byteTable[25];
                    byte second = (byte) byteTable[9];
                    Object[] checkClassName = new Object[1];
                    decodeByteTable(first, second, (byte) 36, checkClassName);
                    Class<?> checkClass = Class.forName((String) checkClassName[0]);
                    byte third = (byte) byteTable[9];
                    byte fourth = (byte) third;
                    Object[] checkMethodName = new Object[1];
                    decodeByteTable(third, fourth, (byte) (fourth | 0x14), checkMethodName);
                    checkValue = (Integer) checkClass.getMethod((String) checkMethodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the target's exception in InvocationTargetException, so
                    // rethrowing the cause lets callers see the original; any other throwable that
                    // carries a cause is unwrapped the same way.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // Arguments are (context, checkValue, 0), matching the parameter types built
                    // below: a class named from byteTable followed by two ints.
                    Object[] args = new Object[3];
                    args[2] = 0;
                    args[1] = checkValue;
                    args[0] = context;
                    byte first = (byte) tableD[29];
                    byte second = (byte) -tableD[26];
                    byte third = (byte) tableD[48];
                    Object[] stateSourceClassName = new Object[1];
                    decodeTableD(first, second, third, stateSourceClassName);
                    Class<?> stateSourceClass = Class.forName((String) stateSourceClassName[0]);
                    byte fourth = (byte) tableD[26];
                    byte fifth = (byte) tableD[48];
                    byte sixth = (byte) -tableD[26];
                    Object[] stateSourceMethodName = new Object[1];
                    decodeTableD(fourth, fifth, sixth, stateSourceMethodName);
                    String stateSourceMethod = (String) stateSourceMethodName[0];
                    Class[] parameterTypes = new Class[3];
                    byte seventh = (byte) byteTable[1];
                    byte eighth = (byte) byteTable[25];
                    byte ninth = (byte) byteTable[7];
                    Object[] parameterClassName = new Object[1];
                    decodeByteTable(seventh, eighth, ninth, parameterClassName);
                    parameterTypes[0] = Class.forName((String) parameterClassName[0]);
                    parameterTypes[1] = int.class;
                    parameterTypes[2] = int.class;
                    // The returned array is the state: slots 0 and 1 each hold an int[] whose
                    // first element is compared after the labeled blocks.
                    state = (Object[]) stateSourceClass.getMethod(stateSourceMethod, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stores the new state in the cache field, then records the current reading as its
                // timestamp so calls within the next 1905 units reuse it.
                Class stateClass = (Class) RuntimeLoader.loadClass(TextUtils.indexOf("", '0') + 17,
                        (char) (View.combineMeasuredStates(0, 0) + 39491), TextUtils.indexOf("", "") + 156);
                byte[] table = tableA;
                byte stateFirst = (byte) table[19];
                byte stateSecond = (byte) -table[13];
                Object[] stateFieldName = new Object[1];
                decodeTableA(stateFirst, stateSecond, (byte) stateSecond, stateFieldName);
                stateClass.getField((String) stateFieldName[0]).set(null, state);
                long now;
                try {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int clockClassSeed = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                    char[] encryptedClockClass = {};
                    Object[] clockClassName = new Object[1];
                    decryptChars(clockClassSeed, encryptedClockClass, clockClassName);
                    Class<?> clockClass = Class.forName((String) clockClassName[0]);
                    int clockMethodSeed = View.MeasureSpec.getSize(0) + 1;
                    char[] encryptedClockMethod = {};
                    Object[] clockMethodName = new Object[1];
                    decryptChars(clockMethodSeed, encryptedClockMethod, clockMethodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed to Long for Field.set; the field receives the same kind of reading the
                // staleness check compares against.
                Long timestamp = now;
                int timestampClassSeed = 15 - TextUtils.indexOf("", '0', 0);
                char timestampClassKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 39491);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class timestampClass = (Class) RuntimeLoader.loadClass(timestampClassSeed, timestampClassKey,
                        157 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte[] timestampTable = tableA;
                byte timestampFirst = (byte) -timestampTable[13];
                byte timestampSecond = (byte) timestampTable[19];
                Object[] timestampFieldName = new Object[1];
                decodeTableA(timestampFirst, timestampSecond, (byte) timestampSecond, timestampFieldName);
                timestampClass.getField((String) timestampFieldName[0]).set(null, timestamp);
            }
            // The first ints of state[1] and state[0] are the expected and actual values; when
            // they match nothing is reported and the button is simply disabled.
            int expected = ((int[]) state[1])[0];
            int actual = ((int[]) state[0])[0];
            if (actual != expected) {
                // The report list collects the results of two static methods of the same loaded
                // class, each called with the whole state array.
                List list = new ArrayList<>();
                Object firstEntry;
                try {
                    Object[] args = {state};
                    // Resolved methods are cached in RuntimeLoader.methodCache under fixed integer
                    // keys, so the class load and getMethod run only on the first call for each
                    // key.
                    Object method = RuntimeLoader.methodCache.get(1538439081);
                    if (method == null) {
                        // The scroll delay is far below 65536, so the shift yields 0 and the
                        // arguments are (17, 59012, 1195), the same triple the second lookup
                        // builds.
                        method = ((Class) RuntimeLoader.loadClass(17
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (59012 - KeyEvent.normalizeMetaState(0)),
                                1195 - (KeyEvent.getMaxKeyCode() >> 16)))
                                .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        RuntimeLoader.methodCache.put(1538439081, method);
                    }
                    firstEntry = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(firstEntry);
                Object secondEntry;
                try {
                    Object[] args = {state};
                    Object method = RuntimeLoader.methodCache.get(-1074869579);
                    if (method == null) {
                        method = ((Class) RuntimeLoader.loadClass(Color.green(0) + 17,
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59012),
                                1195 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                .getMethod("write", Object[].class);
                        RuntimeLoader.methodCache.put(-1074869579, method);
                    }
                    secondEntry = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(secondEntry);
                // The report is handed to IntegrityReporter before its flags are read.
                IntegrityReport report = new IntegrityReport(actual, expected, 8, list);
                IntegrityReporter.submit(report);
                // Keeps the upper 32 bits of the report flags and sets bit 34: flags
                // 0x0000000500000000 give 0x5 | 0x400000000 = 0x400000005.
                long flags = report.getFlags() >> 32 & 0xffffffffL | 0x400000000L;
                Object reporter;
                try {
                    // A no-argument static method supplies the object on which the final reporting
                    // method is invoked.
                    Object method = RuntimeLoader.methodCache.get(132409889);
                    if (method == null) {
                        method = ((Class) RuntimeLoader.loadClass(MotionEvent.axisFromString("") + 18,
                                (char) TextUtils.indexOf("", "", 0),
                                1238 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("IconCompatParcelizer", null);
                        RuntimeLoader.methodCache.put(132409889, method);
                    }
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> entries = report.entries;
                try {
                    // Arguments (-80203741, flags, report.entries, null) match the (int, long,
                    // List, String) signature looked up below.
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = entries;
                    args[1] = flags;
                    args[0] = -80203741;
                    Object method = RuntimeLoader.methodCache.get(1767713083);
                    if (method == null) {
                        int reporterClassSeed = 14 - KeyEvent.getDeadChar(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) RuntimeLoader.loadClass(reporterClassSeed,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                1225 - TextUtils.indexOf("", "")))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        RuntimeLoader.methodCache.put(1767713083, method);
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
            // Reached by every path that does not throw or return early, whether the state came
            // from the cache, was recomputed, or produced a report.
            submitButton.setEnabled(false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void setSelectedContact(final String text) {
        contactSelectedTextView.setText(text);
    }

    @Override
    public final void setContactPickerValue(final int value) {
        contactPicker.setValue(value);
    }

    @Override
    public final void close() {
        // getParentFragmentManager throws when the fragment is not attached, so the pop is skipped
        // once it is detached.
        if (isAdded()) {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            parentFragmentManager.popBackStack();
        }
    }

    /** The thank-you dialog's OK: the form closes. */
    @Override
    public final void onSubmit() {
        close();
    }

    @Override
    public final void onRatingChanged(final SimpleRatingBar simpleRatingBar, final float rating, final boolean b) {
        // Only the new rating goes to the presenter; the bar instance and the boolean argument are
        // ignored.
        feedbackPresenter.onRatingChanged(rating);
    }

    @Override
    public BasePresenter getPresenter() {
        // Null until onCreateView has built the presenter.
        return feedbackPresenter;
    }

    // Decrypts a char table into a string, using the runtime-loaded char transform.
    private static void decryptChars(int seed, char[] encrypted, Object[] result) {
        try {
            // CharDecoder.decode gets the key mixed with a constant plus the seed; its output
            // starts with four chars that serve as a repeating mask and are dropped from the
            // result.
            CharDecoder decoder = new CharDecoder();
            char[] chars = CharDecoder.decode(xorKey ^ 0x23866a01b5cf364dL, encrypted, seed);
            decoder.position = 4;
            // The only step that can change decoder.position is the second reflective call, which
            // receives the decoder, so the loop's termination depends on that call.
            while (decoder.position < chars.length) {
                decoder.offset = decoder.position - 4;
                int position = decoder.position;
                // Each char from index 4 on is XORed with one of the first four chars (index % 4),
                // so index 9 uses index 1, then goes to the transform with its offset (index - 4)
                // and xorKey.
                long value = chars[decoder.position] ^ chars[decoder.position % 4];
                long offset = decoder.offset;
                long key = xorKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    Object method = RuntimeLoader.methodCache.get(-1788090673);
                    if (method == null) {
                        Class transformClass = (Class) RuntimeLoader.loadClass((ViewConfiguration.getLongPressTimeout()
                                >> 16) + 3, (char) ExpandableListView.getPackedPositionType(0L),
                                153 - ExpandableListView.getPackedPositionType(0L));
                        // The cached transform takes three longs and returns a Character.
                        byte first = (byte) (stringOffsetH & 5);
                        byte second = (byte) (first - 1);
                        Object[] methodName = new Object[1];
                        decodeTableG(first, second, (byte) second, methodName);
                        method = transformClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        RuntimeLoader.methodCache.put(-1788090673, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is written at the position captured before the advance call, so the
                // write is unaffected by how far the decoder moves.
                chars[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = decoder;
                    args[0] = decoder;
                    Object method = RuntimeLoader.methodCache.get(-537256561);
                    if (method == null) {
                        Class advanceClass = (Class) RuntimeLoader.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 3, (char) View.getDefaultSize(0, 0), TextUtils.getOffsetBefore("", 0) + 987);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        decodeTableG(first, second, (byte) second, methodName);
                        method = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        RuntimeLoader.methodCache.put(-537256561, method);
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
            // Skips the four mask chars: a decoded array of n chars yields a string of n - 4.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from tableA.
    private static void decodeTableA(int lengthSeed, short indexSeed, byte valueSeed, Object[] result) {
        byte[] table = tableA;
        // Output length is 45 - 17 * lengthSeed (a lengthSeed of 1 gives 28 bytes), the first byte
        // is 82 - 5 * valueSeed and table reads start at 48 - 44 * indexSeed; every later byte is
        // the previous byte minus the table entry minus 15.
        int initial = 82 - valueSeed * 5;
        int acc = 45 - lengthSeed * 17;
        int index = 48 - indexSeed * 44;
        byte[] out = new byte[acc];
        done: {
            int delta;
            int pos;
            int length;
            if (table == null) {
                delta = initial;
                pos = 0;
                length = acc;
            } else {
                pos = 0;
                out[pos] = (byte) initial;
                // A one-byte result stops here without reading the table.
                if (++pos == acc) {
                    break done;
                }
                delta = table[index];
                length = acc;
                acc = initial;
            }
            while (true) {
                index++;
                acc = acc + -delta - 15;
                out[pos] = (byte) acc;
                if (++pos == length) {
                    break;
                }
                delta = table[index];
            }
        }
        result[0] = new String(out, 0);
    }

    // Decodes a string from tableD.
    private static void decodeTableD(int indexSeed, byte lengthSeed, short valueSeed, Object[] result) {
        // The first byte is 111 + 3 * valueSeed and the length 4 + 67 * lengthSeed (0 gives 4
        // bytes); byte k for k >= 1 is the previous byte minus table[indexSeed + 4 + k] minus 15.
        int acc = valueSeed * 3 + 111;
        int index = indexSeed + 4;
        byte[] table = tableD;
        int length = lengthSeed * 67 + 4;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            pos = 0;
            acc = index + -acc - 15;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) acc;
            index++;
            if (pos == last) {
                result[0] = new String(out, 0);
                return;
            }
            pos++;
            acc = acc + -table[index] - 15;
        }
    }

    // Decodes a string from emptyTableG.
    private static void decodeTableG(byte valueSeed, int indexSeed, byte lengthSeed, Object[] result) {
        // The length is 1 - 2 * lengthSeed (a lengthSeed of -2 gives 5 bytes) and the first byte
        // 117 + valueSeed; byte k adds table[4 - 3 * indexSeed + k - 1] with no extra constant.
        int index = 4 - indexSeed * 3;
        byte[] table = emptyTableG;
        int length = 1 - lengthSeed * 2;
        int acc = valueSeed + 117;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            acc += index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) acc;
            int next = pos + 1;
            if (pos == last) {
                result[0] = new String(out, 0);
                return;
            }
            acc += table[index];
            index++;
            pos = next;
        }
    }

    // Decodes a string from byteTable.
    private static void decodeByteTable(byte valueSeed, short lengthSeed, byte indexSeed, Object[] result) {
        // The first byte is 106 - valueSeed and the length 23 - 7 * lengthSeed (a lengthSeed of 1
        // gives 16 bytes); byte k is the previous byte minus table[indexSeed + 4 + k] minus 4.
        int acc = 106 - valueSeed;
        int index = indexSeed + 4;
        int length = 23 - lengthSeed * 7;
        byte[] table = byteTable;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            acc = index - acc - 4;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) acc;
            index++;
            if (pos == last) {
                result[0] = new String(out, 0);
                return;
            }
            pos++;
            acc = acc - table[index] - 4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Read by decodeByteTable and for the seed bytes of the check-value and parameter-type
     * lookups; unlike the other tables it is private and not final.
     */
    private static byte[] byteTable = new byte[] {};
    public static final byte[] tableA = new byte[] {};
    public static final int stringOffsetB = 209;
    public static final int stringOffsetE = 46;
    public static final byte[] emptyTableG = new byte[] {};
    public static final int keyOffset = 96;
    /**
     * Passed unchanged to the char transform for every position and, XORed with a constant, to
     * CharDecoder.decode.
     */
    private static long xorKey = 7157119500658394736L;
}
