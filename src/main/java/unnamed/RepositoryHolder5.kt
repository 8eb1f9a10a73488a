package unnamed

/**
 * Holds one Repository (the cuprum banners gateway, ModuleProviderFactory case 9), with no other state or behaviour.
 */
class RepositoryHolder5(@JvmField val repository: Repository)
