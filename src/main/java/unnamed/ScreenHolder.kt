/*
 * Holds a ResourcesManager, exposed under the name navigator.
 */
package unnamed

class ScreenHolder(val navigator: ResourcesManager)
