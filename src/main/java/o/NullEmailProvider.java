/*
 * EmailProvider variant whose getPersonEmail always returns null, so callers must handle an absent
 * value.
 */
package o;

final class NullEmailProvider extends EmailProvider {
    @Override // o.EmailProvider
    public final setPersonEmail getPersonEmail() {
        return null;
    }
}
