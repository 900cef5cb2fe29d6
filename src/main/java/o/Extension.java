/*
 * Base class holding a name, an enabled flag and a priority behind final getters; its
 * package-private constructor limits subclasses to this package.
 */
package o;

public abstract class Extension {
    protected int priority;
    protected boolean enabled;
    protected String name;

    Extension() {
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getPriority() {
        return this.priority;
    }
}
