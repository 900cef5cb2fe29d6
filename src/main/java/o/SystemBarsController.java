/*
 * Controls system bars and the soft keyboard for a window through one implementation, chosen by
 * API level at construction, to which every public method forwards. BaseImpl ignores all requests.
 * LegacyImpl edits the decor view's system UI visibility flags and the window flags, and drives
 * the keyboard through InputMethodManager. Api23Impl and Api26Impl add light status and navigation
 * bars on top of it. Api30Impl forwards to a WindowInsetsController and, when it holds a window,
 * mirrors light-bar flags on the decor view. Type arguments are bit masks.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public final class SystemBarsController {
    /**
     * Chosen once in the constructor and never replaced.
     */
    private final BaseImpl impl;

    /**
     * Used below API 20 and as the base for the others: every setter is a no-op and
     * isLightStatusBars reports false.
     */
    static class BaseImpl {
        public boolean isLightStatusBars() {
            return false;
        }

        public void setLightStatusBars(boolean areLight) {
        }

        public void setLightNavigationBars(boolean areLight) {
        }

        void show(int types) {
        }

        void hide(int types) {
        }

        void setBehavior(int behavior) {
        }

        BaseImpl() {
        }
    }

    /**
     * Emulates insets control with decor view flags and window flags. In a type mask, bit 1
     * toggles UI flag 4, bit 2 toggles UI flag 2, and bit 8 toggles the soft keyboard.
     */
    static class LegacyImpl extends BaseImpl {
        protected final Window window;
        private final View view;

        LegacyImpl(Window window, View view2) {
            this.window = window;
            this.view = view2;
        }

        @Override
        void show(int types) {
            // Walks single bits 1, 2, 4 up to 256, so types 9 calls showType(1) and then
            // showType(8); bits above 256 are ignored, and bits with no handler change nothing.
            for (int typeIndex = 1; typeIndex <= 256; typeIndex <<= 1) {
                if ((typeIndex & types) != 0) {
                    showType(typeIndex);
                }
            }
        }

        /**
         * Bit 1 clears UI flag 4 and window flag 1024, bit 2 clears UI flag 2, and bit 8 shows the
         * keyboard; any other bit returns with no change.
         */
        private void showType(int type) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 8) {
                        View currentFocus;
                        // A view that is in edit mode or is a text editor takes focus itself and
                        // becomes the keyboard target; otherwise the window's current focus is
                        // used.
                        if (this.view.isInEditMode() || this.view.onCheckIsTextEditor()) {
                            currentFocus = this.view;
                            currentFocus.requestFocus();
                        } else {
                            currentFocus = this.window.getCurrentFocus();
                        }
                        if (currentFocus == null) {
                            // Falls back to the view with id 16908290 when no view holds focus.
                            currentFocus = this.window.findViewById(16908290);
                        }
                        // The keyboard is requested only for a view that has window focus, and
                        // through post, so the request runs on a later turn of the view's message
                        // queue.
                        if (currentFocus != null && currentFocus.hasWindowFocus()) {
                            final View focusedView = currentFocus;
                            focusedView.post(new Runnable() {
                                @Override
                                public final void run() {
                                    ((InputMethodManager) focusedView.getContext().getSystemService("input_method")).showSoftInput(focusedView, 0);
                                }
                            });
                        }
                    }
                    return;
                }
                clearSystemUiFlag(2);
                return;
            }
            clearSystemUiFlag(4);
            clearWindowFlags(1024);
        }

        @Override
        void hide(int types) {
            for (int typeIndex = 1; typeIndex <= 256; typeIndex <<= 1) {
                if ((typeIndex & types) != 0) {
                    hideType(typeIndex);
                }
            }
        }

        /**
         * Hiding bit 1 sets only UI flag 4 and leaves window flag 1024 as it is, unlike showType.
         * Bit 2 sets UI flag 2, and bit 8 hides the keyboard using the decor view's window token.
         */
        private void hideType(int type) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 8) {
                        ((InputMethodManager) this.window.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.window.getDecorView().getWindowToken(), 0);
                    }
                    return;
                }
                addSystemUiFlag(2);
                return;
            }
            addSystemUiFlag(4);
        }

        /**
         * Read-modify-write on the decor view that keeps all other bits: with 0x2000 set, adding 4
         * gives 0x2004, and clearSystemUiFlag(4) turns it back into 0x2000.
         */
        protected void addSystemUiFlag(int flags) {
            this.window.getDecorView().setSystemUiVisibility(flags | this.window.getDecorView().getSystemUiVisibility());
        }

        protected void clearSystemUiFlag(int flags) {
            this.window.getDecorView().setSystemUiVisibility((~flags) & this.window.getDecorView().getSystemUiVisibility());
        }

        protected void addWindowFlags(int flags) {
            this.window.addFlags(flags);
        }

        protected void clearWindowFlags(int flags) {
            this.window.clearFlags(flags);
        }

        /**
         * Behavior 0 clears both 2048 and 4096 (6144 is their sum), 1 leaves only 2048 set, 2
         * leaves only 4096 set, and any other value changes nothing.
         */
        @Override
        void setBehavior(int behavior) {
            if (behavior == 0) {
                clearSystemUiFlag(6144);
            } else if (behavior != 1) {
                if (behavior == 2) {
                    clearSystemUiFlag(2048);
                    addSystemUiFlag(4096);
                }
            } else {
                clearSystemUiFlag(4096);
                addSystemUiFlag(2048);
            }
        }
    }

    static class Api23Impl extends LegacyImpl {
        Api23Impl(Window window, View view) {
            super(window, view);
        }

        @Override
        public boolean isLightStatusBars() {
            return (this.window.getDecorView().getSystemUiVisibility() & 8192) != 0;
        }

        @Override
        public void setLightStatusBars(boolean areLight) {
            // Turning light on clears window flag 67108864 and sets Integer.MIN_VALUE before
            // adding UI flag 8192; turning it off clears only 8192 and leaves those window flags
            // as they are.
            if (areLight) {
                clearWindowFlags(67108864);
                addWindowFlags(Integer.MIN_VALUE);
                addSystemUiFlag(8192);
                return;
            }
            clearSystemUiFlag(8192);
        }
    }

    /**
     * Adds light navigation bars for API 26 to 29, using window flag 134217728 and UI flag 16 in
     * the same order Api23Impl uses for status bars.
     */
    static class Api26Impl extends Api23Impl {
        Api26Impl(Window window, View view) {
            super(window, view);
        }

        @Override
        public void setLightNavigationBars(boolean areLight) {
            if (areLight) {
                clearWindowFlags(134217728);
                addWindowFlags(Integer.MIN_VALUE);
                addSystemUiFlag(16);
                return;
            }
            clearSystemUiFlag(16);
        }
    }

    /**
     * Forwards to a WindowInsetsController. The window field is set only by the Window
     * constructor, so when the object is built from a bare controller, every decor view flag step
     * is skipped.
     */
    static class Api30Impl extends BaseImpl {
        final WindowInsetsController controller;
        protected Window window;
        final SystemBarsController outer;
        private final androidx.collection.SimpleArrayMap<Object, WindowInsetsController.OnControllableInsetsChangedListener> listenerMap = new androidx.collection.SimpleArrayMap<>();

        Api30Impl(WindowInsetsController controller2, SystemBarsController outer2) {
            this.controller = controller2;
            this.outer = outer2;
        }

        /**
         * Takes the window's own insets controller, then keeps the window so that light-bar
         * changes are also mirrored on its decor view.
         */
        Api30Impl(Window window2, SystemBarsController outer2) {
            this(window2.getInsetsController(), outer2);
            this.window = window2;
        }

        @Override
        void show(int types) {
            if (this.window != null && (types & 8) != 0) {
                if (Build.VERSION.SDK_INT < 32) {
                    ((InputMethodManager) this.window.getContext().getSystemService("input_method")).isActive();
                }
            }
            // The type mask goes to the controller whole, not split bit by bit as in LegacyImpl.
            this.controller.show(types);
        }

        @Override
        void hide(int types) {
            this.controller.hide(types);
        }

        @Override
        public boolean isLightStatusBars() {
            return (this.controller.getSystemBarsAppearance() & 8) != 0;
        }

        @Override
        public void setLightStatusBars(boolean areLight) {
            if (areLight) {
                if (this.window != null) {
                    addSystemUiFlag(8192);
                }
                // setSystemBarsAppearance(8, 8) sets appearance bit 8 and (0, 8) clears it,
                // leaving the other appearance bits unchanged; isLightStatusBars reads that same
                // bit.
                this.controller.setSystemBarsAppearance(8, 8);
            } else {
                if (this.window != null) {
                    clearSystemUiFlag(8192);
                }
                this.controller.setSystemBarsAppearance(0, 8);
            }
        }

        @Override
        public void setLightNavigationBars(boolean areLight) {
            if (areLight) {
                if (this.window != null) {
                    addSystemUiFlag(16);
                }
                this.controller.setSystemBarsAppearance(16, 16);
            } else {
                if (this.window != null) {
                    clearSystemUiFlag(16);
                }
                this.controller.setSystemBarsAppearance(0, 16);
            }
        }

        @Override
        void setBehavior(int behavior) {
            // Behavior values go straight to the controller, without the 0/1/2 flag mapping that
            // LegacyImpl applies.
            this.controller.setSystemBarsBehavior(behavior);
        }

        /**
         * Repeats LegacyImpl's helpers because this class extends BaseImpl; callers check window
         * for null first, since it may be unset.
         */
        protected void clearSystemUiFlag(int flags) {
            this.window.getDecorView().setSystemUiVisibility((~flags) & this.window.getDecorView().getSystemUiVisibility());
        }

        protected void addSystemUiFlag(int flags) {
            this.window.getDecorView().setSystemUiVisibility(flags | this.window.getDecorView().getSystemUiVisibility());
        }
    }

    /**
     * Builds Api30Impl without a window and without checking the API level, so light-bar changes
     * affect only the controller's appearance.
     */
    @Deprecated
    private SystemBarsController(WindowInsetsController controller) {
        this.impl = new Api30Impl(controller, this);
    }

    public SystemBarsController(Window window, View view) {
        // API 30 and above gets Api30Impl, which ignores view; 26 to 29 gets Api26Impl; 23 to 25
        // gets Api23Impl; 20 to 22 gets LegacyImpl; below 20 gets BaseImpl.
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new Api30Impl(window, this);
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new Api26Impl(window, view);
        } else if (Build.VERSION.SDK_INT >= 23) {
            this.impl = new Api23Impl(window, view);
        } else if (Build.VERSION.SDK_INT >= 20) {
            this.impl = new LegacyImpl(window, view);
        } else {
            this.impl = new BaseImpl();
        }
    }

    @Deprecated
    public static SystemBarsController create(WindowInsetsController controller) {
        return new SystemBarsController(controller);
    }

    public final void show(int types) {
        this.impl.show(types);
    }

    public final void hide(int types) {
        this.impl.hide(types);
    }

    public final boolean isLightStatusBars() {
        return this.impl.isLightStatusBars();
    }

    public final void setLightStatusBars(boolean areLight) {
        this.impl.setLightStatusBars(areLight);
    }

    public final void setLightNavigationBars(boolean areLight) {
        this.impl.setLightNavigationBars(areLight);
    }

    public final void setBehavior(int behavior) {
        this.impl.setBehavior(behavior);
    }
}
