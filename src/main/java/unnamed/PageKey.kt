/*
 * A BaseRange of start and end plus nullable next and previous ids.
 */
package unnamed

class PageKey(start: Long?, end: Long?, val nextId: Long?, val prevId: Long?) :
	BaseRange(start, end)
