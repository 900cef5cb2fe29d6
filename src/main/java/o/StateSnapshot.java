/*
 * A simple holder. Its package-visible fields can be set by code in the same package and read back
 * through the StateHolder accessors. selected has no setter here, so it keeps its default of
 * false.
 */
package o;

final class StateSnapshot implements StateHolder {

    Header header;

    Token token;

    Item[] items;

    int[] indices;

    private boolean selected;

    @Override
    public final Header header() {
        return this.header;
    }

    @Override
    public final Token token() {
        return this.token;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }
}
