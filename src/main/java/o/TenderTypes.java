/*
 * An interface with one method, which yields an iterable of site details responses.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse;

public interface TenderTypes {
    Iterable<SiteDetailsResponse> types();
}
