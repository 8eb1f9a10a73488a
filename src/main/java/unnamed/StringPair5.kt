/*
 * Holds two nullable strings, first and second, with no other behaviour.
 */
package unnamed

class StringPair5(val first: String?, val second: String?) {


}
