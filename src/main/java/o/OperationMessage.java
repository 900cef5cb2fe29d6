package o;

/**
 * Base type of {@link EnjoymentDialogFragment} (an interface despite its name); its callers add no members.
 */
public interface OperationMessage {
}
