package ru.syrivel.lk.auth.login.guest.view

/**
 * The guest login screen's DI module (its view model lambda is GuestLoginModule's
 * provideLoginViewModel); GuestLoginViewModelProvider only checks that it is there.
 */
class GuestLoginModule
