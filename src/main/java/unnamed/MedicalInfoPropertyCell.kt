/*
 * Caption-and-content adapter cell whose item id is its content text.
 */
package unnamed

data class MedicalInfoPropertyCell(override val caption: String, override val content: String)
    : PlainTextCaptionWithBodyCell2(caption, content), AdapterItem {

	val itemId = content

	override fun provideValue() = itemId
}
