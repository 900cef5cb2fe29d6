/*
 * Holds one shared schema type named TilesContainer that implements TileParent.type, and exposes
 * it read-only through tilesField.
 */
package o

class RequestError {
    companion object {
        private val tiles: SchemaType = SchemaType.Builder("TilesContainer")
            .apply { implementedTypes = listOf(TileParent.type) }
            .build()

        val tilesField: SchemaType get() = tiles
    }
}
