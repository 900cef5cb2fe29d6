/*
 * A holder factory. The no-argument form returns a new onSocketOpened, and the context form
 * returns a new AudienceConstants built from the context.
 */
package o;

import android.content.Context;

public final class onSocketError extends MessageHeaderViewHolder {
    @Override
    public final getProfileEmail createHolder() {
        return new onSocketOpened();
    }

    @Override
    public final getProfileEmail createHolderFor(Context context) {
        return (getProfileEmail) new AudienceConstants(context);
    }
}
