/*
 * Declares an empty package-private class that has only a no-argument constructor.
 */
package o;

class Authorization {
    public Authorization() {
    }

}
