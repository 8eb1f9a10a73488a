package ru.syrivel.lk.domain.auth.login.model

/**
 * The result of a sign-in request, as the login gateway hands it on; no member of it is called yet.
 */
class LoginResultModel
