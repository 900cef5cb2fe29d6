/*
 * Adds no methods; only extends BaseFuelCardView as a distinct view type.
 */
package o;

public interface FuelCardEditorView extends BaseFuelCardView {
}
