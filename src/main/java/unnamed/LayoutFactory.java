/*
 * Creates tg1 layouts from size, alignment lines, rulers and placement; createLayoutDefault passes
 * null rulers.
 */
package unnamed;

import java.util.Map;

public interface LayoutFactory extends q21 {
    tg1 createLayout(int width, int height, Map alignmentLines, at0 rulers, at0 placement);

    default tg1 createLayoutDefault(int width, int height, Map alignmentLines, at0 placement) {
        return createLayout(width, height, alignmentLines, null, placement);
    }
}
