/*
 * Declares a BaseItem subclass that adds no members of its own.
 */
package app;

public class DerivedItem extends BaseItem {}
