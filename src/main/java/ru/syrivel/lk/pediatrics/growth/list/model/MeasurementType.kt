/*
 * Names the three growth measurements: height, weight and head.
 */
package ru.syrivel.lk.pediatrics.growth.list.model

enum class MeasurementType {
    HEIGHT,
    WEIGHT,
    HEAD
}
