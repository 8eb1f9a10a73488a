/*
 * Declares three boolean tests of a ShapeItem: intersects, contains and isInside.
 */
package unnamed;

public interface ShapeFilter {
   boolean intersects(ShapeItem shape);

   boolean contains(ShapeItem shape);

   boolean isInside(ShapeItem shape);
}
