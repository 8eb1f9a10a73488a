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
    val post = URL(System.getProperty("lk.api.endpoint") + "userdata/features").openConnection() as HttpURLConnection
    post.requestMethod = "POST"
    post.doOutput = true
    post.outputStream.use { it.write("""{"error":false,"data":{"featureToggles":[$toggles]}}""".toByteArray()) }
    assertEquals(200, post.responseCode)
}
