/*
 * Content node that maps one ShapeData to another through transform.
 */
package unnamed;

public interface Transformer3 extends ContentNode {
    ShapeData transform(ShapeData shapeData);
}
