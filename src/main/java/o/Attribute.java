/*
 * Singleton Visitable whose accept passes its single instance to the visitor and returns the
 * result.
 */
package o;

public final class Attribute implements Visitable {

    public static final Attribute INSTANCE = new Attribute();

    @Override
    public final Object accept(Visitor visitor) {
        return (VisitResult) visitor.visit(INSTANCE);
    }

    private Attribute() {
    }
}
