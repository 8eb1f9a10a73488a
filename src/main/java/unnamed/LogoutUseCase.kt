/*
 * Holds a completable provider as its service and declares no methods.
 */
package unnamed

class LogoutUseCase(val service: CompletableProvider)
