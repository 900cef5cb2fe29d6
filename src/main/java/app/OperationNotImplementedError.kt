/*
 * Signals an unimplemented operation as an Error, with a default message.
 */
package app

class OperationNotImplementedError(message: String = "An operation is not implemented."):
    Error(message)
