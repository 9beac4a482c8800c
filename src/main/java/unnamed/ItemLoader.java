/*
 * Adds fetchItems, returning a List for a content function and key.
 */
package unnamed;

import java.util.List;

public interface ItemLoader extends LayoutFactory {
    List fetchItems(ContentFunction block, Object key);
}
