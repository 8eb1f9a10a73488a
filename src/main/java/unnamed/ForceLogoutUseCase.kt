/*
 * Use case holding the completable provider it is built around.
 */
package unnamed

class ForceLogoutUseCase(val owner: CompletableProvider)
