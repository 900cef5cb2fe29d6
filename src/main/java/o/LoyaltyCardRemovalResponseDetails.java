/*
 * Answers a Boolean from the session id in the bundle: true when the id is 0 or the holder has no
 * such session, false when that session's status is 6, and otherwise the negation of
 * getSystemSnackbarDisplayed.isAllowed applied to the stored status and a status read from the
 * bundle under a key built from "status" and a name extracted from the bundle.
 */
package o;

import android.os.Bundle;

public final class LoyaltyCardRemovalResponseDetails implements getPointsBalance {
    private Bundle bundle;
    private getPointsHoldMin holder;

    public LoyaltyCardRemovalResponseDetails(getPointsHoldMin holder, Bundle bundle) {
        this.holder = holder;
        this.bundle = bundle;
    }

    @Override
    public final Object getValue() {
        getPointsHoldMin holder = this.holder;
        Bundle bundle = this.bundle;
        // Bundle.getInt returns 0 for an absent key, so a bundle without session_id takes the
        // first true branch.
        int i = bundle.getInt("session_id");
        if (i == 0) {
            return Boolean.TRUE;
        }
        if (!holder.sessions.containsKey(Integer.valueOf(i))) {
            return Boolean.TRUE;
        }
        if (((setCustomerUri) holder.sessions.get(Integer.valueOf(i))).info.status == 6) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(!getSystemSnackbarDisplayed.isAllowed(((setCustomerUri) holder.sessions.get(Integer.valueOf(i))).info.status, bundle.getInt(IDTokenPayloadAddress.buildKey("status", getPointsHoldMin.extractName(bundle)))));
    }
}
