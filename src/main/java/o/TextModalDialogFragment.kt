/*
 * Marks a text modal dialog view as a BaseView without adding members.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

interface TextModalDialogFragment : BaseView
