/*
 * Builds subscription display text and converts Subscription records into SubscriptionItem
 * objects. format rewrites a yyyyMMdd date as dd/MM/yyyy and places it, with a formatted value,
 * into a string resource. getExpiryText turns a subscription's end date into a countdown or a full
 * date, depending on how far off it is. toItem copies a subscription's fields into a builder and
 * returns the built item.
 */
package o;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class XDMLifecycleEnvironment extends ListenerEdgeIdentityRemoveIdentity implements XDMLifecycleCloseTypeEnum {
    private final Context context;

    public XDMLifecycleEnvironment(final Context context) {
        // Java requires the superclass call first, so the superclass receives the context before
        // the null check below runs.
        super(context);
        AnalyticsDatabase_Impl.checkNotNullParameter(context, "");
        this.context=context;
    }

    @Override
    public final String format(final Context context, final String s, final String s2) {
        AnalyticsDatabase_Impl.checkNotNullParameter(context, "");
        AnalyticsDatabase_Impl.checkNotNullParameter(s, "");
        AnalyticsDatabase_Impl.checkNotNullParameter(s2, "");
        // The string resource gets two arguments in order: the reformatted date, then the value
        // after TextFormatter.
        String s3 = context.getString(2131887478, new Object[]{DateTimeUtil.formatDate(DateTimeUtil.parseDate(s, "yyyyMMdd"), "dd/MM/yyyy"), TextFormatter.format(s2)});
        AnalyticsDatabase_Impl.checkNotNullExpressionValue(s3, "");
        return s3;
    }

    @Override
    public final String getExpiryText(final Subscription cacheComposition) {
        AnalyticsDatabase_Impl.checkNotNullParameter(cacheComposition, "");
        // A subscription without an end date never expires, so it shows "Ongoing".
        if (cacheComposition.endDate == null) {
            AnalyticsDatabase_Impl.checkNotNullExpressionValue("Ongoing", "");
            return "Ongoing";
        }
        Number n = DateTimeUtil.parseMillis(cacheComposition.endDate, V4ToV5Migration$V5$Target.END_DATE);
        String s;
        // An end date that fails to parse gives an empty string rather than an error.
        if (n == null) {
            s = "";
        } else {
            final long longValue = DateTimeUtil.currentTimeMillis().longValue();
            final Date date = new Date(n.longValue());
            // Up to one day, up to 13 days, then weeks up to 27 days; later dates are shown in full
            if (n.longValue() > longValue && n.longValue() <= longValue + 86400000L) {
                // Part of a day counts as a whole one, so a few hours left gives "1 day left".
                s = String.format(Locale.getDefault(), "%d day left", (n.longValue() - longValue + 86400000L - 1L) / 86400000L);
            } else if (n.longValue() > longValue && n.longValue() <= longValue + 1123200000L) {
                // Covers more than one day up to 13 days (1123200000 ms). Floor division means 2.5
                // days shows "2 days left" and exactly 13 days shows "13 days left".
                s = String.format(Locale.getDefault(), "%d days left", (n.longValue() - longValue) / 86400000L);
            } else if (n.longValue() > 1123200000L + longValue && n.longValue() <= longValue + 2332800000L) {
                // Covers more than 13 days up to 27 days (2332800000 ms), counted in whole weeks
                // of 604800000 ms. For example, 13.5 days shows "1 weeks left", 14 days "2 weeks
                // left" and 27 days "3 weeks left".
                s = String.format(Locale.getDefault(), "%d weeks left", (n.longValue() - longValue) / 604800000L);
            } else if (n.longValue() > longValue + 2332800000L) {
                // Dates more than 27 days away show as a full date, with the month name in the
                // default locale.
                final Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                // Field 5 is Calendar.DAY_OF_MONTH, which ranges from 1 to 31.
                final int value = instance.get(5);
                // Ordinal suffix for the day of month
                if (value > 10 && value < 19) {
                    // Days 11 to 18 take "th", so 12 becomes "12th" and not "12nd". Day 19 lands
                    // in the default case and also gets "th". The quoted text is a literal in the
                    // pattern.
                    s = new SimpleDateFormat("d'th' MMMM yyyy").format(date);
                } else {
                    // Otherwise the last digit picks the suffix: 1, 21 and 31 get "st", 2 and 22
                    // get "nd", 3 and 23 get "rd", and all other days get "th".
                    switch (value % 10) {
                        default: {
                            s = new SimpleDateFormat("d'th' MMMM yyyy").format(date);
                            break;
                        }
                        case 3: {
                            s = new SimpleDateFormat("d'rd' MMMM yyyy").format(date);
                            break;
                        }
                        case 2: {
                            s = new SimpleDateFormat("d'nd' MMMM yyyy").format(date);
                            break;
                        }
                        case 1: {
                            s = new SimpleDateFormat("d'st' MMMM yyyy").format(date);
                            break;
                        }
                    }
                }
            } else {
                // Reached only when the end date is at or before the current time, so past end
                // dates also read "Expires today".
                s = "Expires today";
            }
        }
        AnalyticsDatabase_Impl.checkNotNullExpressionValue(s, "");
        return s;
    }

    @Override
    public final SubscriptionItem toItem(final Subscription cacheComposition) {
        final SubscriptionItem.CustomActionResultReceiver customActionResultReceiver = new SubscriptionItem.CustomActionResultReceiver();
        AnalyticsDatabase_Impl.checkNotNull(cacheComposition);
        customActionResultReceiver.id = cacheComposition.id;
        customActionResultReceiver.title = cacheComposition.title;
        customActionResultReceiver.description = cacheComposition.description;
        customActionResultReceiver.type = cacheComposition.type;
        customActionResultReceiver.status = cacheComposition.getStatus();
        customActionResultReceiver.startDate = cacheComposition.startDate;
        customActionResultReceiver.amount = cacheComposition.amount;
        customActionResultReceiver.unit = cacheComposition.unit;
        customActionResultReceiver.imageUrl = cacheComposition.imageUrl;
        customActionResultReceiver.autoRenew = cacheComposition.autoRenew;
        final SubscriptionItem item = customActionResultReceiver.build();
        AnalyticsDatabase_Impl.checkNotNullExpressionValue(item, "");
        return item;
    }

}
