/*
 * Abstract base class for ExceptionHandler implementations that adds no members.
 */
package core;

public abstract class BaseExceptionHandler implements ExceptionHandler {
}
