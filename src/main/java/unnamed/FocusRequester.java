/*
 * Holds the focus target nodes registered on one requester and walks them to deliver a focus
 * request. Three shared instances b, c and d are made once at class load. The static method a
 * rejects b and c and only warns when nothing is registered. Otherwise it searches below each
 * registered FocusChild depth first with an explicit stack, stopping that child's walk at the
 * first FocusEventHandler whose acceptsEvent(7) returns true.
 */
package unnamed;

public final class FocusRequester {
    public static final FocusRequester c;
    public static final FocusRequester d;
    public static final FocusRequester b;
    public final GrowableObjectArray a;

    public FocusRequester() {
        // Registered nodes live in a growable array whose backing array starts at length 16; a
        // reads its size and elements fields directly.
        this.a = new GrowableObjectArray(new FocusChild[16]);
    }

    static {
        FocusRequester focusRequester = new FocusRequester();
        b = focusRequester;
        FocusRequester focusRequester2 = new FocusRequester();
        c = focusRequester2;
        d = new FocusRequester();
    }

    public static void a(FocusRequester focusRequester) {
        focusRequester.getClass();
        // Both sentinel checks end in return, so no search runs on b or c whatever Assertions.fail
        // does.
        if (focusRequester == b) {
            Assertions.fail("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return;
        }
        if (focusRequester == c) {
            Assertions.fail("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return;
        }
        GrowableObjectArray requesterNodes = focusRequester.a;
        int size = requesterNodes.size;
        if (size == 0) {
            System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
            return;
        }
        Object[] elements = requesterNodes.elements;
        for (int i = 0; i < size; i++) {
            FocusChild child = (FocusChild) elements[i];
            if (!((KeyValue) child).node.attached) {
                Invariants.require("visitChildren called on an unattached node");
            }
            // Depth-first walk below the requester until a node accepts the focus event.
            GrowableObjectArray stack = new GrowableObjectArray(new KeyValue[16]);
            KeyValue root = ((KeyValue) child).node;
            // The walk starts at root.next; when that is null, the root's children seed the stack
            // instead.
            KeyValue first = root.next;
            if (first == null) {
                CloseIcons.pushChildren(stack, root);
            } else {
                stack.add(first);
            }
            search:
            while (true) {
                int stackSize = stack.size;
                if (stackSize == 0) {
                    break;
                }
                stackSize--;
                KeyValue node = (KeyValue) stack.removeAt(stackSize);
                // A node whose aggregateMask lacks bit 1024 is not scanned, and only its children
                // go on the stack.
                if ((node.aggregateMask & 1024) == 0) {
                    CloseIcons.pushChildren(stack, node);
                    continue;
                }
                // Otherwise the loop scans along next links to the first node whose own kindMask
                // has bit 1024, handles it, then leaves this chain without pushing its children.
                for (; node != null; node = node.next) {
                    if ((node.kindMask & 1024) != 0) {
                        GrowableObjectArray pending = null;
                        while (node != null) {
                            if (node instanceof FocusEventHandler) {
                                // Acceptance breaks out of search, which ends the walk for this
                                // child only; the outer loop still goes on to the next registered
                                // child.
                                if (((FocusEventHandler) node).acceptsEvent(7)) {
                                    break search;
                                }
                            } else if ((node.kindMask & 1024) != 0 && node instanceof jd0) {
                                KeyValue delegate = ((jd0) node).t;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.next) {
                                    if ((delegate.kindMask & 1024) != 0) {
                                        if (++count == 1) {
                                            node = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new GrowableObjectArray(new KeyValue[16]);
                                            }
                                            if (node != null) {
                                                pending.add(node);
                                                node = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Declining handlers, other nodes and jd0 nodes with zero or several
                            // matching delegates all continue with the next node from pending,
                            // which is still null when no delegate was queued.
                            node = CloseIcons.nextFromStack(pending);
                        }
                        break;
                    }
                }
            }
        }
    }
}
