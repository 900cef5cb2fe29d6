@file:JvmName("ConversationKt")

package o

/** A card number as the linked cards screen shows it: groups of four digits. */
@JvmName("format")
fun formatCardCondition(condition: String): String = condition.replace(" ", "").chunked(4).joinToString(" ")
