package o;

/**
 * The update listener that {@link SurveyListItem#setListeners} takes; nothing calls a member of it.
 */
public interface UpdateListener {
}
