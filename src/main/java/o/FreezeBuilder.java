/*
 * Collects seven package-private strings and turns them into a FreezeInfo; build passes them in
 * first-to-seventh order, not in field declaration order.
 */
package o;

public final class FreezeBuilder {
    String seventh;
    String second;
    String third;
    String fifth;
    String fourth;
    String sixth;
    String first;

    public final FreezeInfo build() {
        return new FreezeInfo(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh);
    }
}
