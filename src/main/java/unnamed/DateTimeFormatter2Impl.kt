/*
 * Builds doctor photo URLs, not date strings: each override picks a fixed resize type (LARGE,
 * MEDIUM or SMALL) and goes through buildPhotoUrl, which formats a relative media path and passes
 * it to the ApiUrlBuilder.
 */
package unnamed

class DateTimeFormatter2Impl(val fullApiUrlUseCase: ApiUrlBuilder) : DateTimeFormatter2 {

    fun buildPhotoUrl(resizeType: String, doctorId: Long, onlyDefaultPhoto: Boolean): String {
        // For doctorId 42, onlyDefaultPhoto false and SMALL, the path is
        // media/doctors/42/photo?dummyEnabled=false&resizeType=SMALL.
        val path = "media/doctors/%1\$d/photo?dummyEnabled=%2\$b&resizeType=%3\$s".format(doctorId, onlyDefaultPhoto, resizeType)
        return fullApiUrlUseCase.buildUrl(path)
    }

    override fun formatDate(id: Long): String {
        return buildPhotoUrl("LARGE", id, false)
    }

    override fun formatDateTime(id: Long, onlyDefaultPhoto: Boolean): String {
        return buildPhotoUrl("MEDIUM", id, onlyDefaultPhoto)
    }

    override fun formatTime(id: Long, onlyDefaultPhoto: Boolean): String {
        return buildPhotoUrl("SMALL", id, onlyDefaultPhoto)
    }
}
