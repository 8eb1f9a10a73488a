/*
 * Two location-observing modes, carried by name through the map arguments parcel into the view
 * model.
 */
package ru.syrivel.lk.map.argument

enum class DepartmentFullScreenMapLocationObservingMode {
    MOVE_CAMERA,
    UPDATE_SILENTLY,
}
