/*
 * Creates one CardinalServiceImpl on first access and shares it as the CardinalService.
 */
package com.bp.mobile.bpme.mbasslibrary.cardinal

internal object CardinalServiceGenerator {

    val cardinalService: CardinalService by lazy { CardinalServiceImpl() }

}
