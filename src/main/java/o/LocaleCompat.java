/*
 * Finds the script subtag of a Locale after expanding it with likely subtags, so a locale that has
 * only a language can still report a script. API 24 and later use android.icu ULocale. API 21 to
 * 23 call a reflected libcore method that takes a Locale. Older releases work on locale strings
 * through two reflected methods set up in the static block.
 */
package o;

import android.icu.util.ULocale;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleCompat {
    private static Method sGetScriptMethod;
    private static Method sAddLikelySubtagsMethod;

    // Below API 24 the ICU helpers are looked up reflectively from libcore.
    static {
        if (Build.VERSION.SDK_INT < 21) {
            try {
                Class<?> icu = Class.forName("libcore.icu.ICU");
                sGetScriptMethod = icu.getMethod("getScript", String.class);
                sAddLikelySubtagsMethod = icu.getMethod("addLikelySubtags", String.class);
            } catch (Exception e) {
                // Below API 21 a failed lookup leaves both methods null, so getScript returns null
                // instead of failing.
                sGetScriptMethod = null;
                sAddLikelySubtagsMethod = null;
            }
        } else if (Build.VERSION.SDK_INT < 24) {
            try {
                sAddLikelySubtagsMethod = Class.forName("libcore.icu.ICU").getMethod("addLikelySubtags", Locale.class);
            } catch (Exception e) {
                // On API 21 to 23 a failed lookup throws, so class initialization fails and the
                // API 21 path in getScript can rely on the method being present.
                throw new IllegalStateException(e);
            }
        }
    }

    public static String getScript(Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Api24Impl.getScript(Api24Impl.addLikelySubtags(Api24Impl.forLocale(locale)));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // If the reflective call fails, the script of the unexpanded locale is returned,
                // and it can be empty.
                return Api21Impl.getScript((Locale) sAddLikelySubtagsMethod.invoke(null, locale));
            } catch (InvocationTargetException | IllegalAccessException unused) {
                return Api21Impl.getScript(locale);
            }
        }
        String invokeAddLikelySubtags = invokeAddLikelySubtags(locale);
        if (invokeAddLikelySubtags != null) {
            return invokeGetScript(invokeAddLikelySubtags);
        }
        return null;
    }

    private static String invokeGetScript(String str) {
        try {
            Method method = sGetScriptMethod;
            if (method != null) {
                return (String) method.invoke(null, str);
            }
            return null;
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return null;
        }
    }

    /**
     * Falls back to the plain toString form when the method is absent or throws, so this never
     * returns null.
     */
    private static String invokeAddLikelySubtags(Locale locale) {
        String locale2 = locale.toString();
        try {
            Method method = sAddLikelySubtagsMethod;
            if (method != null) {
                return (String) method.invoke(null, locale2);
            }
            return locale2;
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return locale2;
        }
    }

    static class Api21Impl {
        static String getScript(Locale locale) {
            return locale.getScript();
        }
    }

    static class Api24Impl {
        static ULocale forLocale(Locale locale) {
            return ULocale.forLocale(locale);
        }

        static ULocale addLikelySubtags(Object obj) {
            return ULocale.addLikelySubtags((ULocale) obj);
        }

        static String getScript(Object obj) {
            return ((ULocale) obj).getScript();
        }
    }
}
