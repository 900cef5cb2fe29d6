/*
 * Lists five vehicle fields; their ordinals follow this declaration order.
 */
package app

enum class VehicleField {
    VEHICLE_REGISTRATION,
    ODOMETER,
    ADDITIONAL_INFO,
    VEHICLE_CODE,
    IS_REPLACEMENT_VEHICLE
}
