/*
 * One receipt line: amount, category name, descriptions and item count as text.
 */
package o

class ReceiptItem(var amount: Double, var categoryDisplayName: String = "", val otherTransactionTypeDescription: String? = null, var description: String? = "",var itemCount: String = "")
