/*
 * Holds a provided-value key for an optional selection registry, defaulting to null, and checks
 * whether an id is selected.
 */
@file:JvmName("SelectionRegistries")

package o

private val registryValue: ProvidedValueKey<SelectionRegistry?> = DynamicValueKey(EqualityPolicy as ComparisonPolicy<SelectionRegistry?>, { null })

fun hasSelection(registry: SelectionRegistry?, id: Long): Boolean {
    // Returns false when the registry or its selections map is null.
    return registry?.selections()?.containsKey(id) == true
}

fun localSelectionRegistry(): ProvidedValueKey<SelectionRegistry?> {
    return registryValue
}
