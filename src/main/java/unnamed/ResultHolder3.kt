/*
 * Holder that exposes a nullable ResultInfo as a Java field.
 */
package unnamed

class ResultHolder3(@JvmField val value: ResultInfo?)
