/*
 * Holds one ScreenStateProvider2 in a read-only property, with no other behaviour.
 */
package unnamed

class SessionHolder(val session: ScreenStateProvider2)
