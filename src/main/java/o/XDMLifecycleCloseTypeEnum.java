/*
 * Declares turning a date string and a value into display text using a Context.
 */
package o;

import android.content.Context;

public interface XDMLifecycleCloseTypeEnum extends HitQueuing {
     String format(final Context context, final String date, final String value);
}
