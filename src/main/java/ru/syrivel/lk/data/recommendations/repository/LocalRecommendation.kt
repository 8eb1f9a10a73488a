/*
 * Two constants naming the kinds of recommendation, general or personal.
 */
package ru.syrivel.lk.data.recommendations.repository

enum class LocalRecommendation {
  GENERAL_RECOMMENDATION,
  PERSONAL_RECOMMENDATION,
}
