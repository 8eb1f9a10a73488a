package unnamed

/**
 * The app's resources as the screens' view models read them; ContextResourceProvider is the one in use.
 */
interface ResourcesManager : ResourceProvider
