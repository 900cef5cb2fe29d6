/*
 * Abstract subtype of EnumComparableKey that adds no members of its own.
 */
package o;

public abstract class EnumKeyBase extends EnumComparableKey {
}
