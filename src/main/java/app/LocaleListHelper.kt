/*
 * Turns an AppLocaleList into an Android LocaleList, which is either wrapped in a LocaleSpan or
 * set as a paint's text locales.
 */
package app

import android.os.LocaleList
import android.text.style.LocaleSpan

object LocaleListHelper {
    /**
     * Every entry needs a non-null AndroidPlatformLocale, or the unwrap or cast throws.
     */
    @Suppress("NewApi")
    fun localeSpan(localeMap: AppLocaleList): Any = LocaleSpan(
        LocaleList(
            *localeMap.map { (it.platformLocale!! as AndroidPlatformLocale).javaLocale }.toTypedArray()
        )
    )

    @Suppress("NewApi")
    fun setTextLocales(
        view: AppTextPaint,
        localeMap: AppLocaleList
    ) {
        view.textLocales = LocaleList(
            *localeMap.map { (it.platformLocale!! as AndroidPlatformLocale).javaLocale }.toTypedArray()
        )
    }
}
