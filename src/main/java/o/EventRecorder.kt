/*
 * Contract with two read overloads: one stores a WorkTag, and one returns the strings stored for a
 * nullable key.
 */
package o

interface EventRecorder {
    fun read(tag: WorkTag)

    fun read(tag: String?): List<String>
}
