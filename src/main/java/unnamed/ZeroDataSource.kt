/*
 * Contract for supplying zero-data content as a ChatCompletable with its ZeroDataExtras.
 */
package unnamed

interface ZeroDataSource {

    fun getZeroData(): ChatCompletable

    fun getZeroDataExtras(): ZeroDataExtras
}
