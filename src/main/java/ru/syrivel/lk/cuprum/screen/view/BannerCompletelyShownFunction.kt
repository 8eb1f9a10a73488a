/*
 * Exposes the listener's banner-completely-shown callback as a function value and forwards every
 * call to it.
 */
package ru.syrivel.lk.cuprum.screen.view

import kotlin.Pair

import unnamed.CuprumScreenListener

internal class BannerCompletelyShownFunction(listener: CuprumScreenListener) : (Pair<Int?, () -> Unit>) -> Unit by listener::onCuprumBannerCompletelyShown
