package unnamed

import okhttp3.Authenticator

/**
 * Gives the socket's HTTP client the authenticator that refreshes the tokens on a 401
 * (SocketConnection's provider; the DI names it webSocketFactoryCreator).
 */
class SocketAuthProvider(val authenticator: Authenticator)
