package o;

/**
 * The error listener that {@link SurveyListItem#setListeners} takes; nothing calls a member of it.
 */
public interface ErrorListener {
}
