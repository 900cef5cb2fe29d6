package o;

/**
 * The interface Edit card view.
 */
public interface EditCardView extends CardEditView { }
