/*
 * Task that writes each map entry to the store's writer, passing the value as an int, the key as
 * the string and the fixed reason INVALID_PAYLOD, then returns null.
 */
package app;

import java.util.Map;

public final class WriteEntriesTask implements TaskRunner.Task {
    private EntryStore store;
    private Map<String, Integer> entries;

    @Override
    public final Object write() {
        EntryStore entryStore = this.store;
        for (Map.Entry<String, Integer> entry : this.entries.entrySet()) {
            // Unboxing throws NullPointerException on a null map value; entries are written in the
            // map's own iteration order.
            entryStore.writer.write(((Integer) entry.getValue()).intValue(), ResultCodes.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    public WriteEntriesTask(EntryStore entryStore, Map<String, Integer> map) {
        this.store = entryStore;
        this.entries = map;
    }
}
