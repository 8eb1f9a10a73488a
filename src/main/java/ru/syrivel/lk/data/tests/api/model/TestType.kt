/*
 * Test kinds the survey endpoints take as the type query value.
 */
package ru.syrivel.lk.data.tests.api.model

enum class TestType {
    EMOTION,
    LIFEWAY
}
