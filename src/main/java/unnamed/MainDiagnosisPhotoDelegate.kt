/*
 * Holds an optional UserAgentBuilder reference and declares no behaviour of its own.
 */
package unnamed

class MainDiagnosisPhotoDelegate(val delegate: UserAgentBuilder?)
