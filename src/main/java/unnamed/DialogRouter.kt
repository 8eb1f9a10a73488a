package unnamed

/**
 * Type of the shared dialog router slot in CommonHelpers; no member of it is called.
 */
interface DialogRouter
