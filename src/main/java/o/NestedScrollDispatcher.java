/*
 * Lets a View negotiate nested scrolling with its ancestors through ScrollParentNotifier. It keeps
 * one accepting parent per input type: type 0 in touchParent and type 1 in nonTouchParent; other
 * types never have a stored parent. Callers first call beginNestedScroll to find and store a
 * parent, then dispatchPreScrollToParent and dispatchScrollToParent to pass deltas to it, and
 * finally endNestedScroll to notify it and clear it. The begin and dispatch methods return false
 * while nestedScrollingEnabled is false.
 */
package o;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollDispatcher {
    /**
     * Scratch array used by both dispatch methods when the caller passes no consumed array, so its
     * contents are valid only until the next dispatch.
     */
    private int[] tempOffset;
    private ViewParent nonTouchParent;
    public boolean nestedScrollingEnabled;
    public ViewParent touchParent;
    public final View view;

    /**
     * Returns true at once if a parent is already stored for this type, without notifying it
     * again. Otherwise it walks up the ancestors, passing child as the direct child of the current
     * parent on the path to the view. The first parent that accepts gets notifyAccepted. It is
     * stored only for types 0 and 1.
     */
    public final boolean beginNestedScroll(int axes, int type) {
        if (hasScrollParent(type)) {
            return true;
        }
        if (this.nestedScrollingEnabled) {
            View ownView = this.view;
            ViewParent parent = ownView.getParent();
            View child = this.view;
            while (parent != null) {
                if (ScrollParentNotifier.requestStart(parent, child, this.view, axes, type)) {
                    if (type != 0) {
                        if (type == 1) {
                            this.nonTouchParent = parent;
                        }
                        ScrollParentNotifier.notifyAccepted(parent, child, this.view, axes, type);
                        return true;
                    }
                    this.touchParent = parent;
                    ScrollParentNotifier.notifyAccepted(parent, child, this.view, axes, type);
                    return true;
                }
                // A parent that is not a View leaves child unchanged, so child stays the nearest
                // View on the path.
                if ((parent instanceof View)) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
            return false;
        }
        return false;
    }

    /**
     * Does nothing when no parent is stored for the type. Otherwise it notifies that parent of the
     * stop and clears it, so the next begin searches again. Unlike the dispatch methods, it does
     * not check nestedScrollingEnabled.
     */
    public final void endNestedScroll(int type) {
        ViewParent viewParent;
        if (type != 0) {
            viewParent = type != 1 ? null : this.nonTouchParent;
        } else {
            viewParent = this.touchParent;
        }
        if (viewParent != null) {
            ScrollParentNotifier.notifyStop(viewParent, this.view, type);
            if (type != 0) {
                if (type == 1) {
                    this.nonTouchParent = null;
                }
            } else {
                this.touchParent = null;
            }
        }
    }

    /**
     * Returns true only when a parent is stored and at least one delta is non-zero. offsetInWindow
     * receives how far the view moved in the window during the parent's scroll: if its y is 100
     * before and 80 after, offsetInWindow[1] becomes -20. When all deltas are zero, the offset is
     * zeroed and the method returns false.
     */
    public final boolean dispatchScrollToParent(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        ViewParent viewParent;
        if (this.nestedScrollingEnabled) {
            if (type != 0) {
                viewParent = type != 1 ? null : this.nonTouchParent;
            } else {
                viewParent = this.touchParent;
            }
            if (viewParent == null) {
                return false;
            }
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // Only the scratch array is zeroed here; a consumed array passed by the caller
                // reaches the parent unchanged.
                if (consumed == null) {
                    if (this.tempOffset == null) {
                        this.tempOffset = new int[2];
                    }
                    consumed = this.tempOffset;
                    consumed[0] = 0;
                    consumed[1] = 0;
                }
                ScrollParentNotifier.notifyScroll(viewParent, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] = offsetInWindow[0] - startX;
                    offsetInWindow[1] = offsetInWindow[1] - startY;
                }
                return true;
            } else if (offsetInWindow == null) {
                return false;
            } else {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
                return false;
            }
        }
        return false;
    }

    /**
     * Offers the deltas to the parent before the view scrolls. It returns true only if the parent
     * reported consuming something on either axis: for dx 0 and dy 30 with 10 consumed,
     * consumed[1] is 10, so the result is true.
     */
    public final boolean dispatchPreScrollToParent(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        ViewParent viewParent;
        if (this.nestedScrollingEnabled) {
            if (type != 0) {
                viewParent = type != 1 ? null : this.nonTouchParent;
            } else {
                viewParent = this.touchParent;
            }
            if (viewParent == null) {
                return false;
            }
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                if (consumed == null) {
                    if (this.tempOffset == null) {
                        this.tempOffset = new int[2];
                    }
                    consumed = this.tempOffset;
                }
                // Zeroed on every call, including arrays passed by the caller, so stale values
                // cannot make the result true.
                consumed[0] = 0;
                consumed[1] = 0;
                ScrollParentNotifier.notifyPreScroll(viewParent, this.view, dx, dy, consumed, type);
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] = offsetInWindow[0] - startX;
                    offsetInWindow[1] = offsetInWindow[1] - startY;
                }
                return (consumed[0] == 0 && consumed[1] == 0) ? false : true;
            } else if (offsetInWindow == null) {
                return false;
            } else {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
                return false;
            }
        }
        return false;
    }

    /**
     * Always targets the type-0 parent; consumed tells the parent whether the view itself used the
     * fling.
     */
    public final boolean dispatchFlingToParent(float velocityX, float velocityY, boolean consumed) {
        if (this.nestedScrollingEnabled) {
            ViewParent viewParent = this.touchParent;
            if (viewParent != null) {
                return ScrollParentNotifier.notifyFling(viewParent, this.view, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    public final boolean hasScrollParent(int type) {
        // Type 0 checks touchParent and type 1 checks nonTouchParent; any other type yields false.
        return (type != 0 ? type != 1 ? null : this.nonTouchParent : this.touchParent) != null;
    }

    public NestedScrollDispatcher(View view) {
        this.view = view;
    }
}
