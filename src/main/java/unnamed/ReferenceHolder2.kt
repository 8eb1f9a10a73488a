/*
 * Keeps a ResultCallback5 in value and nests a pair of strings.
 */
package unnamed

class ReferenceHolder2(val value: ResultCallback5) {
    class StringPair(val first: String, val second: String)
}
