package com.bp.mobile.bpme.commonlibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bp.mobile.bpme.aus.R;
import com.google.android.material.textfield.TextInputEditText;

import shared.AppResources;
import shared.PopupMenuCallbacks;
import shared.PopupMenuClickListener;

/**
 * Field that shows a selected value and opens a popup menu built from a string array resource.
 */
public class ViewWithPopupMenu extends ConstraintLayout {
    private TextInputEditText valueSelectedView;

    private int menuResId;
    public int selectedResId;

    public ViewWithPopupMenu(Context context) {
        super(context);
        init(null, 0);
    }

    public ViewWithPopupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ViewWithPopupMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflate the layout, then load attributes
        inflate(getContext(), R.layout.view_with_popup_menu, this);

        valueSelectedView = findViewById(R.id.value_selected);

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, AppResources.Styleable.ViewWithPopupMenu, defStyle, 0);

        String valueSelectedHint = a.getString(AppResources.Styleable.ViewWithPopupMenu_hint);
        // Defaults to 0 when the attribute is not set.
        selectedResId = a.getResourceId(AppResources.Styleable.ViewWithPopupMenu_selectedResId, 0);
        // Without the menuEntries attribute this is 0, and setupMenu's getStringArray(0) throws
        // Resources.NotFoundException.
        menuResId = a.getResourceId(AppResources.Styleable.ViewWithPopupMenu_menuEntries, 0);

        valueSelectedView.setHint(valueSelectedHint);
        a.recycle();
    }

    /**
     * Adds one item per entry of the configured string array, using the entry's index as item id.
     *
     * @param context context used to read the string array
     * @param menu    the menu to populate
     */
    public void setupMenu(Context context, Menu menu) {
        String[] menuList = context.getResources().getStringArray(menuResId);
        // Item ids equal array indexes, so a click handler can map an id back to its entry; id 2
        // is the third string.
        int idx = 0;
        for (String str : menuList) {
            // All items share order NONE, so they appear in array order.
            menu.add(Menu.NONE,        // Group id
                    idx,                // Item id
                    Menu.NONE,        // Order id
                    str);    // Menu text
            idx++;
        }
    }

    /**
     * Sets or clears the click listener of the value field.
     *
     * @param activity       the hosting activity
     * @param customListener A {@link PopupMenuCallbacks.Listener} instance, or null to clear the listener
     */
    public void setOnClickListener(FragmentActivity activity,
                                   PopupMenuCallbacks.Listener customListener) {
        // This overload does not replace View.setOnClickListener. The listener goes on the inner
        // value field, and each call replaces the previous one.
        if (customListener != null) {
            valueSelectedView.setOnClickListener(
                    new PopupMenuClickListener(this, customListener, activity));
        } else {
            valueSelectedView.setOnClickListener(null);
        }
    }
}
