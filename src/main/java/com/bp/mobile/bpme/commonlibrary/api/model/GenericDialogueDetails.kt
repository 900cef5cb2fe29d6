package com.bp.mobile.bpme.commonlibrary.api.model

/** A dialogue the CMS gives a screen: its title, its text and its one button (a label and where it leads). */
data class GenericDialogueDetails(
    val title: String? = null,
    val body: String? = null,
    val buttonLabel: String? = null,
    val buttonLink: String? = null
)
