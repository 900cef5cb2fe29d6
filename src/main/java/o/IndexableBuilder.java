/*
 * Three constants: for subtyping, for incorporation, and from an expression.
 */
package o;

public enum IndexableBuilder {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
