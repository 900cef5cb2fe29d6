/*
 * A RelativeLayout that measures its height against the same constraint it is given for its width.
 */
package com.bp.mobile.bpme.payforfuellibrary.ui.carwash

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareRelativeLayout : RelativeLayout {

    constructor(context : Context):super(context)

    constructor(context : Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context : Context, attributeSet: AttributeSet, defStyle: Int): super(context, attributeSet, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is dropped; with an exact width the layout comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
