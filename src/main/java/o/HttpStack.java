/*
 * Implements a settings screen fragment that binds account, consent, privacy and help views,
 * forwards lifecycle refreshes to its presenter, and on pause hands consent switch changes to the
 * host activity. The presenter drives the screen through the view callbacks, such as the
 * visibility and switch setters. Clicks go through one onClick dispatcher to analytics, web pages,
 * dialogs or navigation. Two callbacks, disableDeleteAccountButton and hideHelpSection, first run
 * a reflective integrity check and report a mismatch before doing their visible work; the check's
 * result and timestamp are cached in static fields of loaded classes. Static decode helpers
 * rebuild class, method and field names from the encoded tables at run time.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.TransitionType;
import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class HttpStack<P extends SettingsPresenter> extends BaseFragment<P> implements SettingsView, View.OnClickListener {

    public static final String TAG = "BaseSettingsFragment";
    /**
     * Table read by decodeShortString, where each entry is a delta added to the running character
     * value.
     */
    public static final byte[] ENCODED_D;
    public static final int SEED_E;
    /**
     * Table read by decodeString, where each entry is subtracted, together with 15, from the
     * running value. Its entries 19 and 51 also supply seeds to the integrity-check callers.
     */
    public static final byte[] ENCODED_A;
    public static final int SEED_B;
    /**
     * Table read by decodeBytes; entry 5 supplies the seeds that the integrity-check code passes
     * when it decodes the check class and method names.
     */
    private static byte[] ENCODED_BYTES;
    public static final int SEED_C;
    /**
     * Source characters for decodeChars. Each one passes through a reflectively loaded converter
     * before the slice is taken.
     */
    private static char[] ENCODED_CHARS;
    /**
     * Host activity, cast from the context in onAttach and cleared in onDetach. saveSettings sends
     * consent requests through it.
     */
    private MessageManagerFactory listener;

    private TextView appVersionText;
    private SwitchMaterial personalSwitch;
    private SwitchMaterial marketingEmailSwitch;
    private SwitchMaterial marketingSmsSwitch;
    private SwitchMaterial marketingPostalSwitch;
    private TextView updatePhoneNumberText;
    private TextView changePasswordText;
    private MaterialButton logoutButton;
    private CustomLoadingButton deleteAccountButton;
    private TextView deleteAccountInfo;
    private TextView tutorialText;
    private TextView faqText;
    private TextView viewPrivacyText;
    private TextView viewTermsText;
    private TextView messageUsText;
    private TextView feedbackOptionsText;
    private LinearLayout helpSectionGroup;
    private LinearLayout privacySection;
    private TextView debugSettingsMenu;
    private TextView activityTracking;
    /**
     * Holds the last value passed to setUserVisibleHint. onResume sends the screen view only while
     * this is true.
     */
    private boolean isUserVisible = false;

    /**
     * Attaches an empty argument Bundle and returns the concrete SettingsFragment subclass rather
     * than this abstract type.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setScreenName("user_settings_screen");
        // Casts the context only when no listener is held yet. The cast throws ClassCastException
        // if the host does not implement MessageManagerFactory.
        if (listener == null) {
            listener = (MessageManagerFactory) context;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call's result is discarded. The returned view is the inflated layout, with
        // attachToRoot false so that the fragment manager adds it to the container.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_settings_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first, because setClickListeners and every presenter callback use the
        // fields it assigns. loadInitialData comes last so the presenter finds bound views.
        bindViews(view);
        setClickListeners();
        ((SettingsPresenter) basePresenter).loadInitialData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to a tab that is already visible; setUserVisibleHint covers the moment
        // the tab becomes visible. Both send the same screen name.
        if (isUserVisible) {
            Analytics.trackScreenName("settings_account_options_screen");
            Analytics.sendScreenView(requireContext());
        }
        // After clearing progress and keyboard, the presenter is asked to refresh every section in
        // turn on each resume.
        hideProgress();
        hideKeyboard();
        ((SettingsPresenter) basePresenter).refreshAppInfo();
        ((SettingsPresenter) basePresenter).refreshDeleteAccountOption();
        ((SettingsPresenter) basePresenter).refreshConsents();
        ((SettingsPresenter) basePresenter).refreshPrivacySection();
        ((SettingsPresenter) basePresenter).refreshAccountOptions();
        ((SettingsPresenter) basePresenter).refreshHelpOptions();
        ((SettingsPresenter) basePresenter).refreshFeatureFlags();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        // The context check matters because the hint can arrive before the fragment is attached,
        // and requireContext throws IllegalStateException when no context is present.
        if (isVisibleToUser && getContext() != null) {
            // Track the screen when the fragment becomes visible to the user
            Analytics.trackScreenName("settings_account_options_screen");
            Analytics.sendScreenView(requireContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Consents are pushed on every pause, so leaving the screen in any way sends the current
        // switch states.
        saveSettings();
    }

    protected void saveSettings() {
        // The presenter turns the current switch snapshot into a request. A null result skips the
        // listener entirely, so nothing is sent.
        PollingScheduler saveRequest = ((SettingsPresenter) basePresenter).consentChanges(buildSettings());
        if (saveRequest != null) {
            listener.read(saveRequest);
        }
    }

    /**
     * Reads the four consent switches, so the views must already be bound. The Builder fields
     * serve only as staging; the ConsentSettings constructor receives them directly with a
     * trailing zero byte.
     */
    protected ConsentSettings buildSettings() {
        ConsentSettings.Builder builder = new ConsentSettings.Builder();
        builder.marketingEmail = marketingEmailSwitch.isChecked();
        builder.marketingSms = marketingSmsSwitch.isChecked();
        builder.marketingPostal = marketingPostalSwitch.isChecked();
        builder.personal = personalSwitch.isChecked();
        return new ConsentSettings(builder.marketingEmail, builder.marketingSms,
                builder.marketingPostal, builder.personal, (byte) 0);
    }

    /**
     * Registers this fragment for ten views. The change-password and update-phone texts are
     * registered in bindViews, so the two methods together cover all twelve branches of onClick.
     */
    public void setClickListeners() {
        logoutButton.setOnClickListener(this);
        deleteAccountButton.setOnClickListener(this);
        viewPrivacyText.setOnClickListener(this);
        viewTermsText.setOnClickListener(this);
        feedbackOptionsText.setOnClickListener(this);
        messageUsText.setOnClickListener(this);
        tutorialText.setOnClickListener(this);
        faqText.setOnClickListener(this);
        activityTracking.setOnClickListener(this);
        debugSettingsMenu.setOnClickListener(this);
    }

    /**
     * Looks up each view in fragment_settings_view; findViewById returns null for an id missing
     * from that layout. It ends by telling the presenter that the views are bound.
     */
    public void bindViews(View view) {
        appVersionText = view.findViewById(R.id.app_version_text);
        logoutButton = view.findViewById(R.id.logout_button);
        deleteAccountButton = view.findViewById(R.id.delete_bp_account_button);
        deleteAccountInfo = view.findViewById(R.id.delete_bp_account_info);
        personalSwitch = view.findViewById(R.id.bp_personal);
        marketingEmailSwitch = view.findViewById(R.id.bp_marketing_email);
        marketingSmsSwitch = view.findViewById(R.id.bp_marketing_sms);
        marketingPostalSwitch = view.findViewById(R.id.bp_marketing_postal);
        changePasswordText = view.findViewById(R.id.change_password_text);
        updatePhoneNumberText = view.findViewById(R.id.update_phone_number_text);
        tutorialText = view.findViewById(R.id.tutorial_text);
        faqText = view.findViewById(R.id.faq_text);
        viewTermsText = view.findViewById(R.id.view_terms_text);
        viewPrivacyText = view.findViewById(R.id.view_privacy_text);
        feedbackOptionsText = view.findViewById(R.id.feedback_options_text);
        messageUsText = view.findViewById(R.id.message_us_text);
        helpSectionGroup = view.findViewById(R.id.help_section_group);
        privacySection = view.findViewById(R.id.privacy_section);
        activityTracking = view.findViewById(R.id.activity_tracking);
        // These two listeners are set here instead of in setClickListeners. Their fields are
        // assigned just above, so the order within this method is safe for them.
        changePasswordText.setOnClickListener(this);
        updatePhoneNumberText.setOnClickListener(this);
        debugSettingsMenu = view.findViewById(R.id.debug_settings_menu);
        ((SettingsPresenter) basePresenter).onViewsBound();
    }

    @Override
    public final void setDeleteAccountVisible(boolean shouldShow) {
        // GONE also removes the button from layout measurement, unlike INVISIBLE, so the views
        // below it move up.
        this.deleteAccountButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    // Integrity check: the cached result is refreshed when missing or stale and a mismatch is reported
    @Override
    public final void disableDeleteAccountButton() {
        // The whole body is wrapped so that checked throwables coming from reflection, or causes
        // unwrapped below, escape through sneakyThrow even though the method declares none.
        try {
            Object[] checkResult;
            // Two labeled blocks pick the path. Breaking out of resultReady uses the cached
            // result. Breaking out of refresh recomputes the result and stores it together with a
            // fresh timestamp. Both paths meet at the comparison below.
            resultReady: {
                byte stampFieldIndex;
                byte stampFieldLength;
                refresh: {
                    try {
                        // The three loadClass arguments come from platform queries plus constants.
                        // For example, the third is 171 plus the sign of uptimeMillis, which gives
                        // 172 whenever uptime is positive.
                        int classId = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char classKey = (char) TextUtils.getTrimmedLength("");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class stateClass = (Class) RuntimeLoader.loadClass(classId, classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 171);
                        // Index and length live outside the refresh block so that the later write
                        // of the fresh stamp decodes the same field name as this read.
                        stampFieldIndex = (byte) 47;
                        byte stampFieldValue = (byte) -ENCODED_A[51];
                        stampFieldLength = (byte) 25;
                        Object[] stampFieldName = new Object[1];
                        decodeString(stampFieldIndex, stampFieldValue, stampFieldLength, stampFieldName);
                        // getLong(null) reads a static long field, so no instance of the loaded
                        // class is needed.
                        long storedStamp = stateClass.getField((String) stampFieldName[0]).getLong(null);
                        // A stored stamp of -1 means no result has been cached yet, so the method
                        // jumps to recomputation.
                        if (storedStamp == -1L) {
                            break refresh;
                        }
                        // The source class and method names are decoded from ENCODED_CHARS. The
                        // method is invoked statically with no arguments, and its result is
                        // unboxed as a Long.
                        int[] sourceParams = {};
                        byte[] sourceMask = {};
                        Object[] sourceClassName = new Object[1];
                        decodeChars(sourceParams, sourceMask, true, sourceClassName);
                        Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                        int[] sourceMethodParams = {};
                        byte[] sourceMethodMask = {};
                        Object[] sourceMethodName = new Object[1];
                        decodeChars(sourceMethodParams, sourceMethodMask, false, sourceMethodName);
                        // The cache counts as stale once the stored stamp plus 2018 falls below
                        // the current source value. For example, a stored 10000 with a current
                        // 12019 gives 12018 < 12019, so the result is refreshed; a current 12018
                        // keeps the cache.
                        if (storedStamp + 2018L < ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Cache-hit path: loads the class that holds the cached result and reads its
                    // static Object[] field.
                    float maxVolume = AudioTrack.getMaxVolume();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class loadedClass = (Class) RuntimeLoader.loadClass(4
                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            MotionEvent.axisFromString("") + 173);
                    byte[] table = ENCODED_A;
                    byte seed = (byte) table[19];
                    byte lengthSeed = (byte) table[19];
                    Object[] resultFieldName = new Object[1];
                    // The field name is decoded with the seed, the seed OR 0x25, and the seed
                    // again. The write below uses the same call, so the read and the write address
                    // the same field.
                    decodeString(seed, (byte) (seed | 0x25), lengthSeed, resultFieldName);
                    checkResult = (Object[]) loadedClass.getField((String) resultFieldName[0]).get(null);
                    break resultReady;
                }
                // Refresh path, step one: a static one-argument method, named by decodeBytes,
                // receives this fragment and returns an Integer check code.
                int checkCode;
                try {
                    Object[] codeArgs = {this};
                    byte lengthSeed = (byte) (ENCODED_BYTES[5] + 1);
                    byte valueSeed = (byte) -ENCODED_BYTES[5];
                    Object[] codeClassName = new Object[1];
                    decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), codeClassName);
                    Class<?> codeClass = Class.forName((String) codeClassName[0]);
                    byte methodLengthSeed = (byte) (ENCODED_BYTES[5] + 1);
                    byte methodIndexSeed = (byte) -ENCODED_BYTES[5];
                    Object[] codeMethodName = new Object[1];
                    decodeBytes(methodLengthSeed, (byte) methodLengthSeed, methodIndexSeed, codeMethodName);
                    checkCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Step two: the check code and 0 go to a static two-int method, which returns the
                // result array.
                try {
                    Object[] resultArgs = new Object[2];
                    resultArgs[1] = 0;
                    resultArgs[0] = checkCode;
                    // methodCache maps fixed int keys to Method objects. The first use looks the
                    // method up by reflection and stores it, and later calls skip the lookup.
                    // hideHelpSection uses the same keys, so whichever method runs first fills the
                    // entry.
                    Object method = RuntimeLoader.methodCache.get(-359819679);
                    if (method == null) {
                        Class loadedClass = (Class) RuntimeLoader.loadClass(3
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) Color.green(0),
                                172 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte valueSeed = (byte) ENCODED_A[19];
                        byte lengthSeed = (byte) -ENCODED_A[51];
                        Object[] methodName = new Object[1];
                        decodeString((byte) 44, valueSeed, lengthSeed, methodName);
                        method = loadedClass.getMethod((String) methodName[0], int.class, int.class);
                        RuntimeLoader.methodCache.put(-359819679, method);
                    }
                    checkResult = (Object[]) ((Method) method).invoke(null, resultArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fresh result is stored in the same static field that the cache-hit path
                // reads.
                Class resultClass = (Class) RuntimeLoader.loadClass(2 - ExpandableListView.getPackedPositionChild(0L),
                        (char) Color.green(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 172);
                byte[] table = ENCODED_A;
                byte seed = (byte) table[19];
                byte lengthSeed = (byte) table[19];
                Object[] resultFieldName = new Object[1];
                decodeString(seed, (byte) (seed | 0x25), lengthSeed, resultFieldName);
                resultClass.getField((String) resultFieldName[0]).set(null, checkResult);
                // The fresh stamp comes from the same source method used in the staleness test, so
                // the next call measures against this moment.
                long freshStamp;
                try {
                    int[] sourceParams = {};
                    byte[] sourceMask = {};
                    Object[] sourceClassName = new Object[1];
                    decodeChars(sourceParams, sourceMask, true, sourceClassName);
                    Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                    int[] sourceMethodParams = {};
                    byte[] sourceMethodMask = {};
                    Object[] sourceMethodName = new Object[1];
                    decodeChars(sourceMethodParams, sourceMethodMask, false, sourceMethodName);
                    freshStamp = ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxed because Field.set takes an Object, which the field then unboxes to its
                // long type.
                Long stamp = freshStamp;
                Class stampClass = (Class) RuntimeLoader.loadClass(KeyEvent.getDeadChar(0, 0) + 3,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 172);
                byte stampFieldValue = (byte) -ENCODED_A[51];
                Object[] stampFieldName = new Object[1];
                decodeString(stampFieldIndex, stampFieldValue, stampFieldLength, stampFieldName);
                stampClass.getField((String) stampFieldName[0]).set(null, stamp);
            }
            // Result layout: entries 0 and 1 are int arrays whose first elements are compared, and
            // entries 2 to 8 are seven strings that go into the report.
            int expected = ((int[]) checkResult[1])[0];
            int actual = ((int[]) checkResult[0])[0];
            // A report is built and sent only on a mismatch; matching values fall straight through
            // to the button change.
            if (actual != expected) {
                List<String> details = new ArrayList<>();
                details.add((String) checkResult[2]);
                details.add((String) checkResult[3]);
                details.add((String) checkResult[4]);
                details.add((String) checkResult[5]);
                details.add((String) checkResult[6]);
                details.add((String) checkResult[7]);
                details.add((String) checkResult[8]);
                IntegrityReport report = new IntegrityReport(actual, expected, 1, details);
                IntegrityReporter.read(report);
                // Takes the high 32 bits of the packed value into the low half, then sets bit 32.
                // For example, 0x0000000500000007 becomes 0x100000005.
                long packed = report.getPackedValue() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    // The reporter object comes from a static no-argument method named
                    // IconCompatParcelizer. Passing null as the parameter types means the lookup
                    // matches a method with no parameters.
                    Object method = RuntimeLoader.methodCache.get(132409889);
                    if (method == null) {
                        method = ((Class) RuntimeLoader.loadClass(17
                                - (ViewConfiguration.getLongPressTimeout() >> 16), (char) TextUtils.indexOf("", ""),
                                TextUtils.getOffsetBefore("", 0) + 1239)).getMethod("IconCompatParcelizer", null);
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
                List<String> reportValues = report.values;
                try {
                    // The send call takes an int code, the packed long, the report values and a
                    // null string. Its first argument here differs from the one used in
                    // hideHelpSection.
                    Object[] sendArgs = new Object[4];
                    sendArgs[3] = null;
                    sendArgs[2] = reportValues;
                    sendArgs[1] = packed;
                    sendArgs[0] = -305503453;
                    Object method = RuntimeLoader.methodCache.get(1767713083);
                    if (method == null) {
                        int classId = View.combineMeasuredStates(0, 0) + 14;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) RuntimeLoader.loadClass(classId,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                android.os.Process.getGidForName("") + 1226))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        RuntimeLoader.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(reporter, sendArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The button is disabled only after the check, and the report if any, complete; any
            // throw before this line leaves the button enabled.
            this.deleteAccountButton.setEnabled(false);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void showDeleteAccountInfo() {
        // Only shows the info text; no path in this class hides it again.
        this.deleteAccountInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. An id not listed does nothing, and the first matching branch
        // wins.
        if (view.getId() == R.id.logout_button) {
            Analytics.trackButtonClick(getString(R.string.setting_sign_out), requireContext());
            // AppComponents is created on first use, here and in every other handler that needs
            // it, then reused through the static field.
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            // The logout dialog is shown through the parent fragment manager, with true as the
            // third argument.
            AppComponents.instance.dialogs.showLogoutDialog(requireContext(), getParentFragmentManager(), true);
        } else if (view.getId() == R.id.view_terms_text) {
            Analytics.trackScreenName("terms_and_conditions_webview_screen");
            Analytics.sendScreenView(requireContext());
            // The screen view is sent before the link opens, so analytics records the web page
            // screen even if opening fails.
            WebPageLauncher.open(Uri.parse(getString(R.string.link_terms_and_conditions)), requireContext());
        } else if (view.getId() == R.id.view_privacy_text) {
            Analytics.trackScreenName("privacy_statement_webview_screen");
            Analytics.sendScreenView(requireContext());
            WebPageLauncher.open(Uri.parse(getString(R.string.link_privacy_policy)), requireContext());
        } else if (view.getId() == R.id.feedback_options_text) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            ((SettingsPresenter) basePresenter).showFeedbackOptions(AppComponents.instance.dialogs.getFeedbackOptions(requireContext()));
        } else if (view.getId() == R.id.tutorial_text) {
            Analytics.trackScreenName("tutorial_webview_screen");
            Analytics.sendScreenView(requireContext());
            WebPageLauncher.open(Uri.parse(getString(R.string.link_tutorial)), requireContext());
        } else if (view.getId() == R.id.faq_text) {
            Analytics.trackScreenName("");
            Analytics.sendScreenView(requireContext());
            // Opens the FAQ link after sending the screen view, in the same order as the other web
            // page branches.
            WebPageLauncher.open(Uri.parse(getString(R.string.link_faq)), requireContext());
        } else if (view.getId() == R.id.change_password_text) {
            Analytics.trackButtonClick(getString(R.string.settings_profile_screen_title), requireContext());
            ((SettingsPresenter) basePresenter).onChangePasswordClicked();
        } else if (view.getId() == R.id.message_us_text) {
            // Opens the support message center directly, without analytics or the presenter.
            SupportChat.showMessageCenter();
        } else if (view.getId() == R.id.activity_tracking) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            // Activity tracking, delete account and the debug menu all use the same navigateTo
            // arguments: true, false and a right slide.
            AppComponents.instance.navigator.navigateTo(ActivityTrackingFragment.newInstance(),
                    true, false, TransitionType.SLIDE_RIGHT);
        } else if (view.getId() == R.id.delete_bp_account_button) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.navigator.navigateTo(
                    DeleteAccountFragment.newInstance(), true, false, TransitionType.SLIDE_RIGHT);
        } else if (view.getId() == R.id.debug_settings_menu) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.navigator.navigateTo(
                    Authenticator.newFlagsFragment(), true, false, TransitionType.SLIDE_RIGHT);
        } else if (view.getId() == R.id.update_phone_number_text) {
            // Records the click and then leaves the flow to the presenter, the same pattern as the
            // change-password branch.
            Analytics.trackButtonClick(getString(R.string.update_phone_number), requireContext());
            ((SettingsPresenter) basePresenter).onUpdatePhoneNumberClicked();
        }
    }

    @Override
    public final void showMessageDialog(String title, String message) {
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        // Passes Boolean.TRUE as the third argument to the shared dialog helper.
        AppComponents.instance.dialogs.showMessage(title, message, Boolean.TRUE);
    }

    @Override
    public final void setMarketingEmailChecked(boolean checked) {
        // Skips the update when the fragment is not added, so a late presenter callback does not
        // touch a detached view. The other view setters have no such guard.
        if (isAdded()) {
            this.marketingEmailSwitch.setChecked(checked);
        }
    }

    @Override
    public final void setMarketingSmsChecked(boolean checked) {
        if (isAdded()) {
            this.marketingSmsSwitch.setChecked(checked);
        }
    }

    @Override
    public final void setMarketingPostalChecked(boolean checked) {
        if (isAdded()) {
            this.marketingPostalSwitch.setChecked(checked);
        }
    }

    @Override
    public final void setPersonalChecked(boolean checked) {
        if (isAdded()) {
            this.personalSwitch.setChecked(checked);
        }
    }

    @Override
    public final void setAppVersion(String version) {
        // Shows the version string exactly as the presenter formats it.
        this.appVersionText.setText(version);
    }

    @Override
    public final void setMessageUsVisible(boolean visible) {
        // GONE removes the row from layout instead of leaving a blank space.
        this.messageUsText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Integrity check: the cached result is refreshed when missing or stale and a mismatch is reported
    @Override
    public void hideHelpSection() {
        // Runs the same cache-and-compare integrity check as disableDeleteAccountButton, with a
        // staleness window of 1852 instead of 2018 and a different send code. Afterwards it hides
        // the help group and updates the toolbar.
        try {
            Object[] checkResult;
            resultReady: {
                byte stampFieldIndex;
                byte stampFieldLength;
                refresh: {
                    try {
                        // Platform queries plus constants build the loadClass arguments again. For
                        // example, the sign of a zero-length point is 0, so the key is 0.
                        int classId = Color.green(0) + 3;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class stateClass = (Class) RuntimeLoader.loadClass(classId,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 172);
                        stampFieldIndex = (byte) 47;
                        byte stampFieldValue = (byte) -ENCODED_A[51];
                        stampFieldLength = (byte) 25;
                        Object[] stampFieldName = new Object[1];
                        decodeString(stampFieldIndex, stampFieldValue, stampFieldLength, stampFieldName);
                        long storedStamp = stateClass.getField((String) stampFieldName[0]).getLong(null);
                        // A stored stamp of -1 means nothing has been cached yet, so the method
                        // recomputes.
                        if (storedStamp == -1L) {
                            break refresh;
                        }
                        int[] sourceParams = {};
                        byte[] sourceMask = {};
                        Object[] sourceClassName = new Object[1];
                        decodeChars(sourceParams, sourceMask, true, sourceClassName);
                        Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                        int[] sourceMethodParams = {};
                        byte[] sourceMethodMask = {};
                        Object[] sourceMethodName = new Object[1];
                        decodeChars(sourceMethodParams, sourceMethodMask, false, sourceMethodName);
                        // Example: a stored 5000 with a current source value of 6853 gives 6852 <
                        // 6853, so the result is refreshed; 6852 would reuse the cache.
                        if (storedStamp + 1852L < ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        // Lookup failures become a bare RuntimeException without their cause.
                        throw new RuntimeException();
                    }
                    int classId = 2 - ExpandableListView.getPackedPositionChild(0L);
                    char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // currentThreadTimeMillis is compared with -1. Any value above -1 gives a sign
                    // of 1, so the third argument becomes 172.
                    Class loadedClass = (Class) RuntimeLoader.loadClass(classId, classKey,
                            173 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    byte[] table = ENCODED_A;
                    byte seed = (byte) table[19];
                    byte lengthSeed = (byte) table[19];
                    Object[] resultFieldName = new Object[1];
                    decodeString(seed, (byte) (seed | 0x25), lengthSeed, resultFieldName);
                    // Cache-hit path: the stored Object[] is read and the method goes straight to
                    // the comparison.
                    checkResult = (Object[]) loadedClass.getField((String) resultFieldName[0]).get(null);
                    break resultReady;
                }
                int checkCode;
                try {
                    Object[] codeArgs = {this};
                    byte lengthSeed = (byte) (ENCODED_BYTES[5] + 1);
                    byte valueSeed = (byte) -ENCODED_BYTES[5];
                    Object[] codeClassName = new Object[1];
                    decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), codeClassName);
                    Class<?> codeClass = Class.forName((String) codeClassName[0]);
                    byte methodLengthSeed = (byte) (ENCODED_BYTES[5] + 1);
                    byte methodIndexSeed = (byte) -ENCODED_BYTES[5];
                    Object[] codeMethodName = new Object[1];
                    decodeBytes(methodLengthSeed, (byte) methodLengthSeed, methodIndexSeed, codeMethodName);
                    // Refresh path: this fragment goes to the static check method, and its Integer
                    // result becomes the check code.
                    checkCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] resultArgs = new Object[2];
                    resultArgs[1] = 0;
                    resultArgs[0] = checkCode;
                    // Shares the -359819679 cache key with disableDeleteAccountButton, so the
                    // two-int method is looked up only once across both checks.
                    Object method = RuntimeLoader.methodCache.get(-359819679);
                    if (method == null) {
                        int classId = 3 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class loadedClass = (Class) RuntimeLoader.loadClass(classId,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                View.combineMeasuredStates(0, 0) + 172);
                        byte valueSeed = (byte) ENCODED_A[19];
                        byte lengthSeed = (byte) -ENCODED_A[51];
                        Object[] methodName = new Object[1];
                        decodeString((byte) 44, valueSeed, lengthSeed, methodName);
                        method = loadedClass.getMethod((String) methodName[0], int.class, int.class);
                        RuntimeLoader.methodCache.put(-359819679, method);
                    }
                    checkResult = (Object[]) ((Method) method).invoke(null, resultArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class resultClass = (Class) RuntimeLoader.loadClass(51 - AndroidCharacter.getMirror('0'),
                        (char) TextUtils.indexOf("", "", 0), AndroidCharacter.getMirror('0') + 124);
                byte[] table = ENCODED_A;
                byte seed = (byte) table[19];
                byte lengthSeed = (byte) table[19];
                Object[] resultFieldName = new Object[1];
                decodeString(seed, (byte) (seed | 0x25), lengthSeed, resultFieldName);
                // The recomputed result replaces the cached one before the new stamp is written.
                resultClass.getField((String) resultFieldName[0]).set(null, checkResult);
                long freshStamp;
                try {
                    int[] sourceParams = {};
                    byte[] sourceMask = {};
                    Object[] sourceClassName = new Object[1];
                    decodeChars(sourceParams, sourceMask, true, sourceClassName);
                    Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
                    int[] sourceMethodParams = {};
                    byte[] sourceMethodMask = {};
                    Object[] sourceMethodName = new Object[1];
                    decodeChars(sourceMethodParams, sourceMethodMask, false, sourceMethodName);
                    // The fresh stamp comes from the same source method that the staleness test
                    // reads.
                    freshStamp = ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stamp = freshStamp;
                Class stampClass = (Class) RuntimeLoader.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24) + 3, (char) TextUtils.indexOf("", "", 0), TextUtils.indexOf("", '0') + 173);
                byte stampFieldValue = (byte) -ENCODED_A[51];
                Object[] stampFieldName = new Object[1];
                decodeString(stampFieldIndex, stampFieldValue, stampFieldLength, stampFieldName);
                // stampFieldIndex and stampFieldLength were set at the start of the refresh block,
                // so the same stamp field is decoded here.
                stampClass.getField((String) stampFieldName[0]).set(null, stamp);
            }
            int expected = ((int[]) checkResult[1])[0];
            int actual = ((int[]) checkResult[0])[0];
            // Only a mismatch between the first elements of entries 0 and 1 produces a report.
            if (actual != expected) {
                List<String> details = new ArrayList<>();
                details.add((String) checkResult[2]);
                details.add((String) checkResult[3]);
                details.add((String) checkResult[4]);
                details.add((String) checkResult[5]);
                details.add((String) checkResult[6]);
                details.add((String) checkResult[7]);
                details.add((String) checkResult[8]);
                IntegrityReport report = new IntegrityReport(actual, expected, 1, details);
                IntegrityReporter.read(report);
                // Moves the high 32 bits of the packed value into the low half and sets bit 32, as
                // in the other check.
                long packed = report.getPackedValue() >> 32 & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    Object method = RuntimeLoader.methodCache.get(132409889);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) RuntimeLoader.loadClass((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 16, (char) TextUtils.indexOf("", "", 0, 0),
                                KeyEvent.normalizeMetaState(0) + 1239)).getMethod("IconCompatParcelizer", null);
                        RuntimeLoader.methodCache.put(132409889, method);
                    }
                    // The reporter comes from the cached no-argument static method and is then
                    // used as the target of the send call.
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportValues = report.values;
                try {
                    Object[] sendArgs = new Object[4];
                    sendArgs[3] = null;
                    sendArgs[2] = reportValues;
                    sendArgs[1] = packed;
                    // A send code distinct from the one in disableDeleteAccountButton, passed as
                    // the first argument.
                    sendArgs[0] = -803254158;
                    Object method = RuntimeLoader.methodCache.get(1767713083);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionType(0L) + 14;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) RuntimeLoader.loadClass(classId,
                                (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1225))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        RuntimeLoader.methodCache.put(1767713083, method);
                    }
                    ((Method) method).invoke(reporter, sendArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Hides the help group, then sets the toolbar to the chat menu title with a back icon
            // and 0 as the third argument.
            this.helpSectionGroup.setVisibility(View.GONE);
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.navigator.setToolbar(getString(R.string.chat_menu), R.drawable.ic_back, 0);
        } catch (Throwable undeclared) {
            // Rethrows any throwable from the check without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void setPrivacySectionVisible(boolean visible) {
        // The whole privacy section collapses when it is hidden.
        this.privacySection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetach() {
        // Clearing the listener releases the host activity; onAttach casts the new context the
        // next time the fragment is attached.
        super.onDetach();
        listener = null;
    }

    @Override
    public final void setChangePasswordVisible(boolean visible) {
        // Toggles between VISIBLE and GONE, with the same effect as the ternary form used in the
        // other setters.
        if (visible) {
            this.changePasswordText.setVisibility(View.VISIBLE);
        } else {
            this.changePasswordText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setDebugMenuVisible(boolean visible) {
        // The debug menu row collapses completely when hidden, so its click listener cannot be
        // reached.
        if (visible) {
            this.debugSettingsMenu.setVisibility(View.VISIBLE);
        } else {
            this.debugSettingsMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setUpdatePhoneNumberVisible(Boolean visible) {
        // The Boolean is unboxed here, so a null argument throws NullPointerException.
        if (visible) {
            this.updatePhoneNumberText.setVisibility(View.VISIBLE);
        } else {
            this.updatePhoneNumberText.setVisibility(View.GONE);
        }
    }

    // Decodes a string from ENCODED_CHARS into out[0]
    private static void decodeChars(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ENCODED_CHARS;
            // The per-char conversion runs only when the table is non-null, and the converted copy
            // then replaces the source.
            if (source != null) {
                int sourceLength = source.length;
                char[] converted = new char[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    char original = source[i];
                    char charValue;
                    try {
                        Object[] args = {(int) original};
                        // The converter method is cached under 1197973508 after its first lookup.
                        // Its name comes from decodeShortString.
                        Object method = RuntimeLoader.methodCache.get(1197973508);
                        if (method == null) {
                            Class helperClass = (Class) RuntimeLoader.loadClass(MotionEvent.axisFromString("") + 13,
                                    (char) Color.argb(0, 0, 0, 0), 951 - TextUtils.getOffsetBefore("", 0));
                            byte seed = (byte) 0;
                            byte sameSeed = (byte) seed;
                            Object[] methodName = new Object[1];
                            decodeShortString(seed, sameSeed, (byte) sameSeed, methodName);
                            method = helperClass.getMethod((String) methodName[0], int.class);
                            RuntimeLoader.methodCache.put(1197973508, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[i] = charValue;
                }
                source = converted;
            }
            // Copies length chars starting at offset; System.arraycopy throws
            // IndexOutOfBoundsException when offset plus length exceeds the source.
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // With a mask, a value of 1 at a position selects one two-int method and any other
            // value selects the second. Both receive the current char and the previously decoded
            // char, which is zero for the first position, so each output depends on the one before
            // it.
            if (mask != null) {
                char[] decoded = new char[length];
                holder.read = 0;
                char previous = '\0';
                while (holder.read < length) {
                    if (mask[holder.read] == 1) {
                        int position = holder.read;
                        char current = chars[holder.read];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = RuntimeLoader.methodCache.get(133023594);
                            if (method == null) {
                                method = ((Class) RuntimeLoader.loadClass((ViewConfiguration.getTouchSlop() >> 8)
                                        + 16, (char) (45781 - ExpandableListView.getPackedPositionType(0L)),
                                        KeyEvent.keyCodeFromString("") + 1073)).getMethod("", int.class, int.class);
                                RuntimeLoader.methodCache.put(133023594, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = charValue;
                    } else {
                        int position = holder.read;
                        char current = chars[holder.read];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = RuntimeLoader.methodCache.get(575741816);
                            if (method == null) {
                                int classId = TextUtils.indexOf("", '0') + 24;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) RuntimeLoader.loadClass(classId,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        1158 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("", int.class, int.class);
                                RuntimeLoader.methodCache.put(575741816, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = charValue;
                    }
                    // The chain value is the decoded output, not the input char, so a change at
                    // one position affects every later one.
                    previous = decoded[holder.read];
                    // holder.read is the loop index, and this loop body never increments it
                    // directly. Progress through the loop depends entirely on this call's effect
                    // on the holder.
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = RuntimeLoader.methodCache.get(1857640729);
                        if (method == null) {
                            int classId = (ViewConfiguration.getTouchSlop() >> 8) + 16;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) RuntimeLoader.loadClass(classId,
                                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    View.getDefaultSize(0, 0) + 1103)).getMethod("", Object.class, Object.class);
                            RuntimeLoader.methodCache.put(1857640729, method);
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
                chars = decoded;
            }
            // A positive rotation moves the first rotation chars to the end. For example, length 5
            // and rotation 2 give split 3, so "abcde" becomes "cdeab".
            int start;
            if (rotation > 0) {
                char[] copy = new char[length];
                start = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                start = 0;
            }
            // When reverse is true, position i takes chars[length - i - 1], with holder.read
            // serving as the counter.
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    holder.read = start;
                    if (holder.read >= length) {
                        break;
                    }
                    reversed[holder.read] = chars[length - holder.read - 1];
                    start = holder.read + 1;
                }
                chars = reversed;
            }
            // A positive shift subtracts params[2] from every char. For example, 'd' with a shift
            // of 3 becomes 'a'.
            if (shift > 0) {
                int position = 0;
                while (true) {
                    holder.read = position;
                    if (holder.read >= length) {
                        break;
                    }
                    chars[holder.read] = (char) (chars[holder.read] - params[2]);
                    position = holder.read + 1;
                }
            }
            // The decoded characters become the output string in out[0].
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from ENCODED_A into out[0]
    private static void decodeString(short indexSeed, int valueSeed, short lengthSeed, Object[] out) {
        int value = 114 - valueSeed;
        int length = 45 - lengthSeed;
        byte[] table = ENCODED_A;
        int index = indexSeed + 4;
        byte[] result = new byte[length];
        int position;
        // With no table, the starting value is recomputed from index and length, and the index
        // moves forward by one.
        if (table == null) {
            value = index + -length - 15;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == length) {
                // The hibyte String constructor builds each char as (0 << 8) | (b & 0xff), so
                // bytes map to chars 0 through 255 with no charset decoding.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = value + -delta - 15;
        }
    }

    // Decodes a string from ENCODED_D into out[0]
    private static void decodeShortString(int indexSeed, short valueSeed, int lengthSeed, Object[] out) {
        int index = 4 - indexSeed * 4;
        int length = lengthSeed * 3 + 1;
        int value = 66 - valueSeed * 3;
        byte[] table = ENCODED_D;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            // With no table, the start index is added to the first value and the index then moves
            // forward.
            value = index++ + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // Bytes become chars 0 to 255 through the hibyte constructor with hibyte 0.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    // Decodes a string from ENCODED_BYTES into out[0]
    private static void decodeBytes(int lengthSeed, int valueSeed, byte indexSeed, Object[] out) {
        int length = 16 - lengthSeed * 4;
        int value = valueSeed + 105;
        int index = 19 - indexSeed * 15;
        byte[] table = ENCODED_BYTES;
        byte[] result = new byte[length];
        // position starts at -1 and is incremented before each write, so the first byte lands at
        // index 0 and the loop ends after writing index last.
        int position = -1;
        int last = length - 1;
        if (table == null) {
            index++;
            position = -1;
            // With no table, the first value grows by last + 2 and the index moves forward by one.
            value = value + last + 2;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = value + delta + 2;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ENCODED_D = new byte[]{};
        SEED_E = 37;
        ENCODED_A = new byte[]{};
        SEED_B = 151;
        ENCODED_BYTES = new byte[]{};
        SEED_C = 107;
        ENCODED_CHARS = new char[]{};
    }
}
