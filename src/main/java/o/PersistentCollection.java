/*
 * Extends MenuHostHelper$$ExternalSyntheticLambda0 without adding members.
 */
package o;

public interface PersistentCollection<E> extends MenuHostHelper$$ExternalSyntheticLambda0<E> {}
