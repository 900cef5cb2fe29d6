/*
 * Maps the device's primary language code to a supported tag, returning en-US for any code not in
 * the map.
 */
package o

import android.content.Context
import android.os.Build

object LocaleResolver {

  private const val defaultLocale = "en-US"

  private val languageMap = hashMapOf(
    "en" to "en-US",
    "nl" to "nl"
  )

  /**
   * The deprecated single locale is read below Android N.
   */
  @Suppress("DEPRECATION")
  fun resolve(context: Context): String =
    languageMap[
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        context.resources.configuration.locales.get(0).language
      else
        context.resources.configuration.locale.language
    ] ?: defaultLocale
}
