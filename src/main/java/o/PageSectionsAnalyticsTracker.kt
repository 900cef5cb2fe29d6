package o

import kotlin.jvm.functions.Function0

/**
 * The screen of the link the app was opened with (Message.Attachment), under the names the More tab
 * and its rows use: a screen that shows clears its own link, and hands the links it opens to the
 * rows that open them.
 */
object PageSectionsAnalyticsTracker {

    /** A screen of the app's links (Message.Attachment.Screen). */
    typealias Section = Message.Attachment.Screen

    /** The row that opens [section]'s link, given as one of the app's handler objects. */
    class SectionComponent(val section: Section, val action: Function0<Unit>)

    /** [section] shows: its link is handled. */
    @JvmStatic
    fun logSectionScreenView(section: Section) {
        Message.Attachment.clearPending(section)
    }

    /** Opens [component]'s screen when the pending link is for it. */
    @JvmStatic
    fun recordSectionComponentsImpression(component: SectionComponent) {
        Message.Attachment.dispatch(Message.Attachment.Action(component.section) { component.action.invoke() })
    }
}
