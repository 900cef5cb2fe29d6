/*
 * Interface with methods keyed by long ids, some taking a PopupLayoutManager, plus a title getter
 * and boolean read and write.
 */
package o;

public interface PopupLayout {
    long measureSize(long size, PopupLayoutManager manager);

    Object getItem(long id);

    PopupTitle getTitle();

    void layoutItem(long id, long position, PopupLayoutManager manager, int key);

    boolean isEnabled();

    Object read(long id);

    boolean read();

    void write(boolean marginAnimationRequested);
}
