/*
 * Describes an ActionNode by the ActionBlock it should carry: create builds a fresh node holding
 * the function, and update writes the current function into a node that already exists so it can
 * be reused.
 */
package unnamed;

final class ActionNodeElement extends AbstractKeyHolder {
	public final ActionBlock function;

	public ActionNodeElement(ActionBlock function) {
		this.function = function;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(other instanceof ActionNodeElement) {
			ActionBlock otherFunction = ((ActionNodeElement)other).function;
			// Equality is by reference identity of the function, so two distinct blocks never
			// match; hashCode still agrees because identical objects share a hash.
			return this.function == otherFunction;
		} else {
			return false;
		}
	}

	@Override
	public final ElementNode create() {
		ActionNode node = new ActionNode();
		node.action = this.function;
		return node;
	}

	/**
	 * The node passed in must be an ActionNode, or the cast throws.
	 */
	@Override
	public final void update(ElementNode node) {
		((ActionNode)node).action = this.function;
	}

	@Override
	public final int hashCode() {
		return this.function.hashCode();
	}
}
