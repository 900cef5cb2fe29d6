/*
 * Draws a row of PIN boxes under an EditText and reports PIN progress to a listener. All
 * constructors run initAttributes, which scales dimensions by display density, reads styled
 * attributes, copies the text paint and reads android:maxLength to fix the box count.
 * onSizeChanged lays out one RectF per box, and onDraw uses those rects for the outline strokes.
 * Before drawing, onDraw loads or refreshes a shared state array through classes found by
 * ClassResolver, compares two integers in it and dispatches an IntegrityReport when they differ.
 * The private decode helpers build the class, field and method names for that check from the
 * static tables.
 */
package com.bp.mobile.bpme.registrationlibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.appsflyer.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import internal.ClassResolver;
import internal.IndexHolder;
import internal.IntegrityReport;
import internal.ReportDispatcher;
import internal.Styleable;
import o.ExtensionError;
import o.ExtensionUnexpectedError;
import o.FloatingButtonView;
import androidx.core.view.ViewCompat;

/**
 * PIN EditText which allows you to enter in a series of numbers.
 */
public class PinEditText extends AppCompatEditText {
    /**
     * Delta table read by decodeMethodName: each entry after the first character is added to the
     * running character value.
     */
    public static final byte[] METHOD_NAME_DATA = {};
    public static final int METHOD_NAME_KEY;
    /**
     * Delta table read by decodeMemberName; onDraw also reads entry 28, minus one, as the key for
     * the state method name.
     */
    public static final byte[] MEMBER_NAME_DATA;
    public static final int MEMBER_NAME_KEY;
    /**
     * Delta table read by decodeFieldName; onDraw reads entries 13 and 19 as seeds for the names
     * of the two static holder fields, one for the state array and one for the timestamp.
     */
    public static final byte[] FIELD_NAME_DATA;
    public static final int FIELD_NAME_KEY;
    /**
     * Delta table read by decodeName; onDraw reads entries 9, 25, 31 and 32 as keys for the token
     * class, its method and a parameter type name.
     */
    private static byte[] nameData;
    /**
     * onDraw adds one to this value to get the index key for the first parameter type of the state
     * method.
     */
    public static final int NAME_KEY;
    /**
     * Source characters for decodeChars, which maps each of them through a resolved method before
     * cutting out a slice.
     */
    private static char[] encodedChars;

    /**
     * Used when no AttributeSet is given or android:maxLength is absent.
     */
    private static int DEFAULT_MAX_LENGTH = 4;
    /**
     * Raw data of the animation attribute; initAttributes enables entry animation when it is zero
     * or positive.
     */
    private int attributeValue = 0;
    /**
     * When null, onDraw strokes an outline around each box; when set, onSizeChanged raises the top
     * of each segment rect.
     */
    private Drawable underlineDrawable;
    private float spacing = 10; // padding between boxes
    /**
     * Kept as a float so the box-width divisions in onSizeChanged and onDraw stay in floating
     * point; initAttributes sets it equal to maxLength.
     */
    private float digitCount = DEFAULT_MAX_LENGTH; // max length of text / number of boxes available
    /**
     * Density-scaled in initAttributes; in the non-filled drawable layout, twice this value lifts
     * each rect top.
     */
    private float underlineOffset = 8;
    private int maxLength = 4;
    /**
     * Built in onSizeChanged and null until the first layout, which is why onTextChanged checks it
     * before animating.
     */
    private RectF[] segmentRects; // bottom underline bounds
    /**
     * Filled with the bounds of "|" in initAttributes; its height sets the rect height in the
     * non-filled drawable layout.
     */
    private Rect textBounds = new Rect();
    private ColorStateList textColors;
    private boolean filled = false;
    /**
     * Set by the setOnClickListener override, which stores the listener here without registering
     * it on the view.
     */
    public View.OnClickListener clickListener;
    protected PinEnteredListener pinEnteredListener = null;
    /**
     * Stroke width for boxes without the cursor; multiplied by display density before any
     * attribute override.
     */
    private float boxStrokeWidth = 1.0f;
    /**
     * Stroke width that updateUnderlinePaint applies to the box holding the cursor.
     */
    private float activeStrokeWidth = 4.5f;

    private boolean animateEntry = false;
    private boolean unusedFlag = false;
    // colorControlActivated followed by two box colours
    private int[] colors = new int[3];
    /**
     * Copies of the EditText paint; onSizeChanged sets textPaint to the default text colour, and
     * boxPaint is switched between fill and stroke for each box in onDraw.
     */
    public Paint textPaint;
    private Paint cursorPaint;
    private Paint boxPaint;

    static {
        METHOD_NAME_KEY = 205;
        MEMBER_NAME_DATA = new byte[]{};
        MEMBER_NAME_KEY = 122;
        FIELD_NAME_DATA = new byte[]{};
        FIELD_NAME_KEY = 202;
        nameData = new byte[]{};
        NAME_KEY = 36;
        encodedChars = new char[]{};
    }

    /**
     * Each constructor passes to initAttributes after super, so a new constructor has to do the
     * same to get paints, sizes and listeners.
     */
    public PinEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Asks for focus during construction.
        requestFocus();

        // Scales the dp defaults to pixels, e.g. density 3 turns spacing 10 into 30 px;
        // getDimension below already returns pixels, so these products matter only when an
        // attribute is absent.
        float multi = context.getResources().getDisplayMetrics().density;
        boxStrokeWidth *= multi;
        activeStrokeWidth *= multi;
        spacing *= multi;
        underlineOffset *= multi;

        // The finally block recycles the TypedArray even if one of the reads throws.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.PinEntry.attrs, 0, 0);

        try {
            TypedValue value = new TypedValue();
            array.getValue(Styleable.PinEntry.animation, value);
            // Keeps only the raw data of the animation value; the sign check at the end of this
            // method decides whether entry animation runs.
            attributeValue = value.data;
            boxStrokeWidth = array.getDimension(Styleable.PinEntry.strokeWidth, boxStrokeWidth);
            activeStrokeWidth = array.getDimension(Styleable.PinEntry.activeStrokeWidth, activeStrokeWidth);
            spacing = array.getDimension(Styleable.PinEntry.spacing, spacing);
            underlineOffset = array.getDimension(Styleable.PinEntry.underlineOffset, underlineOffset);
            filled = array.getBoolean(Styleable.PinEntry.filled, filled);
            underlineDrawable = array.getDrawable(Styleable.PinEntry.underlineDrawable);
        } finally {
            array.recycle();
        }
        // Copying getPaint() gives the three paints the field's typeface, text size and flags, so
        // drawn digits match normal EditText text.
        textPaint = new Paint(getPaint());
        cursorPaint = new Paint(getPaint());
        boxPaint = new Paint(getPaint());
        boxPaint.setStrokeWidth(boxStrokeWidth);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, typedValue.data holds the final colour rather than a reference.
        theme.resolveAttribute(R.attr.colorControlActivated, typedValue, true);
        final int colorControlActivated = typedValue.data;
        colors[0] = colorControlActivated;
        // In layout-editor mode a fixed numeric resource id is used in place of the
        // notification_accent reference.
        colors[1] = ContextCompat.getColor(context, isInEditMode() ? 2131099871 : com.bp.mobile.bpme.aus.R.color.notification_accent);
        colors[2] = ContextCompat.getColor(context, isInEditMode() ? 2131099871 : com.bp.mobile.bpme.aus.R.color.notification_accent);

        // Clears the default EditText background so only the custom boxes are drawn.
        setBackgroundResource(0);
        // Reads android:maxLength straight from the attribute set, so android:maxLength="6" gives
        // six boxes; without attrs the count stays at 4.
        maxLength = attrs == null ? DEFAULT_MAX_LENGTH : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", DEFAULT_MAX_LENGTH);
        digitCount = maxLength;
        // Returning false from onCreateActionMode cancels selection mode, so no copy or paste menu
        // appears; super is called because this class's own override throws.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            public final void onDestroyActionMode(ActionMode actionMode) {
            }

            public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }
        });
        // Registered through super because the override below only stores a listener; both handler
        // objects receive this view.
        super.setOnClickListener(new FloatingButtonView(this));
        super.setOnLongClickListener(new ExtensionError(this));
        // Measures a single "|" so textBounds gives a line height for the non-filled drawable
        // layout in onSizeChanged.
        getPaint().getTextBounds("|", 0, 1, textBounds);
        // Entry animation is on whenever the raw animation data is zero or more.
        animateEntry = attributeValue >= 0;
    }

    /**
     * Lays out one segment rect per digit across the padded width, mirrored for right-to-left
     * layouts.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        textColors = getTextColors();
        if (textColors != null) {
            textPaint.setColor(textColors.getDefaultColor());
        }

        // Content width between the start and end padding; in the division below this int is
        // promoted to float.
        int underlineWidth = (getWidth() - ViewCompat.getPaddingEnd(this) - ViewCompat.getPaddingStart(this));
        // Box width: with positive spacing, e.g. width 300, 4 digits, spacing 30 gives (300 - 90)
        // / 4 = 52.5; with negative spacing, gaps equal boxes, so 300 / 7 is about 42.86.
        float underlineGap = spacing < 0 ? underlineWidth / (2 * digitCount - 1) : (underlineWidth - ((digitCount - 1) * spacing)) / digitCount;
        segmentRects = new RectF[(int) digitCount];
        float[] underlineYPos = new float[segmentRects.length];

        int underlineBottom = getHeight() - getPaddingBottom();
        int startX;
        // For right-to-left layouts the first box starts one box width left of the start padding
        // on the right edge, and later boxes step leftward.
        boolean valid = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
        int increment = 1;

        if (valid) {
            increment = -1;
            startX = (int) (getWidth() - ViewCompat.getPaddingStart(this) - underlineGap);
        } else {
            startX = ViewCompat.getPaddingStart(this);
        }

        for (int i = 0; i < digitCount; i++) {
            // Each rect starts with zero height on the bottom content edge; only the drawable
            // layouts below give it height.
            segmentRects[i] = new RectF(startX, underlineBottom, startX + underlineGap, underlineBottom);
            if (underlineDrawable != null) {
                if (filled) {
                    // The filled layout stretches the rect from the top padding down to the bottom
                    // content edge.
                    segmentRects[i].top = getPaddingTop();
                    segmentRects[i].right = segmentRects[i].left + segmentRects[i].width();
                } else {
                    // Otherwise the top rises by twice the offset plus the text height, e.g.
                    // offset 24 and text height 40 give a rect 88 px tall.
                    segmentRects[i].top -= (underlineOffset * 2 + textBounds.height());
                }
            }
            // Advances by box width plus spacing, truncated to int, e.g. 0 + 52.5 + 30 gives 82,
            // so later boxes can drift by the dropped fractions.
            startX = (int) (spacing < 0 ? startX + increment * underlineGap * 2 : startX + increment * (spacing + underlineGap));
            underlineYPos[i] = segmentRects[i].bottom - underlineOffset;
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener clickListener) {
        // The listener is only kept in the public field; the click handler set through super in
        // initAttributes stays registered.
        this.clickListener = clickListener;
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Throws so no caller can replace the callback that suppresses the selection menu.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    /**
     * Runs the state check first and then paints boxes, digits and outlines; every Throwable,
     * checked ones included, leaves through rethrowUnchecked unchanged.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Reflective state check run before drawing; a mismatch is reported.
            checked: {
                // Labelled blocks route control: break refresh goes to a full reload, the
                // fall-through path reads the cached state and breaks out of stateLoaded, and
                // break checked skips the comparison for this frame.
                Object[] state;
                stateLoaded: {
                    refresh: {
                        try {
                            // The three ClassResolver arguments are fixed numbers combined with
                            // results of platform calls on empty or zero inputs; the class they
                            // select holds the cached timestamp.
                            int nameLength = TextUtils.getCapsMode("", 0, 0) + 16;
                            char nameKey = (char) (39490 - TextUtils.indexOf("", '0', 0));
                            float zero = TypedValue.complexToFloat(0);
                            Class holderClass = (Class) ClassResolver.resolve(nameLength, nameKey,
                                    (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 156);
                            byte seed = (byte) FIELD_NAME_DATA[19];
                            byte lengthKey = (byte) seed;
                            Object[] fieldName = new Object[1];
                            decodeFieldName(seed, lengthKey, (byte) (lengthKey | 0x2b), fieldName);
                            // Reads the static timestamp field; -1 means no earlier check and
                            // forces a reload.
                            long lastCheck = holderClass.getField((String) fieldName[0]).getLong(null);
                            if (lastCheck == -1L) {
                                break refresh;
                            }
                            int[] clockParams = {};
                            byte[] clockMask = {};
                            Object[] clockClassName = new Object[1];
                            decodeChars(clockParams, clockMask, false, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int[] timeParams = {};
                            byte[] timeMask = {};
                            Object[] timeMethodName = new Object[1];
                            decodeChars(timeParams, timeMask, true, timeMethodName);
                            // Reloads once the clock value passes the stored timestamp by more
                            // than 1922, e.g. stored 10000 and clock 12000 gives 11922 < 12000, so
                            // refresh; a clock of 11000 keeps the cached state.
                            if (lastCheck + 1922L < ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            // Any reflection failure while testing staleness becomes a
                            // RuntimeException with no message or cause.
                            throw new RuntimeException();
                        }
                        // Fresh path: reads the cached state array from the static field named
                        // from FIELD_NAME_DATA[13], the same field the reload path writes.
                        int nameLength = TextUtils.getOffsetAfter("", 0) + 16;
                        char nameKey = (char) (39491 - View.getDefaultSize(0, 0));
                        long uptime = SystemClock.elapsedRealtime();
                        Class holderClass = (Class) ClassResolver.resolve(nameLength, nameKey,
                                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 155);
                        byte seed = (byte) FIELD_NAME_DATA[13];
                        byte lengthKey = (byte) seed;
                        Object[] fieldName = new Object[1];
                        decodeFieldName(seed, lengthKey, (byte) -lengthKey, fieldName);
                        state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
                        break stateLoaded;
                    }
                    int[] contextParams = {};
                    byte[] contextMask = {};
                    Object[] contextClassName = new Object[1];
                    decodeChars(contextParams, contextMask, false, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    int[] getterParams = {};
                    byte[] getterMask = {};
                    Object[] getterName = new Object[1];
                    decodeChars(getterParams, getterMask, false, getterName);
                    // Gets a Context from a static no-argument method on a class resolved by name,
                    // then narrows it to the application context.
                    Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a context the check and report are skipped, and drawing still goes
                    // ahead.
                    if (context == null) {
                        break checked;
                    }
                    int viewToken;
                    try {
                        // Turns this view into an int token through a static method that takes an
                        // Object.
                        Object[] tokenArgs = {this};
                        byte valueKey = (byte) nameData[25];
                        byte indexKey = (byte) valueKey;
                        Object[] tokenClassName = new Object[1];
                        decodeName(valueKey, indexKey, (byte) indexKey, tokenClassName);
                        Class<?> tokenClass = Class.forName((String) tokenClassName[0]);
                        byte methodValueKey = (byte) nameData[9];
                        byte methodIndexKey = (byte) -nameData[31];
                        byte methodLengthKey = (byte) nameData[25];
                        Object[] tokenMethodName = new Object[1];
                        decodeName(methodValueKey, methodIndexKey, methodLengthKey, tokenMethodName);
                        viewToken = (Integer) tokenClass.getMethod((String) tokenMethodName[0], Object.class).invoke(null, tokenArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Calls a static three-argument method with the context, the view token
                        // and 0, and takes its result as the new state array.
                        Object[] stateArgs = new Object[3];
                        stateArgs[2] = 0;
                        stateArgs[1] = viewToken;
                        stateArgs[0] = context;
                        byte valueKey = (byte) 0;
                        byte indexKey = (byte) valueKey;
                        Object[] stateClassName = new Object[1];
                        decodeMemberName(valueKey, indexKey, (byte) (indexKey + 1), stateClassName);
                        Class<?> stateClass = Class.forName((String) stateClassName[0]);
                        byte methodValueKey = (byte) (MEMBER_NAME_DATA[28] - 1);
                        byte methodIndexKey = (byte) methodValueKey;
                        Object[] stateMethodName = new Object[1];
                        decodeMemberName(methodValueKey, methodIndexKey, (byte) (methodIndexKey - 1), stateMethodName);
                        String methodName = (String) stateMethodName[0];
                        // The first parameter type comes from a name decoded from nameData; the
                        // other two are int.
                        Class[] parameterTypes = new Class[3];
                        byte typeValueKey = (byte) -nameData[32];
                        byte typeIndexKey = (byte) (NAME_KEY + 1);
                        byte typeLengthKey = (byte) nameData[9];
                        Object[] typeName = new Object[1];
                        decodeName(typeValueKey, typeIndexKey, typeLengthKey, typeName);
                        parameterTypes[0] = Class.forName((String) typeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        state = (Object[]) stateClass.getMethod(methodName, parameterTypes).invoke(null, stateArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Stores the new state in the holder field that the fresh path reads, so later
                    // frames within the time window can reuse it.
                    float minVolume = AudioTrack.getMinVolume();
                    int nameLength = 16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    char nameKey = (char) (39491 - Color.blue(0));
                    long uptimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class holderClass = (Class) ClassResolver.resolve(nameLength, nameKey,
                            157 - (uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1));
                    byte seed = (byte) FIELD_NAME_DATA[13];
                    byte lengthKey = (byte) seed;
                    Object[] stateFieldName = new Object[1];
                    decodeFieldName(seed, lengthKey, (byte) -lengthKey, stateFieldName);
                    holderClass.getField((String) stateFieldName[0]).set(null, state);
                    // Reads the clock through the same resolved method as the staleness test.
                    long now;
                    try {
                        int[] clockParams = {};
                        byte[] clockMask = {};
                        Object[] clockClassName = new Object[1];
                        decodeChars(clockParams, clockMask, false, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int[] timeParams = {};
                        byte[] timeMask = {};
                        Object[] timeMethodName = new Object[1];
                        decodeChars(timeParams, timeMask, true, timeMethodName);
                        now = ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed as Long for Field.set; writing it to the timestamp field starts a new
                    // 1922-unit window.
                    Long checkTime = now;
                    Class timeHolderClass = (Class) ClassResolver.resolve(Drawable.resolveOpacity(0, 0) + 16,
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 39491),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 156);
                    byte timeSeed = (byte) FIELD_NAME_DATA[19];
                    byte timeLengthKey = (byte) timeSeed;
                    Object[] timeFieldName = new Object[1];
                    decodeFieldName(timeSeed, timeLengthKey, (byte) (timeLengthKey | 0x2b), timeFieldName);
                    timeHolderClass.getField((String) timeFieldName[0]).set(null, checkTime);
                }
                // state[0] and state[1] must be int arrays; only their first elements are
                // compared, and equal values skip the report.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual != expected) {
                    // Builds the report data from two static methods that each take the state
                    // array; their Method objects are cached in ClassResolver.methodCache under
                    // fixed keys, so reflection lookup runs once per process.
                    List reportData = new ArrayList<>();
                    Object first;
                    try {
                        Object[] args = {state};
                        Object method = ClassResolver.methodCache.get(1538439081);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(View.combineMeasuredStates(0, 0) + 17,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 59013),
                                    1195 - View.MeasureSpec.getSize(0)))
                                    .getMethod("RemoteActionCompatParcelizer", Object[].class);
                            ClassResolver.methodCache.put(1538439081, method);
                        }
                        first = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    reportData.add(first);
                    Object second;
                    try {
                        Object[] args = {state};
                        Object method = ClassResolver.methodCache.get(-1074869579);
                        if (method == null) {
                            int nameLength = 17 - (ViewConfiguration.getTouchSlop() >> 8);
                            long uptime = SystemClock.elapsedRealtime();
                            method = ((Class) ClassResolver.resolve(nameLength,
                                    (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 59011),
                                    1195 - (android.os.Process.myPid() >> 22))).getMethod("write", Object[].class);
                            ClassResolver.methodCache.put(-1074869579, method);
                        }
                        second = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    reportData.add(second);
                    // Builds the report from the actual and expected values, the constant 8 and
                    // the two data items, then hands it to ReportDispatcher.
                    IntegrityReport report = new IntegrityReport(actual, expected, 8, reportData);
                    ReportDispatcher.dispatch(report);
                    // Takes the upper 32 bits of the report code as an unsigned value and sets bit
                    // 34, e.g. a code of 0x0000000500000000 gives 0x400000005.
                    long code = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    // Gets a reporter object from a static no-argument method, then calls a method
                    // on it with a fixed int, the derived code, the report messages and a null
                    // string.
                    try {
                        Object method = ClassResolver.methodCache.get(132409889);
                        if (method == null) {
                            int nameLength = KeyEvent.normalizeMetaState(0) + 17;
                            long uptime = SystemClock.elapsedRealtime();
                            method = ((Class) ClassResolver.resolve(nameLength,
                                    (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                    1287 - AndroidCharacter.getMirror('0'))).getMethod("IconCompatParcelizer", null);
                            ClassResolver.methodCache.put(132409889, method);
                        }
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    List<String> messages = report.messages;
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = messages;
                        args[1] = code;
                        args[0] = -158321812;
                        Object method = ClassResolver.methodCache.get(1767713083);
                        if (method == null) {
                            int nameLength = 14 - (android.os.Process.myPid() >> 22);
                            char nameKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            long uptimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ClassResolver.resolve(nameLength, nameKey,
                                    1226 - (uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1)))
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
            // Same box-width formula as onSizeChanged, but here measured from left and right
            // padding and drawn from the left edge.
            int width = getWidth() - getPaddingRight() - getPaddingLeft();
            float underlineGap = spacing < 0 ? width / (2 * digitCount - 1) : (width - ((digitCount - 1) * spacing)) / digitCount;
            int startX = getPaddingLeft();

            final int underlineBottom = getHeight() - getPaddingBottom();
            Editable text = getText();
            // Per-character advance widths of the current text; only widths[0] is used when
            // centring each digit.
            float[] widths = new float[text.length()];
            getPaint().getTextWidths(getText(), 0, widths.length, widths);
            boolean cursorVisible = false;
            int currentTextLength = text.length();
            // Each pass fills one box, draws its digit if one has been entered, advances startX
            // and, without an underline drawable, strokes the outline.
            for (int i = 0; i < digitCount; i++) {
                boxPaint.setStrokeWidth(boxStrokeWidth);
                boxPaint.setColor(ContextCompat.getColor(getContext(), 2131099871));
                boxPaint.setStyle(Paint.Style.FILL);
                boxPaint.setColor(Color.parseColor(""));
                int left = startX;
                float right = startX + underlineGap;
                // The filled box is square, as tall as it is wide, e.g. bottom 200 and width 52.5
                // give a box from y 147.5 to 200.
                canvas.drawRect(left, (float) (underlineBottom - underlineGap), right, (float) underlineBottom, boxPaint);

                if (getText().length() > i) {
                    // Centres the digit on the first character's width, which suits digits of
                    // equal width.
                    float middle = startX + underlineGap / 2 - widths[0] / 2;
                    // Baseline is bottom minus half of box width plus spacing, plus spacing, e.g.
                    // 200 - 41.25 + 30 = 188.75.
                    canvas.drawText(text, i, i + 1, middle, (float) underlineBottom - (underlineGap + spacing) / 2 + spacing, getPaint());
                }

                startX = (int) (spacing < 0 ? startX + 2 * underlineGap : startX + underlineGap + spacing);

                if (underlineDrawable == null) {
                    // The cursor box is the next empty one, e.g. text "12" marks box 2; once the
                    // text reaches maxLength, box index 3 stays marked.
                    if (i == 3 && currentTextLength == maxLength) {
                        cursorVisible = true;
                    } else {
                        cursorVisible = i == currentTextLength;
                    }
                    updateUnderlinePaint(cursorVisible);
                    boxPaint.setStyle(Paint.Style.STROKE);
                    // The fixed 2 px stroke is set after updateUnderlinePaint, so from that call
                    // only the colour reaches the outline.
                    boxPaint.setStrokeWidth(2);
                    // Uses the horizontal bounds from onSizeChanged, so layout has to run before
                    // the first draw; the outline is square like the filled box.
                    canvas.drawRect(segmentRects[i].left, segmentRects[i].bottom - underlineGap, segmentRects[i].right, segmentRects[i].bottom, boxPaint);
                }
            }
        } catch (Throwable undeclaredThrowable) {
            throw rethrowUnchecked(undeclaredThrowable);
        }
    }

    /**
     * Picks the box outline paint: the cursor box gets the active stroke width and the
     * notification_accent colour, and other boxes get the base width and the fixed resource
     * colour; focused and unfocused views get the same values.
     */
    private void updateUnderlinePaint(final boolean cursorVisible) {
        if (isFocused()) {
            boxPaint.setStrokeWidth(boxStrokeWidth);
            boxPaint.setColor(ContextCompat.getColor(getContext(), 2131099871));
            if (cursorVisible) {
                boxPaint.setStrokeWidth(activeStrokeWidth);
                boxPaint.setColor(ContextCompat.getColor(getContext(), com.bp.mobile.bpme.aus.R.color.notification_accent));
            }
        } else {
            boxPaint.setStrokeWidth(boxStrokeWidth);
            boxPaint.setColor(ContextCompat.getColor(getContext(), 2131099871));
            if (cursorVisible) {
                boxPaint.setStrokeWidth(activeStrokeWidth);
                boxPaint.setColor(ContextCompat.getColor(getContext(), com.bp.mobile.bpme.aus.R.color.notification_accent));
            }
        }
    }

    /**
     * Animates each added digit and notifies the listener; before the first layout segmentRects is
     * null, so changes go to the direct path at the end.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (segmentRects != null && animateEntry) {
            if (lengthAfter > lengthBefore && animateEntry) {
                // Animates from 1 to the current text size over 200 ms with overshoot; update
                // ticks go to an ExtensionUnexpectedError that holds this view.
                ValueAnimator animator = ValueAnimator.ofFloat(1f, getPaint().getTextSize());
                animator.setDuration(200);
                animator.setInterpolator(new OvershootInterpolator());
                animator.addUpdateListener(new ExtensionUnexpectedError(this));
                // When this change completes the PIN, completion goes through the PinEditText$5
                // listener on the animator rather than a direct call.
                if (getText().length() == maxLength && pinEnteredListener != null) {
                    animator.addListener(new PinEditText$5(this));
                }
                animator.start();
            }
            // In the animated path any text shorter than maxLength reports onPinCleared, including
            // after adding a digit, e.g. the second of four.
            if (text.length() < maxLength && pinEnteredListener != null) {
                pinEnteredListener.onPinCleared();
                return;
            }
            return;
        }

        // Direct path: onPinEntered fires only when the length equals maxLength, e.g. maxLength 4
        // and text "1234".
        if (pinEnteredListener != null && text.length() == maxLength) {
            pinEnteredListener.onPinEntered(text);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all PIN callbacks.
     */
    public void setOnPinEnteredListener(PinEnteredListener pinEnteredListener) {
        this.pinEnteredListener = pinEnteredListener;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeChars(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            // The loop index lives in an IndexHolder because the resolved advance method receives
            // the cursor and has to move it forward.
            IndexHolder cursor = new IndexHolder();
            // params holds offset, length, shift and rotation in that order; length also sets the
            // output size.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            // Every source character is first mapped through a resolved static method taking an
            // int and returning a Character, cached under a fixed key.
            if (source != null) {
                int sourceLength = source.length;
                char[] mapped = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char encoded = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ClassResolver.methodCache.get(1197973508);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.resolve(12
                                    - (android.os.Process.myPid() >> 22), (char) TextUtils.indexOf("", "", 0, 0),
                                    951 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte indexKey = (byte) -1;
                            byte lengthKey = (byte) (indexKey + 1);
                            Object[] methodName = new Object[1];
                            decodeMethodName(indexKey, lengthKey, (byte) lengthKey, methodName);
                            method = resolved.getMethod((String) methodName[0], int.class);
                            ClassResolver.methodCache.put(1197973508, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                source = mapped;
            }
            char[] result = new char[length];
            // Cuts length characters from offset out of the mapped source.
            System.arraycopy(source, offset, result, 0, length);
            // With a mask, each character is combined with the previous output character by one of
            // two resolved methods, chosen by whether the mask entry is 1.
            if (mask != null) {
                char[] masked = new char[length];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < length) {
                    if (mask[cursor.index] == 1) {
                        int position = cursor.index;
                        char current = result[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ClassResolver.methodCache.get(133023594);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 16;
                                long uptimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ClassResolver.resolve(nameLength,
                                        (char) (45782
                                        - (uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1)),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1073))
                                        .getMethod("", int.class, int.class);
                                ClassResolver.methodCache.put(133023594, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        masked[position] = charValue;
                    } else {
                        int position = cursor.index;
                        char current = result[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ClassResolver.methodCache.get(575741816);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve(23
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) View.MeasureSpec.getSize(0), Color.red(0) + 1159))
                                        .getMethod("", int.class, int.class);
                                ClassResolver.methodCache.put(575741816, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        masked[position] = charValue;
                    }
                    // The output character just produced becomes the input for the next position.
                    previous = masked[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        // Advancing is done by the resolved method given the cursor twice; the
                        // loop ends only when that call moves cursor.index to length.
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ClassResolver.methodCache.get(1857640729);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ClassResolver.resolve(17
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    1103 - TextUtils.indexOf("", "", 0, 0))).getMethod("", Object.class, Object.class);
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
                result = masked;
            }
            int start;
            // Rotates left by rotation places, e.g. "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                start = 0;
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            } else {
                start = 0;
            }
            // Reverses the whole result, e.g. "cdeab" becomes "baedc", using cursor.index as the
            // counter.
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    cursor.index = start;
                    if (cursor.index >= length) {
                        break;
                    }
                    reversed[cursor.index] = result[length - cursor.index - 1];
                    start = cursor.index + 1;
                }
                result = reversed;
            }
            // Subtracts params[2] from every character when it is positive, e.g. 'd' with shift 3
            // becomes 'a'.
            if (shift > 0) {
                int next = 0;
                while (true) {
                    cursor.index = next;
                    if (cursor.index >= length) {
                        break;
                    }
                    result[cursor.index] = (char) (result[cursor.index] - params[2]);
                    next = cursor.index + 1;
                }
            }
            out[0] = new String(result);
        } catch (Throwable undeclaredThrowable) {
            throw rethrowUnchecked(undeclaredThrowable);
        }
    }

    // Decodes a field name from FIELD_NAME_DATA into out[0].
    private static void decodeFieldName(short valueKey, short lengthKey, short indexKey, Object[] out) {
        // First character is 82 - 5 × valueKey and the length is 17 × lengthKey + 28, e.g.
        // lengthKey 1 gives 45 characters; each later character adds data[index] - 15, starting at
        // index indexKey + 5.
        int value = 82 - valueKey * 5;
        int index = indexKey + 4;
        byte[] data = FIELD_NAME_DATA;
        int length = lengthKey * 17 + 28;
        byte[] bytes = new byte[length];
        int position;
        if (data == null) {
            value = length + value - 15;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            // Each running value is narrowed to a byte; String(bytes, 0) turns every byte into a
            // char with a zero high byte, so values read as 0 to 255.
            bytes[position] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + data[index] - 15;
            position = next;
        }
    }

    // Decodes a class or method name from MEMBER_NAME_DATA into out[0].
    private static void decodeMemberName(byte valueKey, byte indexKey, short lengthKey, Object[] out) {
        // Starts at 111 - 38 × valueKey with length 20 - 8 × lengthKey, e.g. lengthKey 1 gives 12
        // characters; deltas are data[index] - 10, read from index 23 - 19 × indexKey onward.
        int index = 22 - indexKey * 19;
        // A lengthKey of 3 or more gives a negative length and the array allocation throws
        // NegativeArraySizeException.
        int length = 20 - lengthKey * 8;
        int value = 111 - valueKey * 38;
        byte[] data = MEMBER_NAME_DATA;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            value = index + last - 10;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + data[index] - 10;
        }
    }

    // Decodes a method name from METHOD_NAME_DATA into out[0].
    private static void decodeMethodName(short indexKey, int lengthKey, short valueKey, Object[] out) {
        // Starts at 3 × valueKey + 66 with length 2 × lengthKey + 1, e.g. lengthKey 3 gives 7
        // characters; raw deltas are added from index indexKey + 5 onward.
        int index = indexKey + 4;
        byte[] data = METHOD_NAME_DATA;
        int value = valueKey * 3 + 66;
        int length = lengthKey * 2 + 1;
        byte[] bytes = new byte[length];
        int position;
        if (data == null) {
            value = length + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += data[index];
            position = next;
        }
    }

    // Decodes a class or method name from nameData into out[0].
    private static void decodeName(int valueKey, short indexKey, int lengthKey, Object[] out) {
        // Starts at 106 - valueKey with length 7 × lengthKey + 16, e.g. lengthKey 2 gives 30
        // characters; each later character subtracts data[index] + 4, reading from index 41 -
        // indexKey onward.
        byte[] data = nameData;
        int index = 40 - indexKey;
        int value = 106 - valueKey;
        int length = lengthKey * 7 + 16;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value = value - index - 4;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            position++;
            value = value - delta - 4;
        }
    }

    /**
     * T is inferred as RuntimeException at the call sites, so any Throwable can be thrown without
     * a throws clause; the cast is erased and never checked, and the method never returns, so
     * callers write throw before it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Callback pair driven by onTextChanged: onPinEntered gets the text once its length equals
     * maxLength, and onPinCleared is called while the animated path sees fewer characters.
     */
    public interface PinEnteredListener {
        void onPinCleared();

        void onPinEntered(CharSequence pin);
    }
}
