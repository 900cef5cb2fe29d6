/*
 * Keeps its parent's save-and-restore of an EditText background, written as a when block. On a
 * message it installs the separator background and, if shouldChangeBackground is set, the
 * foreground drawable with the literal resource id; on clearing it restores the saved background.
 * View lookups use a cache of its own.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.bp.mobile.bpme.aus.R
import androidx.core.content.ContextCompat

class BpTextInputLayoutNoSeparator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    :
        BpTextInputLayout(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View?>()

    override fun setInfoMessageView(textError: Boolean, editText: EditText?) {
        editText?.let {
            when {
                // The guard on initialBackground means repeated messages keep the first saved
                // drawable rather than saving the separator over it.
                textError && initialBackground == null -> {
                    initialBackground = it.background
                    it.background = ContextCompat.getDrawable(
                            it.context,
                            R.drawable.row_with_separator_full_width)
                    if (shouldChangeBackground) {
                        foreground = ContextCompat.getDrawable(
                                it.context,
                                2131100758)
                    }
                }
                !textError && initialBackground != null -> {
                    it.background = initialBackground
                    if (shouldChangeBackground) {
                        foreground = null
                    }
                    initialBackground = null
                }
            }
        }
    }

    override fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }
}
