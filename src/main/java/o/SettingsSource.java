/*
 * Loads settings data asynchronously through a result callback, and may fail on a missing package,
 * on I/O or on XML parsing; the Factory builds a source from a value and a SourceConfig.
 */
package o;

import android.content.pm.PackageManager;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface SettingsSource {
    Object load(ResultCallback<? super SettingsData> callback) throws PackageManager.NameNotFoundException, IOException, XmlPullParserException;

    public interface Factory<T> {
        SettingsSource create(T t, SourceConfig config);
    }
}
