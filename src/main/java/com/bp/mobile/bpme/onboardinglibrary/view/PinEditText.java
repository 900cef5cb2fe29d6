package com.bp.mobile.bpme.onboardinglibrary.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatEditText;

import com.bp.mobile.bpme.onboardinglibrary.ColorAttrs;
import com.bp.mobile.bpme.onboardinglibrary.ColorResources;
import com.bp.mobile.bpme.onboardinglibrary.PinEditTextAttrs;

import e.h.e.a;
import e.h.l.v;

/**
 * EditText that draws each PIN character centred above its own underline. Taps keep the caret at
 * the end, and the copy/paste action mode is suppressed.
 */
public class PinEditText extends AppCompatEditText {

    // Striked line under character
    protected Paint linePaint;
    // Paint for drawin characters
    protected Paint textPaint;
    // Line animation type
    protected int animationType = 0;
    // Space between characters
    protected float characterSpacing = 10f;
    // Stripe under character for each character
    protected RectF[] lineRects;
    // PIN character count. Inited from edittext attribute.
    protected float pinCount = 4;
    // Padding between bottom line and character
    protected float textBottomPadding = 8;
    // Maximum length of entry
    protected int maxLength = 4;
    // Bounds of the "|" glyph
    protected Rect textBounds = new Rect();
    // Whether the background drawable spans from the top padding
    protected boolean backgroundIsSquare = false;
    // Listener for PIN entry
    protected OnPinEnteredListener pinListener = null;
    // Line width of stripes
    protected float lineStroke = 1;
    // Line width of the selected stripe
    protected float lineStrokeSelected = 4.5f;
    protected boolean animationEnabled = false;
    protected Drawable pinBackground;
    // Custom click listener redirection to edittext click
    protected OnClickListener clickListener;
    // Line stripe colors
    protected int[] lineColors = new int[3];
    // Text color lazy init from EditText attribute.
    protected ColorStateList textColors;

    /**
     * Only inflation with attributes is supported, because init dereferences attrs. pinCount and
     * maxLength are both taken from android:maxLength, defaulting to 4.
     */
    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void animatePinEntry() {
        // Grows the text size from 1px to the EditText's text size over 200 ms. The overshoot
        // interpolator makes it briefly exceed the target.
        final ValueAnimator animator = ValueAnimator.ofFloat(1f, getPaint().getTextSize());
        animator.setDuration(200);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(animation -> {
            textPaint.setTextSize((float) animation.getAnimatedValue());
            invalidate();
        });

        // When this entry fills the PIN, completion is reported after the animation ends rather
        // than immediately.
        if (getText().length() == maxLength && pinListener != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // nop
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Notify completion once the animation has ended
                    pinListener.onPinCompleted(getText());
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // nop
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // nop
                }
            });
        }
        animator.start();
    }

    private void init(Context context, AttributeSet attrs) {
        requestFocus();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        // The defaults above are in dp. They are converted to pixels first so they can serve as
        // fallbacks for getDimension, which returns pixels. For example, at density 3 a spacing of
        // 10 becomes 30px.
        lineStroke *= density;
        lineStrokeSelected *= density;
        characterSpacing *= density;
        textBottomPadding *= density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, PinEditTextAttrs.PinEditText, 0, 0);
        try {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(PinEditTextAttrs.PinEditText_pinAnimationType, typedValue);
            animationType = typedValue.data;
            lineStroke = typedArray.getDimension(PinEditTextAttrs.PinEditText_pinLineStroke, lineStroke);
            lineStrokeSelected = typedArray.getDimension(PinEditTextAttrs.PinEditText_pinLineStrokeSelected,
                    lineStrokeSelected);
            characterSpacing = typedArray.getDimension(PinEditTextAttrs.PinEditText_pinCharacterSpacing,
                    characterSpacing);
            textBottomPadding = typedArray.getDimension(PinEditTextAttrs.PinEditText_pinTextBottomPadding,
                    textBottomPadding);
            backgroundIsSquare = typedArray.getBoolean(PinEditTextAttrs.PinEditText_pinBackgroundIsSquare,
                    backgroundIsSquare);
            pinBackground = typedArray.getDrawable(PinEditTextAttrs.PinEditText_pinBackgroundDrawable);

        } finally {
            // Recycled in finally so the styled attributes are released even if reading throws.
            typedArray.recycle();
        }

        // Text paint initialisation
        textPaint = new Paint(getPaint());

        new Paint(getPaint());
        // Line paint initialisation
        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(lineStroke);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(
                ColorAttrs.colorControlActivated, typedValue,
                true);
        lineColors[0] = typedValue.data;
        lineColors[1] = a.d(context, isInEditMode() ?
                ColorResources.lightGrayDivider :
                ColorResources.trueGreen);
        lineColors[2] = a.d(context, isInEditMode() ?
                ColorResources.lightGrayDivider :
                ColorResources.trueGreen);

        // Remove the default EditText background
        setBackgroundResource(0);

        // Sets the max length of pin
        pinCount = maxLength = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android", "maxLength", 4);
        // Set through super because this class's own override throws. Refusing creation means the
        // copy/paste menu never appears.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode arg0) {
                // nop
            }

            public boolean onCreateActionMode(ActionMode arg0, Menu arg1) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode arg0, MenuItem arg1) {
                return false;
            }
        });

        // Disabling clicking for setting manual selection to entry end
        super.setOnClickListener(v -> {
            // Prevent to put the cursor in the middle. This also avoids drop the cursor on hold.
            setSelection(getText().length());

            // Listeners passed to setOnClickListener are stored and called here, after the caret
            // has been moved to the end.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });

        // Disable long click
        super.setOnLongClickListener(v -> {
            // Disable long click. Prevent to put the cursor in the middle. This also avoids drop
            // the cursor on hold.
            setSelection(getText().length());
            // Consume long click.
            return true;
        });
        // The height of the "|" glyph serves as the character height when sizing non-square
        // backgrounds.
        getPaint().getTextBounds("|", 0, 1, textBounds);
        // An animation type of 0 or more enables the entry animation.
        this.animationEnabled = animationType > -1;
    }

    private void resetLineStyle() {
        linePaint.setStrokeWidth(lineStroke);
        linePaint.setColor(
                a.d(getContext(), ColorResources.lightGrayDivider));
    }

    /**
     * A selected slot gets the thick green stroke; every other slot gets the thin grey one.
     */
    protected void updateLineStyle(boolean selected) {
        if (isFocused()) {
            linePaint.setStrokeWidth(lineStroke);
            linePaint.setColor(a.d(getContext(),
                    ColorResources.lightGrayDivider));
            if (selected) {
                linePaint.setStrokeWidth(lineStrokeSelected);
                linePaint.setColor(a.d(getContext(),
                        ColorResources.trueGreen));
            }
        } else {
            linePaint.setStrokeWidth(lineStroke);
            linePaint.setColor(a.d(getContext(),
                    ColorResources.lightGrayDivider));
            if (selected) {
                linePaint.setStrokeWidth(lineStrokeSelected);
                linePaint.setColor(a.d(getContext(),
                        ColorResources.trueGreen));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Full width with spaces and characters
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        float characterSize;
        // Negative spacing means gaps as wide as a character, so 4 slots need 7 widths. Otherwise,
        // for example, width 300, spacing 30 and 4 slots give (300 - 90) / 4 = 52.5 per slot.
        if (characterSpacing < 0) {
            characterSize = availableWidth / (pinCount * 2 - 1);
        } else {
            characterSize = (availableWidth - (characterSpacing * (pinCount - 1))) / pinCount;
        }
        // Starting coordinate of actual drawed character
        int startX = getPaddingLeft();
        // Bottom coordinates of lines and characters
        int bottom = getHeight() - getPaddingBottom();
        // Edittext content
        Editable text = getText();
        // Content length
        int textLength = text.length();
        // Array of the widths of the actual characters
        float[] textWidths = new float[textLength];
        // Getting the character widths
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);

        // Each slot draws a base line, then its character if one has been typed, then, when there
        // is no background drawable, the styled underline taken from lineRects.
        for (int i = 0; i < pinCount; i++) {
            resetLineStyle();
            // Draw the line
            canvas.drawLine(startX, bottom, startX + characterSize, bottom, linePaint);
            // The character is centred on its slot and raised by characterSpacing above the line.
            if (getText().length() > i) {
                // Calculate the character center position
                float middle = startX + characterSize / 2;
                // Draw the center of the character from the center of the bottom line
                canvas.drawText(text, i, i + 1, middle - textWidths[i] / 2, bottom - characterSpacing,
                              textPaint);
            }
            // Next line draw start position
            startX += characterSpacing < 0 ? characterSize * 2 : characterSize + characterSpacing;
            if (pinBackground == null) {
                if (i == maxLength - 1 && textLength == maxLength) {
                    updateLineStyle(true);
                } else {
                    // The slot at the current text length is highlighted as the next entry
                    // position.
                    updateLineStyle(i == textLength);
                }
                // Draw the bottom line
                canvas.drawLine(this.lineRects[i].left, this.lineRects[i].top,
                              this.lineRects[i].right,
                              this.lineRects[i].bottom, linePaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Set the textcolor to the given value
        textColors = getTextColors();
        // The paint colour is refreshed from the EditText's current text colours on every size
        // change.
        if (textColors != null) {
            textPaint.setColor(textColors.getDefaultColor());
        }

        int availableWidth =
                getWidth() - v.E(this) - v.F(this);
        float characterSize;
        if (characterSpacing < 0) {
            characterSize = availableWidth / (pinCount * 2 - 1);
        } else {
            characterSize = (availableWidth - (characterSpacing * (pinCount - 1))) / pinCount;
        }

        lineRects = new RectF[(int) pinCount];
        float[] lineStartX = new float[(int) pinCount];
        int startX = (int) (v.z(this) == 1 ? getWidth() -
                v.F(this) - characterSize : v.F(this));
        int bottom = getHeight() - getPaddingBottom();
        int direction = v.z(this) == 1 ? -1 : 1;

        // Each rect starts as a zero-height line at the bottom padding edge.
        for (int i = 0; i < this.pinCount; ++i)
        {
            int left = startX;
            int lineBottom = bottom;
            lineRects[i] = new RectF(left, lineBottom, left + characterSize, lineBottom);

            // With a background drawable, the rect is extended upward to frame the character. A
            // square background reaches the top padding. Otherwise it grows by the glyph height
            // plus padding on both sides, e.g. 40 + 2 * 24 = 88px.
            if (pinBackground != null) {
                if (backgroundIsSquare) {
                    lineRects[i].top = getPaddingTop();
                    lineRects[i].right = left + lineRects[i].width();
                } else {
                    float height = textBounds.height() + (textBottomPadding * 2);
                    lineRects[i].top -= height;
                }
            }

            // The int cast truncates fractional positions, e.g. 52.5 + 30 = 82.5 becomes 82.
            startX = (int) (characterSpacing < 0 ?
                    left + (direction * characterSize * 2) :
                    left + (direction * (characterSpacing + characterSize)));
            lineStartX[i] = lineRects[i].bottom - textBottomPadding;
        }
    }

    /**
     * Before layout (lineRects is null) or with animation off, completion is reported here
     * immediately. With animation on, the animation reports completion, and any change that leaves
     * the text short triggers onPinIncomplete.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Skip until the view has been laid out.
        if (lineRects != null) {
            if (animationEnabled) {
                // Only insertions animate; deletions do not.
                if (lengthAfter > lengthBefore) {
                    if (animationEnabled) {
                        animatePinEntry();
                    }
                }
                if (text.length() < maxLength && pinListener != null) {
                    pinListener.onPinIncomplete(text);
                }
                return;
            }
        }
        // Calling PIN completion listener when pin count is reached.
        if (pinListener != null && text.length() == maxLength) {
            pinListener.onPinCompleted(text);
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback arg0) {
        // Rejected so that the action mode suppression installed in init cannot be replaced.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is stored rather than installed, so the caret-to-end click handler from
        // init stays in place.
        this.clickListener = listener;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.pinListener = listener;
    }

    /**
     * Interface declaration for providing callback when pin have been completely typed
     */
    public interface OnPinEnteredListener {

        /**
         * Called with the current text while it is shorter than maxLength, and only when animation
         * is enabled.
         */
        void onPinIncomplete(CharSequence str);

        /**
         * Called once the text length equals maxLength.
         */
        void onPinCompleted(CharSequence str);
    }
}
