/*
 * Mutable wrapper around an optional TenderType, null until set.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.TenderType

class TenderTypeHolder(var tenderType: TenderType? = null)
