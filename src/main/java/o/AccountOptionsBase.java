/*
 * Abstract subtype of AccountOptions that adds no members of its own.
 */
package o;

public abstract class AccountOptionsBase extends AccountOptions {
}
