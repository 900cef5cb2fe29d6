/*
 * Forwards any dialog button click to PromptController.onPromptClicked for its controller.
 */
package o

import android.content.DialogInterface

class DismissClickListener(private val controller: PromptController): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        PromptController.onPromptClicked(controller)
    }
}
