/*
 * Abstract source that subclasses implement to hand back a setPersonEmail value.
 */
package o;

public abstract class EmailProvider {
    public abstract setPersonEmail getPersonEmail();
}
