/*
 * Toast subtype that passes its session holder and message text unchanged to ToastBase.
 */
package o;

final class LDToast extends ToastBase {

    LDToast(final SessionHolder sessionHolder, final MessageText messageText) {
        super(sessionHolder, messageText);
    }
}
