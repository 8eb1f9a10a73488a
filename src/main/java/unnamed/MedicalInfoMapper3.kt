package unnamed

/**
 * Maps a title/text property of a medical info response to a pair; a property without a title or
 * a text gives null, and the callers drop it.
 */
class MedicalInfoMapper3 {

    fun map(property: TitleTextDto): StringPair? {
        val title = property.title
        val text = property.text
        return if (title == null || text == null) null else StringPair(title, text)
    }
}
