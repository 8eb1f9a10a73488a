/*
 * Exposes the listener's main-link click callback as a no-argument function and forwards every
 * call to it.
 */
package ru.syrivel.lk.cuprum.screen.view

import unnamed.CuprumScreenListener

internal class OpenMainLinkFunction(listener: CuprumScreenListener) : () -> Unit by listener::openCuprumMainLinkClick
