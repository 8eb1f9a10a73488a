package ru.syrivel.lk.appointments.make.success.screen.view

import android.view.View
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import unnamed.StoriesNavigator
import unnamed.ValueProvider4

/**
 * Навигатор для открытия встроенной истории
 *
 * @property fragment Фрагмент для отображения информации об успешной записи на осмотр
 * @constructor Создаёт навигатор с указанным фрагментом
 */
class SuccessAppointmentNavigator(val fragment: SuccessAppointmentFragment) : StoriesNavigator, ValueProvider4 {

    /**
     * Delegates to the same fragment method that onClickRouter refers to.
     */
    override fun navigate(data: FullScreenStoriesNavigationData, sharedElements: Array<Pair<View, String>>?) {
        fragment.onStoryPreviewClick(data, sharedElements)
    }

    // Навигаторы равны, если ссылаются на одну и ту же функцию фрагмента
    override fun equals(other: Any?): Boolean =
        if (other is StoriesNavigator && other is ValueProvider4) onClickRouter == other.onClickRouter else false

    /**
     * Built from onClickRouter, like equals, so equal navigators always get equal hash codes.
     */
    override fun hashCode(): Int = onClickRouter.hashCode()

    /**
     * Each read makes a new bound reference. Kotlin compares these by receiver and function, so
     * navigators over the same fragment are equal.
     */
    val onClickRouter: Function<*>
        get() = fragment::onStoryPreviewClick

    override fun provideValue(): Function<*> = onClickRouter
}
