/*
 * Supplies a display name by reading the object stored under "user_info", deserialized as
 * BPmeUserInfo through the type token, and returning its first name.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;

public final class PayloadSendException$Companion implements NameProvider {
    private final Context context;

    public PayloadSendException$Companion(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "");
        this.context = context;
    }

    @Override
    public final String getName() {
        String firstName;
        BPmeUserInfo userInfo = (BPmeUserInfo) StoredObjects.read(this.context,
                "user_info", new PayloadSendException$Companion$UserInfoTypeToken().getType());
        // Returns "" when nothing is stored or the first name is null, so getName never returns
        // null.
        return (userInfo == null || (firstName = userInfo.getFirstName()) == null) ? "" : firstName;
    }
}
