package com.bp.mobile.bpme.commonlibrary.ui.widget

/** The app's click-tracked button. */
typealias AppCenterEventButton = AppCenterEventMaterialButton
