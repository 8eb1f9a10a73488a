package unnamed

/**
 * Module instance that ScandinaviaApp hands to DaggerAppComponent; the component makes this area's
 * objects and the module gains its provide methods as the area's classes join the graph.
 */
class DialogPresenter
