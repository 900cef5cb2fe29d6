/*
 * A Map whose contents live in a chain of MapRecord records starting at head, each holding a
 * PersistentMap and a write sequence. Reads resolve a record through SnapshotOps.readable and
 * query its map. put, putAll and remove build a new map through a builder outside the lock, then
 * store it into a writable record only if that record's sequence still matches the one read,
 * retrying otherwise; clear writes an empty map with no such check. entrySet, keySet and values
 * hand out views built on this map.
 */
package o;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class ObservableMap<K, V> implements Map<K, V>, StateObject, ChangeTracker {

    /**
     * Start of the record chain; the constructor sets it to one empty record and
     * prependStateRecord replaces it.
     */
    StateRecord head;
    private final Set<Map.Entry<K, V>> entries;
    private final Set<K> keys;
    private final Collection<V> values;

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.head;
    }

    @Override
    public final void prependStateRecord(StateRecord stateRecord) {
        Checks.checkParameter(stateRecord, "");
        // The given record replaces head outright and must be a MapRecord, or the cast throws.
        this.head = (MapRecord) stateRecord;
    }

    @Override
    public final boolean containsKey(Object key) {
        StateRecord record = this.head;
        Checks.requireNonNull(record);
        // Each read resolves the record to use from head through SnapshotOps.readable and asks
        // that record's map, taking no lock in this method.
        return ((MapRecord) SnapshotOps.readable((MapRecord) record, (StateObject) this)).map.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        StateRecord record = this.head;
        Checks.requireNonNull(record);
        return ((MapRecord) SnapshotOps.readable((MapRecord) record, (StateObject) this)).map.containsValue(value);
    }

    @Override
    public final V get(Object key) {
        StateRecord record = this.head;
        Checks.requireNonNull(record);
        return (V) ((MapRecord) SnapshotOps.readable((MapRecord) record, (StateObject) this)).map.get(key);
    }

    @Override
    public final boolean isEmpty() {
        StateRecord record = this.head;
        Checks.requireNonNull(record);
        return ((MapRecord) SnapshotOps.readable((MapRecord) record, (StateObject) this)).map.isEmpty();
    }

    @Override
    public final V put(K key, V value) {
        PersistentMap res;
        int oldSize;
        Object result;
        boolean committed;
        // retry until the new map is written onto the same record version it was built from
        do {
            // Map and sequence are read together under the lock so the sequence belongs to the
            // exact map the update is built from.
            synchronized (SnapshotLock.lock()) {
                StateRecord record = this.head;
                Checks.requireNonNull(record);
                MapRecord firstStateRecord = (MapRecord) SnapshotOps.firstReadable((MapRecord) record);
                res = firstStateRecord.map;
                oldSize = firstStateRecord.sequence;
            }

            Checks.requireNonNull(res);
            PersistentMap.MapBuilder mapBuilder;
            PersistentMap.MapBuilder builder = mapBuilder = res.builder();
            // The edit runs outside the lock; only the commit below is locked.
            result = ((Map) mapBuilder).put(key, value);
            PersistentMap newMap = builder.build();
            // When Checks.isCommitted holds for the built and original maps, no record is written
            // and the builder's put result is returned at once.
            if (Checks.isCommitted(newMap, res)) {
                return (V) result;
            }

            synchronized (SnapshotLock.lock()) {
                StateRecord headRecord = this.head;
                Checks.requireNonNull(headRecord);
                MapRecord current = (MapRecord) headRecord;
                // A fresh id comes from SnapshotId.Source.nextId under the write lock, and
                // SnapshotOps.writable gives the record this write may change for that id.
                SnapshotOps.advance();
                SnapshotId second;
                synchronized (SnapshotOps.writeLock()) {
                    SnapshotId.Source source = SnapshotId.source;
                    second = SnapshotId.Source.nextId();
                    MapRecord writable = (MapRecord) SnapshotOps.writable((MapRecord) current, (StateObject) this, second);
                    committed = true;
                    // Commits only if no other write raised the sequence since it was read: if 3
                    // was read but another writer already moved it to 4, committed is false and
                    // the loop rebuilds from the newer map, so that write is not lost.
                    if (writable.sequence == oldSize) {
                        Checks.checkParameter(newMap, "");
                        writable.map = newMap;
                        writable.sequence = writable.sequence + 1;
                    } else {
                        committed = false;
                    }
                }

                // finishWrite runs for the id whether or not the write was committed.
                SnapshotOps.finishWrite(second, (StateObject) this);
            }
        } while (!committed);

        return (V) result;
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> from) {
        // A null argument is rejected here, before any record is read.
        Checks.checkParameter(from, "");

        PersistentMap res;
        int oldSize;
        boolean committed;
        do {
            synchronized (SnapshotLock.lock()) {
                StateRecord record = this.head;
                Checks.requireNonNull(record);
                MapRecord firstStateRecord = (MapRecord) SnapshotOps.firstReadable((MapRecord) record);
                res = firstStateRecord.map;
                oldSize = firstStateRecord.sequence;
            }

            Checks.requireNonNull(res);
            PersistentMap.MapBuilder mapBuilder;
            PersistentMap.MapBuilder builder = mapBuilder = res.builder();
            ((Map) mapBuilder).putAll(from);
            Unit unit = Unit.INSTANCE;

            PersistentMap newMap = builder.build();
            // Same early return as put when the check on the built and original maps holds.
            if (Checks.isCommitted(newMap, res)) {
                return;
            }

            synchronized (SnapshotLock.lock()) {
                StateRecord headRecord = this.head;
                Checks.requireNonNull(headRecord);
                MapRecord current = (MapRecord) headRecord;
                SnapshotOps.advance();
                SnapshotId second;
                synchronized (SnapshotOps.writeLock()) {
                    SnapshotId.Source source = SnapshotId.source;
                    second = SnapshotId.Source.nextId();
                    MapRecord writable = (MapRecord) SnapshotOps.writable((MapRecord) current, (StateObject) this, second);
                    committed = true;
                    // Same sequence test as put; a mismatch repeats the whole read, putAll and
                    // commit.
                    if (writable.sequence == oldSize) {
                        Checks.checkParameter(newMap, "");
                        writable.map = newMap;
                        writable.sequence = writable.sequence + 1;
                    } else {
                        committed = false;
                    }
                }

                SnapshotOps.finishWrite(second, (StateObject) this);
            }
        } while (!committed);

    }

    @Override
    public final V remove(Object key) {
        PersistentMap res;
        int oldSize;
        Object result;
        boolean committed;
        do {
            synchronized (SnapshotLock.lock()) {
                StateRecord record = this.head;
                Checks.requireNonNull(record);
                MapRecord firstStateRecord = (MapRecord) SnapshotOps.firstReadable((MapRecord) record);
                res = firstStateRecord.map;
                oldSize = firstStateRecord.sequence;
            }

            Checks.requireNonNull(res);
            PersistentMap.MapBuilder mapBuilder;
            PersistentMap.MapBuilder builder = mapBuilder = res.builder();
            // result is the builder's Map.remove result; it is returned only after a commit or the
            // early return.
            result = ((Map) mapBuilder).remove(key);
            PersistentMap newMap = builder.build();
            if (Checks.isCommitted(newMap, res)) {
                return (V) result;
            }

            synchronized (SnapshotLock.lock()) {
                StateRecord headRecord = this.head;
                Checks.requireNonNull(headRecord);
                MapRecord current = (MapRecord) headRecord;
                SnapshotOps.advance();
                SnapshotId second;
                synchronized (SnapshotOps.writeLock()) {
                    SnapshotId.Source source = SnapshotId.source;
                    second = SnapshotId.Source.nextId();
                    MapRecord writable = (MapRecord) SnapshotOps.writable((MapRecord) current, (StateObject) this, second);
                    committed = true;
                    if (writable.sequence == oldSize) {
                        Checks.checkParameter(newMap, "");
                        writable.map = newMap;
                        writable.sequence = writable.sequence + 1;
                    } else {
                        committed = false;
                    }
                }

                SnapshotOps.finishWrite(second, (StateObject) this);
            }
        } while (!committed);

        return (V) result;
    }

    @Override
    public final void clear() {
        StateRecord record = this.head;
        Checks.requireNonNull(record);
        // Unlike the other writes, the current record is read outside SnapshotLock and there is no
        // retry loop.
        MapRecord firstStateRecord = (MapRecord) SnapshotOps.firstReadable((MapRecord) record);
        PersistentMap res = firstStateRecord.map;
        PersistentHashMaps.Companion companion = PersistentHashMaps.Companion;
        PersistentMap newMap = (PersistentMap) companion.emptyMap();
        // Writes only when the current map is not the object emptyMap returned; otherwise clear
        // does nothing.
        if (newMap != firstStateRecord.map) {
            synchronized (SnapshotLock.lock()) {
                StateRecord headRecord = this.head;
                Checks.requireNonNull(headRecord);
                MapRecord current = (MapRecord) headRecord;
                SnapshotOps.advance();
                SnapshotId second;
                synchronized (SnapshotOps.writeLock()) {
                    SnapshotId.Source source = SnapshotId.source;
                    second = SnapshotId.Source.nextId();
                    MapRecord writable = (MapRecord) SnapshotOps.writable((MapRecord) current, (StateObject) this, second);
                    Checks.checkParameter(newMap, "");
                    // No sequence comparison here: the empty map replaces whatever the writable
                    // record holds, and the sequence still rises by one.
                    writable.map = newMap;
                    writable.sequence = writable.sequence + 1;
                }

                SnapshotOps.finishWrite(second, (StateObject) this);
            }
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // Returns the same view object, built once in the constructor, on every call; keySet and
        // values do likewise.
        return this.entries;
    }

    @Override
    public final Set<K> keySet() {
        return this.keys;
    }

    @Override
    public final int size() {
        StateRecord record = this.head;
        Checks.requireNonNull(record);
        // Counts the entries of the map in the record that readable resolves, as the other reads
        // do.
        return ((MapRecord) SnapshotOps.readable((MapRecord) record, (StateObject) this)).map.size();
    }

    @Override
    public final Collection<V> values() {
        return this.values;
    }

    public ObservableMap() {
        PersistentHashMaps.Companion companion = PersistentHashMaps.Companion;
        PersistentMap emptyMap = (PersistentMap) companion.emptyMap();
        // The map starts as one record holding the empty map with sequence 0; the views receive
        // this map, not the record.
        this.head = new MapRecord(emptyMap);
        this.entries = (Set) new EntriesView(this);
        this.keys = (Set) new KeysView(this);
        this.values = (Collection) new ValuesView(this);
    }

    /**
     * One version of the map's state: the persistent map plus sequence, a counter that writes
     * compare before committing and raise by one on each commit.
     */
    public static final class MapRecord<K, V> extends StateRecord {

        int sequence;
        PersistentMap<K, ? extends V> map;

        public MapRecord(PersistentMap<K, ? extends V> map) {
            super();
            Checks.checkParameter(map, "");
            this.map = map;
        }

        @Override
        public final void assign(StateRecord value) {
            Checks.checkParameter(value, "");
            MapRecord other = (MapRecord) value;
            // Both fields are copied under SnapshotLock, the lock writers hold, so map and
            // sequence come from the same state of the other record.
            synchronized (SnapshotLock.lock()) {
                this.map = other.map;
                this.sequence = other.sequence;
                Unit unit = Unit.INSTANCE;
            }
        }

        @Override
        public final StateRecord create() {
            // The new record shares this map but starts at sequence 0, since sequence is not
            // copied.
            return new MapRecord(this.map);
        }
    }
}
