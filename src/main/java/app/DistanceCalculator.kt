/*
 * Computes the great-circle distance in metres between two latitude/longitude points in degrees,
 * using the haversine formula on a sphere of radius 6371 km.
 */
package app

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceCalculator {
    /**
     * Haversine distance in metres between two coordinates.
     */
    @JvmStatic
    @Suppress("LocalVariableName", "TooManyFunctions")
    fun distanceMeters(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {
        // Arguments come as both latitudes, then both longitudes; R is in kilometres, so the
        // result is multiplied by 1000 at the end.
        val R = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
            sin(dLon / 2) * sin(dLon / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val d = R * c
        return d * 1000
    }
}
