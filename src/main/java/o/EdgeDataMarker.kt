package o

import o.EdgeDataEntity

/**
 * Declares no members of its own and only extends EdgeDataEntity.
 */
interface EdgeDataMarker : EdgeDataEntity
