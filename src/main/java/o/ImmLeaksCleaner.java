/*
 * Adds tick marks to a SeekBar. It reads the thumb, the tick drawable and the tick tint from
 * styled attributes, keeps the tick drawable hooked to the SeekBar as its callback, and tints it
 * only when a tint list or mode was given. It draws one tick per step. The tick's state follows
 * the SeekBar only when drawableStateChanged and jumpToCurrentState are called.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ImmLeaksCleaner extends handleOnBackPressed {
    private final SeekBar seekBar;
    private Drawable tickMark;
    private PorterDuff.Mode tickTintMode = null;
    private ColorStateList tickTintList = null;
    private boolean hasTickTintMode = false;
    private boolean hasTickTintList = false;

    public ImmLeaksCleaner(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);

        setHasDecor attrs2 = setHasDecor.obtainStyledAttributes(seekBar.getContext(), attrs, addMenuProvider.styleable.invalidateMenu,
                defStyleAttr, 0);
        SeekBar seekBar = this.seekBar;
        SavedStateRegistry.read(seekBar, seekBar.getContext(), addMenuProvider.styleable.invalidateMenu, attrs, attrs2.write, defStyleAttr, 0);

        // The thumb is replaced only when this attribute resolves to a drawable.
        Drawable seekBarThumb = attrs2.getDrawableIfKnown(addMenuProvider.styleable.getOnBackPressedDispatcher);
        if (seekBarThumb != null) {
            seekBar.setThumb(seekBarThumb);
        }

        setTickMark(attrs2.getDrawable(addMenuProvider.styleable.getLifecycle));

        // Index 3 holds the tint mode, parsed with the current mode as fallback. The flag records
        // that the attribute was present, which is what applyTickTint checks.
        if (attrs2.write.hasValue(3)) {
            tickTintMode = OnBackPressedDispatcher$LifecycleOnBackPressedCancellable.parseTintMode(attrs2.write.getInt(3, -1), tickTintMode);
            hasTickTintMode = true;
        }

        if (attrs2.write.hasValue(2)) {
            tickTintList = attrs2.read(addMenuProvider.styleable.getViewModelStore);
            hasTickTintList = true;
        }

        attrs2.write.recycle();
        applyTickTint();
    }

    void setTickMark(Drawable tickMark) {
        // Unhooks the old drawable so its invalidations no longer reach this SeekBar. The new one
        // gets the SeekBar as callback, plus its layout direction and state.
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }
        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            shouldIgnore.setLayoutDirection(tickMark, SavedStateRegistry.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTickTint();
        }
        // Runs even for null, so a removed tick mark stops being drawn.
        seekBar.invalidate();
    }

    private void applyTickTint() {
        if (this.tickMark != null && (hasTickTintList || hasTickTintMode)) {
            // mutate() gives the tick its own state, so tinting it leaves other drawables from the
            // same resource unchanged.
            this.tickMark = shouldIgnore.wrap(this.tickMark.mutate());
            if (hasTickTintList) {
                shouldIgnore.setTintList(this.tickMark, this.tickTintList);
            }
            if (hasTickTintMode) {
                shouldIgnore.read(this.tickMark, this.tickTintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public void jumpToCurrentState() {
        if (this.tickMark != null) {
            this.tickMark.jumpToCurrentState();
        }
    }

    public void drawableStateChanged() {
        Drawable drawable2 = this.tickMark;
        // setState returns true only when the drawable's look changed, and only then is a redraw
        // requested.
        if (drawable2 != null && drawable2.isStateful() && drawable2.setState(seekBar.getDrawableState())) {
            seekBar.invalidateDrawable(drawable2);
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            int max = seekBar.getMax();
            if (max > 1) {
                int intrinsicWidth = tickMark.getIntrinsicWidth();
                int intrinsicHeight = tickMark.getIntrinsicHeight();
                int i = 1;
                // Bounds are centered on the origin: a 20 by 8 drawable gets -10,-4 to 10,4. A
                // negative intrinsic size falls back to a half-size of 1.
                int i2 = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    i = intrinsicHeight / 2;
                }
                tickMark.setBounds(-i2, -i, i2, i);
                // Width 500, padding 20 per side and max 4 give a step of 115. The loop then draws
                // max+1 = 5 ticks from the left padding, on the vertical center.
                float width = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight()) / max;
                int save = canvas.save();
                canvas.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));
                for (int i3 = 0; i3 <= max; i3 = i3 + 1) {
                    tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
