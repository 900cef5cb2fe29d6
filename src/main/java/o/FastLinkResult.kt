/*
 * Outcomes of linking and unlinking, including already-linked and in-progress states.
 */
package o

enum class FastLinkResult {
    FAST_LINK_IN_PROGRESS,
    FAST_LINK_SUCCESS,
    FAST_LINK_ALREADY_LINKED,
    FAST_LINK_ERROR,
    UNLINK_SUCCESS,
    UNLINK_ERROR
}
