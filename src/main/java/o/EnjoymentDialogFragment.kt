/*
 * Marker interface extending OperationMessage, adding no members of its own.
 */
package o

interface EnjoymentDialogFragment : OperationMessage
