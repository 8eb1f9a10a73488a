/*
 * Contract for types exposing a read-only ProvidedResult through the result property.
 */
package unnamed

interface ResultProvider2 {
    val result: ProvidedResult
}
