package unnamed

/**
 * The body of the call service's credentials reply (VoxApiService.getVoxCredentials): the parts of
 * a LoginResult.Success, each null when the reply lacks it. The reply's key names are not known;
 * the fields take LoginResult.Success's names.
 */
class VoxCredentials(val name: String?, val password: String?, val displayName: String?)
