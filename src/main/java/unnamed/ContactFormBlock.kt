/*
 * Gson-serialized body holding a block title, a message and an email under matching JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ContactFormBlock(
    @SerializedName("blockTitle")
    private val blockTitle: String,
    @SerializedName("message")
    private val message: String,
    @SerializedName("email")
    private val email: String,
)
