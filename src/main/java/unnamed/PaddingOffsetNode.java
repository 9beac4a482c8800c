/*
 * Layout modifier node that shrinks its child's constraints by the padding minus the inset on each
 * side, then places the child shifted right by the left amount and down by the top amount. wrap
 * puts the given coordinator in a WrapperCoordinator together with the stored one. onDetach runs
 * the base cleanup first and then unregisters the node.
 */
package unnamed;

public class PaddingOffsetNode extends ModifierNodeBase implements w51
{

    public rb3 wrapped;

    public PaddingOffsetNode(rb3 wrapped)
    {
        this.wrapped = wrapped;
    }

    @Override
    public final rb3 wrap(rb3 coordinator)
    {
        rb3 wrapped = this.wrapped;
        return new WrapperCoordinator(coordinator, wrapped);
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        ContactsIcons.unregister(this);
    }

    @Override
    public final tg1 e(LayoutFactory layoutFactory, ng1 measurable, long constraints)
    {
        // Each side is the padding minus the inset for that side. Example: a left padding of 16
        // and a left inset of 6 give 10.
        int left = paddingValues.leftPadding(layoutFactory, layoutFactory.getLayoutDirection()) - insetValues.leftPadding(layoutFactory, layoutFactory.getLayoutDirection());
        int top = paddingValues.topPadding(layoutFactory) - insetValues.topPadding(layoutFactory);
        int right = paddingValues.rightPadding(layoutFactory, layoutFactory.getLayoutDirection()) - insetValues.rightPadding(layoutFactory, layoutFactory.getLayoutDirection());
        int bottom = paddingValues.bottomPadding(layoutFactory) - insetValues.bottomPadding(layoutFactory);
        int horizontalPadding = right + left;
        int verticalPadding = bottom + top;
        // Negative offsets reduce the available space by the total horizontal and vertical amounts
        // before the child is measured.
        qy1 placeable = measurable.e(m50.i(-horizontalPadding, -verticalPadding, constraints));
        // The child's size plus padding is fitted to the constraints. Example: a child 100 wide
        // with 20 of horizontal padding gives 120, limited to the maximum allowed width.
        int width = m50.g(placeable.e + horizontalPadding, constraints);
        int height = m50.f(placeable.f + verticalPadding, constraints);
        // The child is placed at (left, top) inside the padded box.
        PlacementBlock placement = new PlacementBlock(placeable, left, top, (byte) 0);
        return layoutFactory.createLayoutDefault(width, height, fk0.e, placement);
    }
}
