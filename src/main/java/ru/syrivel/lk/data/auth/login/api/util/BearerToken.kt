/*
 * Formats an access token as a Bearer-scheme Authorization header value.
 */
package ru.syrivel.lk.data.auth.login.api.util

fun bearerToken(accessToken: String): String = "Bearer $accessToken"
