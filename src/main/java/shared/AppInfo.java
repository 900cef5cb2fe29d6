package shared;

import core.AppContextHolder;

/** The app's information; its version comes from the application (the AppContextHolder's provider). */
public final class AppInfo {

    public static AppInfo instance;

    /** Gives the app's version name. */
    public final VersionProvider versionProvider = new VersionProvider();

    public static final class VersionProvider {
        public String versionName() {
            return AppContextHolder.instance.provider.version();
        }
    }
}
