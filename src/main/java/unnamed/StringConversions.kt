/*
 * Parses decimal strings into Long, Int or Float, returning null instead of throwing on malformed
 * or out-of-range input. The integer parsers build the value as a negative number, so the most
 * negative value fits, and they check bounds before each multiply and subtract to catch overflow.
 * The sign is flipped back at the end. The float parser checks the text against a grammar regex
 * before calling Float.parseFloat.
 */
package unnamed

// kotlin.text.checkRadix is internal to the library; radix 10 is always in range.
private fun checkRadix(radix: Int): Int =
    if (radix in Character.MIN_RADIX..Character.MAX_RADIX) radix else throw IllegalArgumentException("radix $radix was not in valid range")

// The grammar that java.lang.Float.parseFloat accepts, as given in the Javadoc of Double.valueOf.
private object FloatPattern {
    val value: Regex = run {
        val digits = "(\\p{Digit}+)"
        val hexDigits = "(\\p{XDigit}+)"
        val exp = "[eE][+-]?$digits"
        val hexString = "(0[xX]$hexDigits(\\.)?)|(0[xX]$hexDigits?(\\.)$hexDigits)"
        val number = "($digits(\\.)?($digits?)($exp)?)|(\\.($digits)($exp)?)|(($hexString)[pP][+-]?$digits)"
        Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|(($number)[fFdD]?))[\\x00-\\x20]*")
    }
}

public fun String.toLongOrNull(): Long? {
    checkRadix(10)

    val length: Int = this.length
    if (length == 0) return null

    var index: Int = 0
    val firstChar: Char = this[0]
    val start: Int
    val limit: Long
    // Characters below '0' include '+' and '-'; a lone sign with no digits is rejected.
    if (firstChar < '0') {
        if (length == 1) return null

        index++
        when (firstChar) {
            '-' -> {
                // A negative result may reach Long.MIN_VALUE, one past -Long.MAX_VALUE, because
                // the sum is kept negative.
                limit = Long.MIN_VALUE
                start = 1
            }
            '+' -> {
                limit = -Long.MAX_VALUE
                start = 0
            }
            else ->
                return null
        }
    } else {
        start = 0
        limit = -Long.MAX_VALUE
    }
    // This is a coarse bound that holds for any radix up to 36; the first time result drops below
    // it, the exact bound limit / 10 replaces it and is checked.
    val limitForMaxRadix: Long = -9223372036854775807L / 36
    var limitBeforeMul: Long = limitForMaxRadix
    var result: Long = 0L

    while (index < length) {
        // Character.digit also accepts non-ASCII Unicode decimal digits.
        val digit: Int = Character.digit(this[index].code, 10)
        if (digit < 0) {
            return null
        }
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= 10L
        // This checks that subtracting digit will not pass limit, before the subtraction is done.
        if (result < limit + digit) {
            return null
        }

        result -= digit.toLong()
        index++
    }
    // For '-' input the result is already final; otherwise it is negated, and it never goes below
    // -Long.MAX_VALUE.
    return if (start == 1) result else -result
}

public fun String.toFloatOrNull(): Float? {
    return try {
        // Only text matching the grammar reaches parseFloat; the catch still maps any
        // NumberFormatException to null.
        if (FloatPattern.value.matches(this))
            java.lang.Float.parseFloat(this)
        else
            null
    } catch (e: NumberFormatException) {
        null
    }
}

public fun String.toIntOrNull(): Int? {
    checkRadix(10)

    val length: Int = this.length
    if (length == 0) return null

    var index: Int = 0
    val firstChar: Char = this[0]
    val isNegative: Boolean
    val limit: Int
    if (firstChar < '0') {
        if (length == 1) return null

        index++
        when (firstChar) {
            '-' -> {
                isNegative = true
                limit = Int.MIN_VALUE
            }
            '+' -> {
                isNegative = false
                limit = -Int.MAX_VALUE
            }
            else ->
                return null
        }
    } else {
        isNegative = false
        limit = -Int.MAX_VALUE
    }
    // Same staged overflow bound as the Long parser, sized for Int.
    val limitForMaxRadix: Int = -2147483647 / 36
    var limitBeforeMul: Int = limitForMaxRadix
    var result: Int = 0

    while (index < length) {
        val digit: Int = Character.digit(this[index].code, 10)
        if (digit < 0) {
            return null
        }
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= 10
        // Example without a sign: limit is -2147483647 and result is -2147483640. A digit of 7
        // gives -2147483640 < -2147483640, which is false, so the result is -2147483647. A digit
        // of 9 gives -2147483640 < -2147483638, which is true, so the function returns null.
        if (result < limit + digit) {
            return null
        }

        result -= digit
        index++
    }
    // Only a '-' sign keeps the negative accumulator as it is.
    return if (isNegative) result else -result
}
