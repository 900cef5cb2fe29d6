/*
 * Empty final class with no members, referenced only by name.
 */
package o;

public final class MobileIdentities {
}
