package ru.syrivel.lk.recommendation.view

import ru.syrivel.lk.recommendation.arguments.RecommendationArguments
import unnamed.Countable
import unnamed.QuestionsAdapter

/**
 * The names the full-screen text screen uses: the adapter's list (show = setItems) and the screen
 * event's name its arguments carry (pageName = screenEventName).
 */
internal fun QuestionsAdapter.show(cells: List<Countable>) = setItems(cells)

internal val RecommendationArguments.pageName: String get() = screenEventName
