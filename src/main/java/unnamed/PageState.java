/*
 * Mutable holder of paging and selection counters and flags, plus an int array of page ids, with
 * no behaviour.
 */
package unnamed;

public final class PageState {
   public int pageOffset;
   public int startIndex;
   public int endIndex;
   public int pageSize;
   public int totalCount;
   public int lastIndex;
   public int pageNumber;
   public boolean loading;
   public boolean hasMore;
   public int selectedPosition;
   public int[] pageIds;
}
