/*
 * Fans logging calls out to every registered Tree through the Forest companion, which passes each
 * level method on to the trees and writes nothing itself. Each Tree turns a level call into text
 * in logInternal, formatting arguments and appending any throwable's stack trace, then passes the
 * result to its abstract log. Trees are held in an array that plant replaces under a lock, while
 * readers take the volatile reference without locking. tag sets a per-thread tag on the trees
 * planted at that moment, and each tree clears that tag on its next log call.
 */
package o

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

class TelemetryData {
    // Forwards every call to all planted trees; it never logs by itself.
    companion object Forest : Tree() {
        @Volatile
        private var planted = arrayOf<Tree>()

        override fun log(message: String) {
            // Forest overrides every level method to delegate, so its own logInternal, and with it
            // this method, is not reached through them.
            throw AssertionError()
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in trees()) {
                tree.debug(message, *args)
            }
        }

        override fun info(message: String?, vararg args: Any?) {
            for (tree in trees()) {
                tree.info(message, *args)
            }
        }

        override fun warn(message: String?, vararg args: Any?) {
            for (tree in trees()) {
                tree.warn(message, *args)
            }
        }

        override fun error(message: String?, vararg args: Any?) {
            for (tree in trees()) {
                tree.error(message, *args)
            }
        }

        @JvmStatic
        fun trees(): Array<Tree> {
            // Returns the live array itself rather than a copy.
            return planted
        }

        @JvmStatic
        fun plant(tree: Tree) {
            // Serialises plants so that two concurrent calls cannot both copy the old array and
            // lose one of the added trees.
            synchronized(this) {
                planted = planted + tree
            }
        }

        @JvmStatic
        fun tag(tag: String): Tree {
            // Sets the tag only for the calling thread, and only on trees planted now; the
            // returned Forest allows chaining, as in tag("x").debug("...").
            for (tree in planted) {
                tree.threadTag.set(tag)
            }
            return Forest
        }
    }

    abstract class Tree {
        /**
         * Holds a one-shot tag per thread: it is set by Forest.tag and removed by the next
         * logInternal call on that thread.
         */
        internal val threadTag = ThreadLocal<String>()

        open fun debug(message: String?, vararg args: Any?) {
            logInternal(Log.DEBUG, null, message, *args)
        }

        open fun info(message: String?, vararg args: Any?) {
            logInternal(Log.INFO, null, message, *args)
        }

        open fun warn(message: String?, vararg args: Any?) {
            logInternal(Log.WARN, null, message, *args)
        }

        open fun error(message: String?, vararg args: Any?) {
            logInternal(Log.ERROR, null, message, *args)
        }

        /**
         * Formats the message with its args, so ("%d items", 3) gives "3 items". A null or empty
         * message becomes the stack trace alone, or is dropped when there is no throwable; the
         * level methods here always pass a null t.
         */
        private fun logInternal(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            var message = message
            var tag: String? = threadTag.get()
            if (tag != null) {
                threadTag.remove()
            }

            if (message != null && !message.isEmpty()) {
                if (args.isNotEmpty()) {
                    message = String.format(message, *args)
                }

                if (t != null) {
                    message = message + "\n" + stackTraceString(t)
                }
            } else {
                if (t == null) {
                    return  // Swallow message if it's null and there's no throwable.
                }

                message = stackTraceString(t)
            }

            log(message)
        }

        private fun stackTraceString(t: Throwable): String {
            // 256 is only the initial buffer capacity, and the writer grows as the trace requires.
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        protected abstract fun log(message: String)
    }
}
