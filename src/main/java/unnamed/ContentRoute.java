/*
 * A route built with RouteOptions of kind 29. The given ActionBlock is wrapped once in a
 * ComputedValueHolder, and getPresenter returns that same holder every time.
 */
package unnamed;

public final class ContentRoute extends RouteBase {
    public final ComputedValueHolder presenter;

    public ContentRoute(ActionBlock presenter) {
        super(new RouteOptions((byte) 29));
        this.presenter = new ComputedValueHolder(presenter);
    }

    @Override // unnamed.RouteBase
    public final ValueHolder getPresenter() {
        return this.presenter;
    }
}
