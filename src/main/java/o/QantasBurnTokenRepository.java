/*
 * Answers account and burn-token questions for a rewards flow by reading three sources. The
 * ProfileManager profile supplies link, balance, points, verification and downtime data.
 * PreferenceStore holds the stored token and its expiry. Static TokenHolder, RefreshScheduler and
 * ConnectivityReceiver state covers the rest. Each profile-backed method first creates the
 * ProfileManager instance if it is null, so none of them depends on another having run. The flag
 * is the one value computed once, in the constructor.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;
import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse;
import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime;
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver;

import io.reactivex.Single;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class QantasBurnTokenRepository extends BaseRepository implements TokenRepository {
    private final Context context;
    private String flag;
    /**
     * Sent as redirect_uri in the refresh request parameters built by getRefreshTokenParams.
     */
    private final String redirectUri = "com.example.app://qantasburntoken";
    private final String grantType = "refresh_token";
    /**
     * Minimum remaining points for hasEnoughPoints. The comparison is inclusive, so 500 passes and
     * 499 fails.
     */
    private final int threshold = 500;
    private final String currency = "AUD";
    /**
     * Groups thousands and shows no fraction digits; for example, 12345.6 formats as 12,346.
     */
    private final DecimalFormat pointsFormat = new DecimalFormat("#,###");

    public QantasBurnTokenRepository(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "");
        this.context = context;
        // The singleton is created lazily, and this check is repeated in each profile-backed
        // method so the profile can be reached whichever method runs first.
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        // Chosen once from the profile at construction, so getFlag keeps returning this value even
        // if the profile changes later.
        this.flag = ProfileManager.instance.profile.isQantas() ? GetUserDataResponse.Companion.getQANTAS_FLAG() : GetUserDataResponse.Companion.getBP_FLAG();
    }

    @Override
    public final boolean isLinked() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        return ProfileManager.instance.profile.isLinked(this.context);
    }

    @Override
    public final boolean isQantas() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        return ProfileManager.instance.profile.isQantas();
    }

    @Override
    public final boolean isBalanceEmpty() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        String balance = ProfileManager.instance.profile.getBalance();
        Intrinsics.checkNotNullExpressionValue(balance, "");
        // Only a zero-length string counts as empty; a blank or non-numeric balance returns false
        // here.
        return balance.length() == 0;
    }

    @Override
    public final String getFormattedBalance() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        String balance = ProfileManager.instance.profile.getBalance();
        Intrinsics.checkNotNullExpressionValue(balance, "");
        // An empty or non-numeric balance makes parseDouble throw NumberFormatException, so
        // isBalanceEmpty is the check to make first.
        double parseDouble = Double.parseDouble(balance);
        StringBuilder sb = new StringBuilder();
        sb.append(this.pointsFormat.format(parseDouble));
        String obj = sb.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "");
        return obj;
    }

    @Override
    public final String getBalanceDetails() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        // Returns the toString form of whatever the profile reports as balance details.
        return ProfileManager.instance.profile.getBalanceDetails().toString();
    }

    @Override
    public final Single<QffVerificationResponse> fetchVerification(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "");
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        Single<QffVerificationResponse> fetchVerification = ProfileManager.instance.profile.fetchVerification(map);
        Intrinsics.checkNotNullExpressionValue(fetchVerification, "");
        return fetchVerification;
    }

    /**
     * Last four characters of the token, or null when the token has four characters or fewer.
     */
    @Override
    public final String getBurnTokenSuffix() {
        String token;
        // For example, a token of abcd1234 yields 1234, while a token of exactly four characters
        // yields null rather than the whole token.
        if (TokenHolder.getToken().length() > 4) {
            String token2 = TokenHolder.getToken();
            token = token2.substring(TokenHolder.getToken().length() - 4);
            Intrinsics.checkNotNullExpressionValue(token, "");
        } else {
            token = null;
        }
        return token;
    }

    @Override
    public final Map<String, String> getRefreshTokenParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("grant_type", this.grantType);
        // Reads the stored burn token; if this returns null, the check on the next line throws
        // NullPointerException.
        String string = PreferenceStore.getString(this.context, "qantas_burn_token");
        Intrinsics.checkNotNullExpressionValue(string, "");
        hashMap.put("refresh_token", string);
        hashMap.put("redirect_uri", this.redirectUri);
        return hashMap;
    }

    @Override
    public final String getFlag() {
        return this.flag;
    }

    @Override
    public final boolean isReceiverAvailable() {
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public final boolean isHolderReady() {
        return TokenHolder.hasToken();
    }

    @Override
    public final boolean hasCachedValue() {
        // Relies on getCachedValue from the base repository, and any non-null value counts as
        // cached.
        return getCachedValue() != null;
    }

    @Override
    public final int getRemainingPoints() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        return ProfileManager.instance.profile.getRemainingPoints();
    }

    @Override
    public final boolean isRegistered() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        return ProfileManager.instance.profile.isRegistered();
    }

    @Override
    public final boolean isSessionEmpty() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        return ProfileManager.instance.profile.isEmpty();
    }

    @Override
    public final boolean isAvailable() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        return ProfileManager.instance.profile.isAvailable();
    }

    @Override
    public final boolean hasEnoughPoints() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        // Uses the same profile value that getRemainingPoints returns.
        return ProfileManager.instance.profile.getRemainingPoints() >= this.threshold;
    }

    @Override
    public final boolean isBurnTokenExpired() {
        // The expiry is stored as epoch milliseconds. When none is stored, the default 0 lies in
        // the past, so a missing expiry counts as expired.
        return Calendar.getInstance().getTime().after(new Date(PreferenceStore.getLong(this.context, "qantas_burn_expiry_date", 0L)));
    }

    @Override
    public final boolean isBurnTokenMissing() {
        String string = PreferenceStore.getString(this.context, "qantas_burn_token");
        // Both null and the empty string count as missing.
        return string == null || string.length() == 0;
    }

    @Override
    public final boolean isRefreshDue() {
        // Refresh scheduling state is static in RefreshScheduler and is shared with every other
        // user of it.
        return RefreshScheduler.isRefreshDue();
    }

    @Override
    public final void clearRefreshing() {
        // Sets the shared refreshing flag back to false for all users of RefreshScheduler.
        RefreshScheduler.setRefreshing(false);
    }

    @Override
    public final RefreshState getRefreshState() {
        return RefreshScheduler.getRefreshState();
    }

    @Override
    public final boolean hasDowntime() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        // Reads the enable flag from the same downtime section that getDowntimeSection returns.
        return ProfileManager.instance.profile.getDowntimeSection().getEnableDownTime();
    }

    @Override
    public final RewardsSectionDowntime getDowntimeSection() {
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
        }
        RewardsSectionDowntime downtimeSection = ProfileManager.instance.profile.getDowntimeSection();
        Intrinsics.checkNotNullExpressionValue(downtimeSection, "");
        return downtimeSection;
    }
}
