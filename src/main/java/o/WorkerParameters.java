/*
 * Value holder of ten private flags, counters and a name, compared field by field. Equality and
 * hashing use the same ten fields, so two equal objects always give the same hash code.
 */
package o;

public final class WorkerParameters {
    private boolean locked;
    private boolean visible;
    private int priority;
    private String name;
    private boolean enabled;
    private boolean active;
    private int limit;
    private int state;
    private int offset;
    private int flags;

    /**
     * Every one of the ten fields must match, and name is compared through
     * AnalyticsDatabase_Impl.areEqual, which takes a null name as well.
     */
    @Override
    public final boolean equals(final Object object) {
        if (this == object)
            return true;
        // A null argument, or any object whose runtime class differs, is never equal.
        if (object == null || !AnalyticsDatabase_Impl.areEqual(this.getClass(), object.getClass()))
            return false;
        final WorkerParameters workerParameters = (WorkerParameters)object;
        return this.locked == workerParameters.locked && this.visible == workerParameters.visible && this.priority == workerParameters.priority && AnalyticsDatabase_Impl.areEqual(this.name, workerParameters.name) && this.enabled == workerParameters.enabled && this.active == workerParameters.active && this.limit == workerParameters.limit && this.state == workerParameters.state && this.offset == workerParameters.offset && this.flags == workerParameters.flags;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31: booleans count as 1 or 0 and a null name as 0, so an
        // object with all fields false or zero and no name hashes to 0.
        return (((((((((this.locked ? 1 : 0) * 31 + (this.visible ? 1 : 0)) * 31 + this.priority) * 31 + ((this.name == null) ? 0 : this.name.hashCode())) * 31 + (this.enabled ? 1 : 0)) * 31 + (this.active ? 1 : 0)) * 31 + this.limit) * 31 + this.state) * 31 + this.offset) * 31 + this.flags;
    }
}
