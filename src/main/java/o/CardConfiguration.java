/*
 * Abstract base listing pairs of ClassNameHolder and a Source type; subclasses must use the byte
 * constructor, whose argument is ignored.
 */
package o;

import java.util.List;

import kotlin.Pair;

public abstract class CardConfiguration<Type extends Source> {
    private CardConfiguration() {
    }

    public CardConfiguration(byte by) {
        this();
    }

    public abstract List<Pair<ClassNameHolder, Type>> getItems();
}
