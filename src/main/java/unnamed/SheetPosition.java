/*
 * Three constants, Hidden, Expanded and PartiallyExpanded, with no fields or methods; their
 * ordinals follow declaration order.
 */
package unnamed;

public enum SheetPosition {
    Hidden,
    Expanded,
    PartiallyExpanded;
}
