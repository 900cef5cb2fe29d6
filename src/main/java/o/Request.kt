/*
 * Writes the stored text through the tag's writer and config whenever any dialog button is
 * clicked.
 */
package o

import android.content.DialogInterface

class Request(
    private val tag: TrafficStatsTag,
    private val text: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        tag.writer.write(text, tag.config)
    }
}
