/*
 * Implements RatingDialogRules for a fixed AUD currency. It formats amounts, reads earn
 * preferences from the user-data response, reports polling state from the scheduler held by the
 * lazily created ServiceRegistry singleton, and evaluates date windows around expiry timestamps
 * kept in preferences. The expiryDate field is shared state: each date check reloads it from
 * preferences before using it. updateExpiryDate writes a date 30 days ahead under a key that only
 * isBurnExpired reads back, while the other windows read a separate base key. Analytics events are
 * sent only when the Adobe Journey Optimiser flag is on.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Calendar;
import java.util.Date;
import java.util.Optional;

public final class RatingDialogInteractionProvider extends ContextHolder implements RatingDialogRules {
    private Date currentDate;
    private final String currency;
    /**
     * Last expiry date loaded or computed; every date check overwrites it, so its value depends on
     * which method ran last.
     */
    private Date expiryDate;

    public RatingDialogInteractionProvider(Context context) {
        super(context);
        // Fixed at construction; getCurrency and formatAmount both use this code.
        this.currency = "AUD";
    }

    @Override
    public final String getCurrency() {
        return this.currency;
    }

    @Override
    public final String formatAmount(double d) {
        String formatted = CurrencyFormatter.format(d, this.currency);
        return formatted;
    }

    @Override
    public final boolean isPartnerEarnPreference(GetUserDataResponse getUserDataResponse) {
        return getUserDataResponse.isQantasEarnPreference();
    }

    @Override
    public final boolean isRewardsEarnPreference(GetUserDataResponse getUserDataResponse) {
        return getUserDataResponse.isBPEarnPreference();
    }

    @Override
    public final boolean isPollingEnabled() {
        // Creates the registry singleton on first use; every polling and flag method repeats this
        // check, so none of them relies on another having run first.
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        MessagePollingScheduler messagePollingScheduler = ServiceRegistry.instance.scheduler;
        // Unboxing fails when no scheduler is registered
        Boolean valueOf = messagePollingScheduler != null ? Boolean.valueOf(messagePollingScheduler.isEnabled()) : null;
        return valueOf.booleanValue();
    }

    @Override
    public final boolean isPollingActive() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        MessagePollingScheduler messagePollingScheduler = ServiceRegistry.instance.scheduler;
        Boolean valueOf = messagePollingScheduler != null ? Boolean.valueOf(messagePollingScheduler.isActive()) : null;
        return valueOf.booleanValue();
    }

    @Override
    public final boolean hasPendingPoll() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        MessagePollingScheduler messagePollingScheduler = ServiceRegistry.instance.scheduler;
        Boolean valueOf = messagePollingScheduler != null ? Boolean.valueOf(messagePollingScheduler.hasPending()) : null;
        return valueOf.booleanValue();
    }

    @Override
    public final boolean isPollingBlocked() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        MessagePollingScheduler messagePollingScheduler = ServiceRegistry.instance.scheduler;
        // Unlike the three checks above, a missing scheduler counts as unable to poll, so this
        // returns true.
        return !(messagePollingScheduler != null ? messagePollingScheduler.canPoll(getContext()) : false);
    }

    @Override
    public final boolean isPollingScheduled() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        return ServiceRegistry.instance.scheduler.isScheduled();
    }

    // True when "now" lies between the stored expiry date and 30 days after it
    @Override
    public final boolean isInExpiryWindow() {
        int compareTo = getExpiryPlus30Days().compareTo(Calendar.getInstance().getTime());
        Date time = Calendar.getInstance().getTime();
        // The getExpiryPlus30Days call above has just reloaded expiryDate from the base key, so
        // this is the stored start of the window.
        Date date = this.expiryDate;
        // The product is non-negative only when now lies between the two ends. Example with expiry
        // at day 0: now at day 10 gives 1 × 1 = 1, true; now at day 35 gives -1 × 1 = -1, false.
        // Both ends count as inside.
        return compareTo * time.compareTo(date) >= 0;
    }

    @Override
    public final boolean isPastExpiryGracePeriod() {
        // Strictly after the window end, so at the exact end instant isInExpiryWindow is still
        // true and this is false.
        return Calendar.getInstance().getTime().after(getExpiryPlus30Days());
    }

    @Override
    public final void updateExpiryDate() {
        Calendar calendar = Calendar.getInstance();
        Date time = Calendar.getInstance().getTime();
        this.currentDate = time;
        // The calendar starts from the same instant stored in currentDate, so both fields come
        // from one clock read.
        calendar.setTime(time);
        // 5 is Calendar.DATE
        calendar.add(5, 30);
        Date time2 = calendar.getTime();
        this.expiryDate = time2;
        Context context = getContext();
        Date date = this.expiryDate;
        // Stored as epoch milliseconds under the 30-day key, which isBurnExpired reads back.
        PreferenceUtils.putLong(context, "qantas_burn_30_day_expiry_date", date.getTime());
    }

    @Override
    public final boolean isBurnExpired() {
        // A missing value defaults to 0, the epoch, so with nothing stored this returns true.
        long storedMillis = PreferenceUtils.getLong(getContext(), "qantas_burn_30_day_expiry_date", Long.valueOf(0L));
        this.expiryDate = new Date(storedMillis);
        Date time = Calendar.getInstance().getTime();
        Date date = this.expiryDate;
        return time.after(date);
    }

    // True when "now" lies within the 15 days before the stored expiry date
    @Override
    public final boolean isBurnWarningWindow() {
        long storedMillis = PreferenceUtils.getLong(getContext(), "qantas_burn_expiry_date", Long.valueOf(0L));
        this.expiryDate = new Date(storedMillis);
        Calendar calendar = Calendar.getInstance();
        Date date = this.expiryDate;
        calendar.setTime(date);
        // 6 is Calendar.DAY_OF_YEAR
        calendar.add(6, -15);
        // The window runs from 15 days before expiry up to expiry. With expiry at day 20 the start
        // is day 5; now at day 10 gives -1 × -1 = 1, true, while now at day 3 gives 1 × -1 = -1,
        // false.
        int compareTo = calendar.getTime().compareTo(Calendar.getInstance().getTime());
        Date time = Calendar.getInstance().getTime();
        Date date2 = this.expiryDate;
        return compareTo * time.compareTo(date2) >= 0;
    }

    @Override
    public final void sendAdobeEvent(String str, Context context) {
        // When the flag is off the event is dropped without notice; otherwise a new AdobeUtils is
        // created for each event.
        if (AdobeUtils.Companion.isAdobeJourneyOptimiserFlagEnabled()) {
            new AdobeUtils().sendAdobeExperienceEventWithSiteId(str, context);
        }
    }

    @Override
    public final void sendHomeScreenLaunchEvent(Context context) {
        if (AdobeUtils.Companion.isAdobeJourneyOptimiserFlagEnabled()) {
            new AdobeUtils().sendAdobeExperienceEventForHomeScreenLaunch(context);
        }
    }

    /**
     * Reads the base expiry key, not the 30-day key, stores it in expiryDate as a side effect and
     * returns it moved 30 calendar days later. An unset key gives 30 days after the epoch.
     */
    private final Date getExpiryPlus30Days() {
        Calendar calendar = Calendar.getInstance();
        long storedMillis = PreferenceUtils.getLong(getContext(), "qantas_burn_expiry_date", Long.valueOf(0L));
        this.expiryDate = new Date(storedMillis);
        calendar.setTime(this.expiryDate);
        calendar.add(5, 30);
        Date time = calendar.getTime();
        return time;
    }

    @Override
    public final boolean isFeatureEnabled() {
        // Toggles are loaded again before every read.
        FeatureToggles.INSTANCE.load();
        return FeatureToggles.isEnabled();
    }

    @Override
    public final boolean isFirstTimeLoggedIn() {
        return PreferenceUtils.getBoolean(getContext(), "bp_rewards_unlocked_first_time_logged_in");
    }

    @Override
    public final BehaviorSubject<Optional<Boolean>> observeFlag() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        // Returns the flag store's subject; as a BehaviorSubject it replays its latest value to
        // each new subscriber.
        BehaviorSubject<Optional<Boolean>> subject = ServiceRegistry.instance.flagStore.getFlagSubject();
        return subject;
    }

    @Override
    public final void requestFlagRefresh() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        ServiceRegistry.instance.flagStore.refresh();
    }
}
