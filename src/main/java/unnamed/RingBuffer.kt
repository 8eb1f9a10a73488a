/*
 * Holds head and tail indices over a 16-slot untyped array.
 */
package unnamed

class RingBuffer<T>{
    var head = 0
    var tail = 0
    var elements = arrayOfNulls<Any>(16)
}
