/*
 * Compound row that inflates a layout holding a text view, an icon and a switch into itself, then
 * fills them once from XML attributes: text, checked state, icon drawable and text appearance.
 * After construction only the switch can be changed, through setChecked, and the stored attribute
 * fields are not read again.
 */
package com.bp.mobile.bpme.commonlibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bp.mobile.bpme.aus.R;

import shared.AppResources;

public class DetailsRawWithSwitch extends ConstraintLayout {
    private TextView rawDetailsView;
    private ImageView icon;
    private Switch switchButton;

    private String rawText;
    private boolean switchChecked;
    private Drawable iconDrawable;
    private int textAppearance;

    public DetailsRawWithSwitch(Context context) {
        super(context);
        init(null, 0);
    }

    public DetailsRawWithSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DetailsRawWithSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * All three constructors route here, so every instance inflates and binds its children before
     * any setter can run. findViewById finds the children only because inflate has attached them
     * to this view first.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Inflate the layout, then load attributes
        inflate(getContext(), R.layout.details_raw_with_switch, this);

        rawDetailsView = findViewById(R.id.raw_details);
        icon = findViewById(R.id.icon);
        switchButton = findViewById(R.id.switch_button);

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, AppResources.Styleable.DetailsRawWithSwitch, defStyle, 0);

        rawText = a.getString(AppResources.Styleable.DetailsRawWithSwitch_text);
        // Missing attributes fall back to null text, an unchecked switch, no icon and resource id
        // 0 for the text appearance.
        switchChecked = a.getBoolean(AppResources.Styleable.DetailsRawWithSwitch_checked, false);
        iconDrawable = a.getDrawable(AppResources.Styleable.DetailsRawWithSwitch_icon);

        textAppearance = a.getResourceId(AppResources.Styleable.DetailsRawWithSwitch_textAppearance, 0);

        // The typed array is recycled once all values are copied out, so it must not be read after
        // this line.
        a.recycle();

        rawDetailsView.setText(rawText);
        switchButton.setChecked(switchChecked);
        icon.setImageDrawable(iconDrawable);
        rawDetailsView.setTextAppearance(textAppearance);
    }

    /**
     * Sets the checked state of the switch.
     *
     * @param checked whether the switch is checked
     */
    public void setChecked(boolean checked) {
        switchButton.setChecked(checked);
    }
}
