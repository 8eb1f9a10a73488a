/*
 * Joins the two-parameter ExamPredicateFunction contract with ConverterMarker and adds no members
 * of its own.
 */
package unnamed

interface Converter2<T, V> : ExamPredicateFunction<T, V>, ConverterMarker
