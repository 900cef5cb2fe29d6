package com.bp.mobile.bpme.commonlibrary.ui.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose main view (its last child) slides aside to show the view behind it (its first child), as the
 * payment-methods list's rows show their remove action (app/CardListAdapter.java). Written from the adapter's calls,
 * under the names it uses: open ({@link #open(boolean)}), close ({@link #close(boolean)}), the
 * drag lock, the state listener, the count of layout passes and the abort of a drag.
 */
public class SwipeRevealLayout extends FrameLayout {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /** How many layout passes ran (the adapter asks for another while fewer than two ran). */
    public int layoutPassCount;
    /** The drag in progress was given up (the row was bound again). */
    public boolean dragAborted;
    /** The drag of the main view. */
    public final Drag drag = new Drag();
    /** Told each change of state (STATE_*). */
    public PositionChangeListener positionChangeListener;

    private final int touchSlop;
    private boolean lockDrag;
    private boolean open;
    private float downX;
    private float startTranslation;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutPassCount++;
        View main = mainView();
        if (main != null) main.setTranslationX(open ? -revealWidth() : 0);
    }

    /** Opens the row: the view behind shows. */
    public void open(boolean animate) {
        settle(true, animate);
    }

    /** Closes the row. */
    public void close(boolean animate) {
        settle(false, animate);
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isOpened() {
        return open;
    }

    private void settle(final boolean toOpen, boolean animate) {
        open = toOpen;
        View main = mainView();
        float target = toOpen ? -revealWidth() : 0;
        if (main != null) main.animate().cancel();
        if (main != null && animate && main.getTranslationX() != target) {
            report(toOpen ? STATE_OPENING : STATE_CLOSING);
            main.animate().translationX(target).withEndAction(() -> report(toOpen ? STATE_OPEN : STATE_CLOSE)).start();
        } else {
            if (main != null) main.setTranslationX(target);
            report(toOpen ? STATE_OPEN : STATE_CLOSE);
        }
    }

    private void report(int state) {
        if (positionChangeListener != null) positionChangeListener.onPositionChanged(state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag || mainView() == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = mainView().getTranslationX();
                dragAborted = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(event.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (lockDrag || main == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = main.getTranslationX();
                dragAborted = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragAborted) return false;
                float translation = Math.max(-revealWidth(), Math.min(0, startTranslation + event.getX() - downX));
                main.setTranslationX(translation);
                report(STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragAborted) settle(main.getTranslationX() < -revealWidth() / 2f, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The main view's drag. */
    public final class Drag {
        /** Gives up the drag in progress: the main view stays where the row's state puts it. */
        public void abort() {
            dragAborted = true;
            View main = mainView();
            if (main != null) main.animate().cancel();
        }
    }

    /** Told the row's state (STATE_*) each time it changes. */
    public interface PositionChangeListener {
        void onPositionChanged(int state);
    }
}
