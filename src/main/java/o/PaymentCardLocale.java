/*
 * Static front for one shared Localizer over StringKey. getString uses the localizer's current
 * language. getStringForLanguage first resolves the given language or locale. write picks the
 * language from the intent's "io.card.payment.languageOrLocale" extra. The selection is shared
 * static state, so calls made after write use the new language.
 */
package o;

import android.content.Intent;

public final class PaymentCardLocale {
    private static final Localizer<StringKey> LOCALIZER = new Localizer<>(StringKey.class, Translations.read);

    public static String getString(StringKey key) {
        Localizer<StringKey> localizer = LOCALIZER;
        return localizer.localize(key, localizer.read);
    }

    public static String getStringForLanguage(StringKey key, String language) {
        Localizer<StringKey> localizer = LOCALIZER;
        return localizer.localize(key, localizer.read(language));
    }

    public static void write(Intent intent) {
        Localizer<StringKey> localizer = LOCALIZER;
        String stringExtra = intent.getStringExtra("io.card.payment.languageOrLocale");
        localizer.read = null;
        localizer.read = localizer.read(stringExtra);
        localizer.read.getName();
    }
}
