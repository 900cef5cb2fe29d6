/*
 * Adds no members to BaseCallback, so implementers provide only BaseCallback's methods.
 */
package o;

public interface DialogHostListener extends BaseCallback {

}
