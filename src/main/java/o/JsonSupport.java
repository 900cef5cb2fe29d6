/*
 * Empty public class with no fields or methods; it can be instantiated or subclassed.
 */
package o;

public class JsonSupport {
}
