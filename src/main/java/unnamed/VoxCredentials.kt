package unnamed

/**
 * The body of the call service's credentials reply (VoxApiService.getVoxCredentials). No caller
 * reads its fields yet, so none are declared.
 */
class VoxCredentials
