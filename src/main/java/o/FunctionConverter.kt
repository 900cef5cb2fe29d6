/*
 * Converter that hands save and restore to the two functions given at construction; save may yield
 * null.
 */
package o

class FunctionConverter<Original, Saveable : Any> internal constructor(
    private val saveFunction: (SaveScope, Original) -> Saveable?,
    private val restoreFunction: (Saveable) -> Original
) : Converter<Original, Saveable> {
  override fun save(scope: SaveScope, value: Original): Saveable? =
      saveFunction.invoke(scope, value)

  override fun restore(value: Saveable): Original =
      restoreFunction.invoke(value)
}
