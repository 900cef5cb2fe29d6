/*
 * Declares access to a locale, its parts and tag, name resolution, a cache directory and streams
 * opened by localized name.
 */
package o;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

public interface LocaleInfo {

    Locale getLocale();

    String getPath();

    String getLanguage();

    String getCountry();

    String getVariant();

    String getScript();

    String getTag();

    String getDisplayName();

    String resolve(String name);

    File getCacheDir();

    InputStream openStream(String localizedName);
}
