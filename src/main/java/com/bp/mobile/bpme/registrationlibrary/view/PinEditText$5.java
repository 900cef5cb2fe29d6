package com.bp.mobile.bpme.registrationlibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The PIN field's entry animation of its last digit: once it ends, the field's listener hears the whole PIN.
 */
final class PinEditText$5 extends AnimatorListenerAdapter {
    private final PinEditText pinEditText;

    PinEditText$5(PinEditText pinEditText) {
        this.pinEditText = pinEditText;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (pinEditText.pinEnteredListener != null) {
            pinEditText.pinEnteredListener.onPinEntered(pinEditText.getText());
        }
    }
}
