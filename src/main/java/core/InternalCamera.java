/*
 * Camera contract with a lifecycle State enum, view add and remove, camera control and a state
 * source. The default methods route getListener through getFocusListener and leave onIconified and
 * setSearchEnabled as no-ops, so implementers need only supply the abstract methods.
 */
package core;

import androidx.camera.core.impl.CameraControlInternal;

import java.util.Collection;

public interface InternalCamera extends CameraBase, ContentFrameLayout.Callback {
    public static enum State {

        PENDING_OPEN(false),
        OPENING(true),
        OPEN(true),
        CLOSING(true),
        CLOSED(false),
        RELEASING(true),
        RELEASED(false);

        /**
         * True for OPENING, OPEN, CLOSING and RELEASING, and false for PENDING_OPEN, CLOSED and
         * RELEASED.
         */
        final boolean active;
        private static final State[] STATES;

        State(boolean active) {
            this.active = active;
        }

        static {
            // Lists all seven constants in declaration order.
            STATES = new State[]{State.PENDING_OPEN, State.OPENING, State.OPEN, State.CLOSING, State.CLOSED, State.RELEASING, State.RELEASED};
        }
    }

    @Override
    default BaseListener getListener() {
        return this.getFocusListener();
    }

    public abstract void addViews(Collection<ContentFrameLayout> views);

    default IconifiedState defaultIconified() {
        return IconifiedStates.defaultState();
    }

    public abstract CameraControlInternal getCameraControl();

    public abstract FocusListener getFocusListener();

    public abstract StateSource<State> getState();

    default void onIconified(IconifiedState state) {
    }

    public abstract void removeViews(Collection<ContentFrameLayout> views);

    default void setSearchEnabled(boolean enabled) {
    }
}
