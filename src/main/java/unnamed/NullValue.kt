/*
 * Empty provider that always supplies null and always reports a count of zero.
 */
package unnamed

class NullValue : ValueProvider<Any?>, Countable {

    override fun provideValue(): Any? = null

    override fun count(): Int = 0
}
