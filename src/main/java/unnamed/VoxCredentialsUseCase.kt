/*
 * Holds a VoxAuthGateway as config and has no behaviour of its own.
 */
package unnamed

class VoxCredentialsUseCase(val config: VoxAuthGateway)
