/*
 * Wraps an inflated event button and a progress spinner in one layout that can swap the button's
 * label for the spinner while work is pending. XML attributes read in init set the label, text
 * size, spinner tint, secondary or primary tints and an optional leading icon. The label is kept
 * in styledText so the loading setter can restore it once loading ends. The icon is drawn as an
 * ImageSpan over a placeholder first character and is retinted by applyIcon whenever setEnabled
 * runs. Clicks go through a wrapper that tracks the inner button's name before calling the
 * caller's listener.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import android.text.style.ImageSpan
import util.EventTracker

class CustomLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Enabled state from XML, defaulting to true; setEnabled overwrites it only while loading is
     * on.
     */
    private var enabledAttr: Boolean = false
    /**
     * Label plus any icon span, kept so the loading setter can put it back; buttonText and init
     * both rebuild it.
     */
    private var styledText: SpannableString = SpannableString("")
    /**
     * Drawable resource for the leading icon, or -1 when there is none; the -1 check decides
     * whether the placeholder prefix is added.
     */
    private var iconRes: Int = -1

    /**
     * Without JvmName the generated setter would share the JVM signature setLoading(Boolean) with
     * the function below.
     */
    @set:JvmName("updateLoading")
    var loading: Boolean = false
        set(value) {
            field = value
            // Loading blanks the label and turns off clicks on this layout; clearing it shows
            // styledText again, not the raw buttonText.
            if(loading) {
                findViewById<AppCenterEventButton>(R.id.button).text = ""
                findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                isClickable = false
            } else {
                findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                findViewById<AppCenterEventButton>(R.id.button).text = styledText
                isClickable = true
            }
        }
    /** Shows or hides the spinner in place of the label (see [loading]). */
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    var buttonText: String = ""
        set(value) {
            field = value
            findViewById<AppCenterEventButton>(R.id.button).text = buttonText
            // Example: with an icon, "Pay" becomes ".   Pay"; this new SpannableString holds no
            // icon span until applyIcon runs again, for instance through setEnabled.
            styledText = SpannableString(if (iconRes != -1) ".   $value" else value)
        }

    var buttonName: String? = null
        set(value) {
            field = value
            // Passed on to the inner button, whose name the click wrapper reads for tracking.
            findViewById<AppCenterEventButton>(R.id.button).buttonName = buttonName
        }
    /**
     * Without attrs only the layout is inflated: styledText stays empty, no icon is applied and
     * the spinner keeps its default tint.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_loading_button,this,true)

        if(attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs,R.styleable.CustomLoadingButton,0,0)
            val buttonNameAttr = context.obtainStyledAttributes(attrs,R.styleable.CustomLoadingButtonName,0,0)
            // A missing buttonText attribute falls back to the R.string.empty resource.
            val text = resources.getText((attributes.getResourceId(R.styleable.CustomLoadingButton_buttonText, R.string.empty))
            )
                .toString()
            val loadingColor = ContextCompat.getColor(context, attributes.getResourceId(R.styleable.CustomLoadingButton_loadingColor, 2131100763))
            enabledAttr = attributes.getBoolean(R.styleable.CustomLoadingButton_enabled,true)
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            val textSize = attributes.getDimension(R.styleable.CustomLoadingButton_textSize, resources.getDimension(com.appsflyer.R.dimen.abc_text_size_body_1_material))
            // A missing name becomes an empty string rather than null, so the click wrapper still
            // passes it to track.
            buttonName = buttonNameAttr.getString(R.styleable.CustomLoadingButtonName_buttonName) ?: ""
            findViewById<AppCenterEventButton>(R.id.button).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                iconRes = attributes.getResourceId(R.styleable.CustomLoadingButton_icon, -1)
            val isSecondary = attributes.getBoolean(R.styleable.CustomLoadingButton_secondary, false)
            if(isSecondary) {
                findViewById<AppCenterEventButton>(R.id.button).backgroundTintList = AppCompatResources.getColorStateList(context,2131099757)
            }
            // If both secondary and primary are set, the primary tint wins because it is applied
            // last.
            val isPrimary = attributes.getBoolean(R.styleable.CustomLoadingButton_primary, false)
            if (isPrimary){
                findViewById<AppCenterEventButton>(R.id.button).backgroundTintList = AppCompatResources.getColorStateList(context,2131099775)
                findViewById<AppCenterEventButton>(R.id.button).setTextColor(ContextCompat.getColor(context,2131099782))
            }
            if(iconRes != -1) {
                // the leading character is later covered by the icon span
                styledText = SpannableString(".   $text")
            }else {
                styledText = SpannableString(text)
            }
            // Tints the icon as enabled and shows the label; the isEnabled assignment below may
            // retint it through setEnabled.
            applyIcon(true)
            this.isClickable = true
            this.isFocusable = true

            findViewById<ProgressBar>(R.id.loading).indeterminateDrawable.setColorFilter(loadingColor,
                PorterDuff.Mode.MULTIPLY)
            attributes.recycle()
            buttonNameAttr.recycle()
            // Goes through the overridden setEnabled, so a disabled XML state retints the icon;
            // loading is still false at this point.
            isEnabled = enabledAttr
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only while loading is the requested state kept in enabledAttr; otherwise it reaches this
        // layout only through super.
        if(this.loading) {
            //setting view enabled true by default, even if the loading is true
            findViewById<AppCenterEventButton>(R.id.button).isEnabled = true
            this.enabledAttr = enabled
            //update loading indicator color
            findViewById<ProgressBar>(R.id.loading).indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.link_disabled), PorterDuff.Mode.MULTIPLY)
        }
        // The icon tint follows this layout's own enabled state, which super has just updated.
        applyIcon(isEnabled)
    }

    /**
     * Adds the icon span to the current styledText and, unless loading, pushes the text to the
     * button. The span covers index 0 to 1, the placeholder "." that is added whenever iconRes is
     * set.
     */
    private fun applyIcon(enabled: Boolean) {
        if(iconRes != -1) {
            //icon Logic
            ContextCompat.getDrawable(context, iconRes)?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                val wrappedDrawable = DrawableCompat.wrap(it)
                val colorRes = if (enabled)  R.color.station_filter_fab else R.color.link_disabled
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context,colorRes))
                val imageSpan = ImageSpan(it)
                styledText.setSpan(imageSpan,0,1, 0)
            }
        }
        // Skipped while loading so the blank label stays; the loading setter shows styledText
        // later.
        if (!loading) findViewById<AppCenterEventButton>(R.id.button).text = styledText
    }

    /**
     * A null listener still installs a wrapper that then does nothing; tracking runs before
     * onClick and only when the inner button's name is non-null.
     */
    override fun setOnClickListener(listener : OnClickListener?) {
        super.setOnClickListener {

                listener?.apply {
                       val eventButton = findViewById<AppCenterEventButton>(R.id.button)
                       eventButton.buttonName?.let {eventLabel ->
                            EventTracker.track(eventLabel,eventButton.context)
                        }
                         onClick(it)
                    }

        }
    }
}
