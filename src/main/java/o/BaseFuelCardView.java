package o;

/**
 * The fuel card view that {@link FuelCardEditorView} extends; it declares no members.
 */
public interface BaseFuelCardView {
}
