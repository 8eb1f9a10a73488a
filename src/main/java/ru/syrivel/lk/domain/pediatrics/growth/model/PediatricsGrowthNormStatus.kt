/*
 * Lists three states of a growth check against a norm, including NONE.
 */
package ru.syrivel.lk.domain.pediatrics.growth.model

enum class PediatricsGrowthNormStatus {
    NONE,
    WITHIN_NORM,
    OUTSIDE_NORM
}
