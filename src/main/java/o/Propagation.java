/*
 * Abstract base holding one package-visible static instance, initially null.
 */
package o;

public abstract class Propagation {

    static Propagation instance;

}
