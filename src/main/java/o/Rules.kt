/*
 * Holds scoring rules in a RuleSet, which rejects duplicate names when it is built, keeps the
 * given order and records whether any rule is enabled.
 */
package o

object Rules {

    interface Rule {

        fun name(): String

        fun score(): Float

        fun enabled(): Boolean
    }

    class RuleSet(vararg rules: Rule) {

        internal val rules: List<Rule>

        private val anyEnabled: Boolean

        init {
            // Rule names must be unique.
            val rulesByName = rules.groupBy { it.name() }

            // If any name group holds more than one rule, require throws IllegalArgumentException.
            // groupBy keeps first-seen order, so the list matches the input order.
            this.rules = ArrayList(rulesByName.flatMap { (name, sameName) ->
                require(sameName.size == 1) {
                    "'$name' must be unique. Actual [ [${sameName.joinToString()}]"
                }
                sameName
            })

            // A snapshot taken once, at construction.
            anyEnabled = this.rules.any { it.enabled() }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is RuleSet) {
                return false
            }

            // Equality and hashCode depend only on the rule list; anyEnabled is ignored.
            if (rules != other.rules) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return rules.hashCode()
        }
    }
}
