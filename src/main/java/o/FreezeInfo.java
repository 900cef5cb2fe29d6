/*
 * An immutable holder of seven strings, set once by the constructor and read through public final
 * fields.
 */
package o;

/**
 * The seven values that {@link FreezeBuilder#build()} collects, in its order.
 */
public final class FreezeInfo {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;

    /**
     * Arguments land in fields in the same order; nulls are kept as given, since nothing checks
     * them.
     */
    public FreezeInfo(String first, String second, String third, String fourth, String fifth, String sixth,
            String seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
