/*
 * Builds a row with an icon, title, subtitle, message, a spinner and a divider from one inflated
 * layout. XML attributes read in init decide which parts show: each text view is hidden when its
 * resource is missing, and the spinner and divider follow their flags. Later setters bind text
 * through bindText, which hides a view whose text is null or empty, so the row collapses to
 * whatever content is set.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R

class CustomRowItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last icon resource given to setImageDrawable; init assigns a default.
     */
    @DrawableRes
    private var iconRes: Int
    private var title: String
    private var subtitle: String
    private var message: String
    private var dividerVisible: Boolean
    /**
     * Toggles only the spinner; the XML loading attribute in init sets the spinner directly and
     * leaves this property at false.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            if (loading) {
                findViewById<ProgressBar>(R.id.loading_indicator).visibility = View.VISIBLE
            } else {
                findViewById<ProgressBar>(R.id.loading_indicator).visibility = View.GONE
            }
        }
    
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_row_item,this,true)
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs,R.styleable.CustomRowItem,0,0)
            // Missing attributes come back as -1, which the checks below treat as absent.
            val iconRes = attributes.getResourceId(R.styleable.CustomRowItem_icon, -1)
            val titleRes = attributes.getResourceId(R.styleable.CustomRowItem_title, -1)
            val subTitleRes = attributes.getResourceId(R.styleable.CustomRowItem_subtitle, -1)
            val messageRes = attributes.getResourceId(R.styleable.CustomRowItem_message, -1)
            // This local shadows the loading property, so the property's setter is not called
            // here.
            val loading = attributes.getBoolean(R.styleable.CustomRowItem_loading ,false)
            val paddingTop = attributes.getDimensionPixelSize(R.styleable.CustomRowItem_paddingTop,0)
            val paddingStart = attributes.getDimensionPixelSize(R.styleable.CustomRowItem_paddingLeft,0)
            val showDivider = attributes.getBoolean(R.styleable.CustomRowItem_showDivider, true)

            if(iconRes != -1) {
                findViewById<ImageView>(R.id.row_icon).setImageDrawable(ContextCompat.getDrawable(context,iconRes))
            }

            // Icon padding is set only when either value is nonzero, with right and bottom set to
            // 0. Example: a paddingTop of 8px alone gives padding (0, 8, 0, 0).
            if (paddingStart != 0 || paddingTop != 0)
                findViewById<ImageView>(R.id.row_icon).setPadding(paddingStart, paddingTop, 0, 0)

            findViewById<TextView>(R.id.row_title).apply {
                // A missing title hides its view; a present resource sets the text and leaves
                // visibility as the layout defines it.
                if(titleRes == -1) {
                    this.visibility = GONE
                }else {
                    text = resources.getText(titleRes)
                }
            }
            findViewById<TextView>(R.id.row_subtitle).apply {
                if(subTitleRes == -1) {
                    this.visibility = GONE
                }else {
                    text = resources.getText(subTitleRes)
                }
            }
            findViewById<TextView>(R.id.row_message).apply {
                if(messageRes == -1) {
                    this.visibility = GONE
                }else {
                    text = resources.getText(messageRes)
                }
            }

            val loadingIndicator = findViewById<ProgressBar>(R.id.loading_indicator)
            if(loading) {
                loadingIndicator.visibility = View.VISIBLE
            } else {
                loadingIndicator.visibility = View.GONE
            }

            // The divider shows by default because showDivider falls back to true.
            findViewById<View>(R.id.message_separator).apply {
              visibility =  if (!showDivider){
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            attributes.recycle()
        }
        // These defaults run after the attribute block, so the fields do not hold the XML values;
        // they must be assigned in init because they have no initialisers.
        iconRes = R.drawable.ic_pay_with_point
        title = ""
        subtitle = ""
        message = ""
        dividerVisible = true
    }

    fun setImageDrawable(@DrawableRes drawable: Int) {
        iconRes = drawable
        findViewById<ImageView>(R.id.row_icon).setImageDrawable(ContextCompat.getDrawable(context,drawable))
        invalidate()
    }

    fun setTitle(text: String) {
        title = text
        findViewById<TextView>(R.id.row_title).apply {
            bindText(this,text)
        }
    }

    fun setSubTitle(text: String?) {
        // A null text keeps the stored subtitle but still hides the view through bindText.
        text?.let {
            subtitle = text
        }
        findViewById<TextView>(R.id.row_subtitle).apply {
            bindText(this,text)
        }
    }

    fun setMessage(text: String ) {
        message = text
        findViewById<TextView>(R.id.row_message).apply {
            bindText(this,text)
        }
    }

    fun setDividerVisibility(isVisible: Boolean) {
        dividerVisible = isVisible
        findViewById<View>(R.id.message_separator).apply {
            visibility = if(isVisible) VISIBLE else GONE
        }
    }

    /**
     * Null or empty text hides the view with GONE so it takes no space; any other text makes it
     * VISIBLE again. Example: setMessage("") collapses the message line.
     */
    private fun bindText(textView: TextView, text: String?) {
        textView.text = text
        val showingTxtIfNotEmptyOrNull = !TextUtils.isEmpty(text)
        textView.visibility = if (showingTxtIfNotEmptyOrNull) View.VISIBLE else View.GONE
        invalidate()
    }
}
