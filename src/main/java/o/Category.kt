/*
 * Sealed base type with no members; subclasses share its module and package.
 */
package o

sealed class Category
