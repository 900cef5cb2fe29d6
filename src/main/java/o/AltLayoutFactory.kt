/*
 * Subclass of LayoutFactory that adds nothing and inherits its view unchanged.
 */
package o

class AltLayoutFactory : LayoutFactory()
