/*
 * Gson type token capturing List<SiteResource>, so the element type survives erasure.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.SiteResource
import com.google.gson.reflect.TypeToken

class SiteResourceListTypeToken : TypeToken<List<SiteResource>>()
