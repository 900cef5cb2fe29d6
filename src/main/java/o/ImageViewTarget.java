/*
 * Listener told when work starts, then given the resulting SectionDowntime.
 */
package o;

public interface ImageViewTarget {
    void onStart();
    void onResult(com.bp.mobile.bpme.commonlibrary.model.SectionDowntime sectionDowntime);
}
