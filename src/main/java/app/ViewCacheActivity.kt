/*
 * Defines an activity holding a map from integer keys to views, an integer counter starting at
 * zero, and a companion of JVM-visible constants and arrays that all start empty.
 */
package app

import android.view.View

class ViewCacheActivity : ActivityBase() {

    /**
     * Starts empty, and each key holds at most one view, so putting an existing key replaces its
     * earlier view.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    private var receiverIndex: Int = 0

    companion object {

        @JvmField
        val emptyKeyBytes: ByteArray = byteArrayOf()

        @JvmField
        val keyOffsetH: Int = 169

        @JvmField
        val dataBytesD: ByteArray = byteArrayOf()

        @JvmField
        val keyOffsetE: Int = 238

        @JvmField
        val dataBytesA: ByteArray = byteArrayOf()

        @JvmField
        val keyOffsetB: Int = 163

        /**
         * Being var, these private arrays can later be replaced with non-empty contents.
         */
        private var mediaBytes: ByteArray = byteArrayOf()

        @JvmField
        val iconKey: Int = 220

        private var intTable: IntArray = intArrayOf()

        private var charTable: CharArray = charArrayOf()
    }
}
