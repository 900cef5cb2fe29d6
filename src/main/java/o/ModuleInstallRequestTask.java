/*
 * Remote call that asks the bound module service to cancel downloads for a list of module names,
 * each wrapped in its own bundle under the module_name key. It also passes the session's package
 * name and a newly built options bundle. The service reports back through a callback built from
 * the session holder and the completion source.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

final class ModuleInstallRequestTask extends RemoteTask {
    private SessionHolder sessionHolder;
    private List moduleNames;
    private TaskSource listener;

    ModuleInstallRequestTask(SessionHolder sessionHolder, TaskSource source, List list, TaskSource completionSource) {
        super(source);
        this.sessionHolder = sessionHolder;
        this.moduleNames = list;
        this.listener = completionSource;
    }

    @Override
    public final void execute() {
        ArrayList arrayList = new ArrayList(this.moduleNames.size());
        for (String str : (List<String>) this.moduleNames) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", str);
            arrayList.add(bundle);
        }
        try {
            ((ModuleService) this.sessionHolder.serviceConnection.service).cancelDownloads(this.sessionHolder.packageName, arrayList, SessionHolder.createOptionsBundle(), new CancelDownloadsCallback(this.sessionHolder, this.listener));
        } catch (RemoteException e) {
            PlayLogger logger = SessionHolder.logger;
            Object[] objArr = new Object[]{this.moduleNames};
            // Level 6 is Log.ERROR, so the message is formatted only when error logging is enabled
            // for the tag.
            if (Log.isLoggable("PlayCore", 6)) {
                PlayLogger.formatMessage(logger.tag, "cancelDownloads(%s)", objArr);
            }
        }
    }
}
