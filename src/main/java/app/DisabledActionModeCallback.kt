package app

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** A text field's selection/insertion action mode that never starts: no cut, copy or paste menu (BPSecureTextInputEditText). */
class DisabledActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
