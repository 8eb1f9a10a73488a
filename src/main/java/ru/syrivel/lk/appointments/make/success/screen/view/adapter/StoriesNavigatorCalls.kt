package ru.syrivel.lk.appointments.make.success.screen.view.adapter

import android.view.View

import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData

import unnamed.StoriesNavigator

/** Opens the full-screen stories at [data] with the previews as shared elements. */
internal fun StoriesNavigator.openStories(data: FullScreenStoriesNavigationData, sharedElements: Array<Pair<View, String>>) =
    navigate(data, sharedElements)
