package unnamed

import java.io.IOException

// Moved unchanged out of FragmentUtilsKt.kt: nothing in the tree uses it, and the types it names are missing.
object ByteValueConverter : ValueConverter<ByteInput, Byte> {
    @Throws(IOException::class)
    override fun convert(value: ByteInput): Byte = value.readByte()
}
