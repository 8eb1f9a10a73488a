/*
 * Empty tag interface with no members.
 */
package unnamed

interface SectionTag
