/*
 * Reacts to a request starting by calling its onStart hook, and does nothing when it finishes.
 */
package o;

final class CipToken implements ReferralListener {
    @Override
    public final void onRequestFinished(RequestWithReferralVnrcip request) {
    }

    @Override
    public final void onRequestStarted(RequestWithReferralVnrcip request) {
        request.onStart();
    }
}
