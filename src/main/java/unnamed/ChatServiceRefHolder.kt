/*
 * Holds one ChatServiceRef, exposed unchanged as the public delegate property.
 */
package unnamed

class ChatServiceRefHolder(val delegate: ChatServiceRef)
