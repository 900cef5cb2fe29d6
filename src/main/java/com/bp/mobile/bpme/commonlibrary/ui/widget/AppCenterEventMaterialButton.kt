/*
 * A MaterialButton that reports a click event under buttonName before running the caller's click
 * listener. The name comes from the buttonName XML attribute in the two-argument constructor, or
 * it can be set in code.
 */
package com.bp.mobile.bpme.commonlibrary.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.button.MaterialButton

import common.AppCenterUtil
import common.WidgetResources.Styleable

open class AppCenterEventMaterialButton : MaterialButton {

    var buttonName: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val buttonAttributes =
            context.obtainStyledAttributes(attrs, Styleable.AppCenterEventMaterialButton, 0, 0)
        buttonName = buttonAttributes.getString(Styleable.AppCenterEventMaterialButton_buttonName)
        buttonAttributes.recycle()
    }

    /**
     * Wraps the listener so tracking runs first; with a null buttonName nothing is tracked. The
     * wrapped listener always receives this button as the clicked view.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener {
            buttonName?.let {
                AppCenterUtil.trackButtonClick(it, context)
            }

            listener?.onClick(this)
        }
    }
}
