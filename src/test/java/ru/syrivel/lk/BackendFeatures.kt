package ru.syrivel.lk

import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals

/**
 * Switches the named features on, and all others off, for the next sign-in (the example account has most of them on):
 * the backend stand-in answers a GET of userdata/features with the body last POSTed to that path.
 */
fun switchOnFeatures(vararg features: String) {
    val toggles = features.joinToString(",") { """{"feature":"$it","enabled":true}""" }
    standInAnswers("userdata/features", """{"error":false,"data":{"featureToggles":[$toggles]}}""")
}

/** The backend stand-in answers later GETs of [path] with [body] (it keeps the body last POSTed to a path). */
fun standInAnswers(path: String, body: String) {
    val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as HttpURLConnection
    post.requestMethod = "POST"
    post.doOutput = true
    post.outputStream.use { it.write(body.toByteArray()) }
    assertEquals(200, post.responseCode)
}
