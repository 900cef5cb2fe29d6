/*
 * Gives a new Converter, built from the stored limit and timeout, on each request.
 */
package app

internal class ConverterFactory(
    private val limit: Int = Int.MAX_VALUE,
    private val timeout: Long = -1L
) : InteractionDataConverter() {
    override fun createConverter(): DefaultInteractionDataConverter = Converter(limit, timeout)
}
