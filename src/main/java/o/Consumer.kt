/*
 * Decides whether a Composer's stored value needs updating. It stores the new value when the
 * composer is inserting or the value differs. update then always runs the change function, while
 * set runs it only outside insertion. Instances compare equal by their composer.
 */
package o

class Consumer<T> private constructor(private val composer: Composer) {
    override fun equals(other: Any?): Boolean {
        return other is Consumer<*> && composer == other.composer
    }

    override fun hashCode(): Int {
        return composer.hashCode()
    }

    override fun toString(): String {
        return "Updater(composer=$composer)"
    }

    companion object {
        fun update(scroll: Composer, value: Any?, function: (Any?, Any?) -> Unit) {
            if (scroll.inserting() || scroll.currentValue() != value) {
                scroll.updateValue(value)
                scroll.applyChanges(value, function)
            }
        }

        fun set(scroll: Composer, value: Any?, function: (Any?, Any?) -> Unit) {
            val inserting = scroll.inserting()
            if (inserting || scroll.currentValue() != value) {
                scroll.updateValue(value)
                // During insertion the value is only recorded. For example, a first-time set
                // stores the value without invoking the function.
                if (!inserting) {
                    scroll.applyChanges(value, function)
                }
            }
        }
    }
}
