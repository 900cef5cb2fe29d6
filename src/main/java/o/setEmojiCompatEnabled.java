/*
 * Package-private unchecked exception that only passes its message to RuntimeException.
 */
package o;

final class setEmojiCompatEnabled extends RuntimeException {
    setEmojiCompatEnabled(String string) {
        super(string);
    }
}
