/*
 * Declares the drawing operations a canvas offers: clipping, shape, image, path and text drawing,
 * and transform state changes such as save, restore, rotate, scale, translate and matrix
 * operations. Only fillRect has a body; it is a static helper built on drawRect.
 */
package unnamed;

public interface Canvas2 {
    void clipPath(ShapePath path);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHandle paint);

    void drawCircle(float radius, long center, PaintHandle paint);

    void drawImage(BitmapPainter image, long srcOffset, long srcSize, long dstOffset, PaintHandle paint);

    void drawLine(long start, long end, PaintHandle paint);

    void drawOval(float left, float top, float right, float bottom, PaintHandle paint);

    void drawPath(BitmapPainter path, PaintHandle paint);

    void drawRect(float left, float top, float right, float bottom, int flags);

    /**
     * Passes the rectangle's four edges to drawRect with flags fixed at 1; callers needing other
     * flags call drawRect directly.
     */
    static void fillRect(Canvas2 canvas, ScopeHolder rect) {
        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void drawRectWithPaint(ScopeHolder rect, PaintHandle paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintHandle paint);

    void drawText(ShapePath text, PaintHandle paint);

    void endClip();

    void resetMatrix();

    void restore();

    void rotate(float degrees);

    void save();

    void scale(float sx, float sy);

    void transform(float[] matrix);

    void translate(float dx, float dy);
}
