/*
 * Wraps an integer banner id and prints it as ImageBannerId(id=N).
 */
package unnamed

data class ImageBannerId(
    val bannerId: Int
) {
    override fun toString(): String = "ImageBannerId(id=$bannerId)"
}
