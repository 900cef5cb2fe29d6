/*
 * Sealed state base that passes false and null to the BaseState constructor.
 */
package o

sealed class ChildDrawingOrder : BaseState(false, null)
