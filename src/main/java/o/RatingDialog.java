/*
 * Declares one submit call taking an email value and a continuation.
 */
package o;

public interface RatingDialog {
    Object submit(Field$person$email email, setExtraLinkedCardNumbers<? super Field$sdk> continuation);
}
