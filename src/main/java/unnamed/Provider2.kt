/*
 * Provider2 extends Provider3 and declares no members of its own.
 */
package unnamed

interface Provider2<T> : Provider3<T>
