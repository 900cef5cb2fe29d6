/*
 * Enumerates four member kinds: function, property, property getter and property setter.
 */
package app;

public enum MemberKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
