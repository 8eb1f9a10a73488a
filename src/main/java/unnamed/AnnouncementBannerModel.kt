/*
 * Holds the text and link settings of an announcement banner. Both equals and hashCode leave out
 * viewed, so two banners that differ only in that flag compare equal and hash alike.
 */
package unnamed

data class AnnouncementBannerModel(
    val isEnabled: Boolean,
    val message: String,
    val isShowLink: Boolean,
    val linkText: String,
    val linkUrl: String,
    val viewed: Boolean
) {
    // The viewed flag is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other.javaClass != AnnouncementBannerModel::class.java) {
            return false
        }
        // Both hashes are built from the same compared fields, so a mismatch already proves the
        // banners are not equal.
        if (other.hashCode() != hashCode()) {
            return false
        }
        other as AnnouncementBannerModel
        return isEnabled == other.isEnabled &&
            message == other.message &&
            isShowLink == other.isShowLink &&
            linkText == other.linkText &&
            linkUrl == other.linkUrl
    }

    override fun hashCode(): Int {
        val enabledHash = if (isEnabled) 1231 else 1237
        val messageHash = message.hashCode() + enabledHash + (if (!isShowLink) 1237 else 1231)
        val linkTextHash = linkText.hashCode() + messageHash
        // viewed is left out here as well, which keeps the hashes of equal banners equal.
        return HashCodes.combine(linkUrl, linkTextHash, 107)
    }
}
