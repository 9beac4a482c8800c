/*
 * Composes one row of section controls. When collapsed is false it draws an action button, and
 * when expanded is true it adds a box holding a q32.f block with sort-order content. It always
 * ends with a box holding a menu button and a second q32.f block that carries the section's action
 * callbacks. The body runs only when the composer asks for it. Callbacks are cached in the
 * composer's slots, and each node opened with d0() is closed with p(true).
 */
package unnamed;

public final class SectionContent implements ft0
{
    public final boolean collapsed;
    public final CalbeNexViewModel repository;
    public final boolean expanded;
    public final kn1 visibleState;
    public final SortOrder content;
    public final at0 callback;
    public final kn1 enabledState;
    public final int count;
    public final kn1 selectionState;
    public final ps0 onClick;
    public final int index;
    public final ps0 onEdit;
    public final ps0 onRemove;
    public final ps0 onToggle;
    public final ps0 onRestore;
    public final ps0 onReset;
    public final ps0 onClose;
    
    public SectionContent(final boolean collapsed, final CalbeNexViewModel repository, final boolean expanded, final kn1 visibleState, final SortOrder content, final at0 callback, final kn1 enabledState, final int count, final kn1 selectionState, final ps0 onClick, final int index, final ps0 onEdit, final ps0 onRemove, final ps0 onToggle, final ps0 onRestore, final ps0 onReset, final ps0 onClose) {
        this.collapsed = collapsed;
        this.repository = repository;
        this.expanded = expanded;
        this.visibleState = visibleState;
        this.content = content;
        this.callback = callback;
        this.enabledState = enabledState;
        this.count = count;
        this.selectionState = selectionState;
        this.onClick = onClick;
        this.index = index;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.onToggle = onToggle;
        this.onRestore = onRestore;
        this.onReset = onReset;
        this.onClose = onClose;
    }
    
    @Override
    public final Object e(final Object scopeArg, final Object composerArg, final Object changedArg) {
        final p30 setModifier = p2.E;
        final p30 setCompositeKeyHash = p2.H;
        final p30 setLocalMap = p2.F;
        final p30 setMeasurePolicy = p2.G;
        final v72 scope = (v72)scopeArg;
        final xt0 composer = (xt0)composerArg;
        final int intValue = (int)changedArg;
        final gm alignment = p2.h;
        scope.getClass();
        // The first argument is bit 0 of the changed flags. The second is false only when bits 0
        // and 4 equal exactly 0x10. Example: 0x10 gives 0 and false, while 0x11 gives 1 and true.
        // When R returns false, U() skips the body.
        if (composer.R(intValue & 0x1, (intValue & 0x11) != 0x10)) {
            final pk1 modifier = pk1.a;
            final boolean collapsed = this.collapsed;
            final CalbeNexViewModel repository = this.repository;
            final zf empty = w30.a;
            // Each branch opens its own a0 group and closes it with p(false), so both paths leave
            // the composer balanced.
            if (!collapsed) {
                composer.a0(563343627);
                final boolean changed = composer.h(repository);
                final Object cachedAction = composer.O();
                ps0 actionCallback;
                // The ViewModelAction is rebuilt when h reports a different repository or when the
                // slot still holds the empty marker, and j0 stores it. Later passes reuse the
                // stored callback.
                if (changed || cachedAction == empty) {
                    actionCallback = new ViewModelAction(repository, (byte)8);
                    composer.j0(actionCallback);
                }
                else {
                    actionCallback = (ps0)cachedAction;
                }
                // The button is sized by ml2.l at 44.0 and filled with the F color on shape q72.a.
                // It has a 1.0 border in the B color, and both colors come from the c00.a local.
                final sk1 size = ml2.l(modifier, 44.0f);
                final si0 colorsLocal = c00.a;
                final long background = ((zz)composer.j(colorsLocal)).F;
                final p72 shape = q72.a;
                i72.d(actionCallback, w63.m(lg1.p(size, background, shape), 1.0f, ((zz)composer.j(colorsLocal)).B, shape), false, null, null, RecomposeBlock.actionButtonIcon, composer, 1572864, 60);
                composer.p(false);
            }
            else {
                composer.a0(284148435);
                composer.p(false);
            }
            g42.g(composer, ml2.l(modifier, 8.0f));
            final boolean expanded = this.expanded;
            final kn1 visibleState = this.visibleState;
            final fw0 nodeFactory = e61.W;
            if (expanded) {
                composer.a0(284375355);
                final sg1 measurePolicy = po.c(alignment, false);
                final int hashCode = Long.hashCode(composer.T);
                final sx1 localMap = composer.l();
                final sk1 materialized = uu.I(composer, modifier);
                q30.c.getClass();
                // d0() starts a node. When S is true a new node is created with the factory;
                // otherwise m0() reuses the existing one.
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.m0();
                }
                // Measure policy, local map, key hash and modifier are applied in this order
                // between d0() and the matching p(true).
                a62.C(setMeasurePolicy, composer, measurePolicy);
                a62.C(setLocalMap, composer, localMap);
                a62.C(setCompositeKeyHash, composer, hashCode);
                a62.y(composer);
                a62.C(setModifier, composer, materialized);
                final boolean booleanValue = (boolean)visibleState.getValue();
                final boolean stateChanged = composer.f(visibleState);
                final Object cachedToggle = composer.O();
                ps0 actionCallback2;
                if (stateChanged || cachedToggle == empty) {
                    // The StateAction of kind 19 is rebuilt when f reports a different
                    // visibleState instance, and it is cached otherwise.
                    actionCallback2 = new StateAction(visibleState, (byte)19);
                    composer.j0(actionCallback2);
                }
                else {
                    actionCallback2 = (ps0)cachedToggle;
                }
                q32.f(booleanValue, actionCallback2, null, 0L, gg1.a0(1388415523, new SortOrderContent(this.content, this.callback, (byte)1), composer), composer, 24576);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.a0(287934899);
                composer.p(false);
            }
            // Only the third value, 8.0, is passed. The mask 11 (binary 1011) marks the first,
            // second and fourth values as defaults.
            final sk1 padded = yf3.x(modifier, 0.0f, 0.0f, 8.0f, 0.0f, 11);
            final sg1 boxPolicy = po.c(alignment, false);
            final int boxHashCode = Long.hashCode(composer.T);
            final sx1 boxLocalMap = composer.l();
            final sk1 boxModifier = uu.I(composer, padded);
            q30.c.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.m0();
            }
            a62.C(setMeasurePolicy, composer, boxPolicy);
            a62.C(setLocalMap, composer, boxLocalMap);
            a62.C(setCompositeKeyHash, composer, boxHashCode);
            a62.y(composer);
            a62.C(setModifier, composer, boxModifier);
            final Object cachedMenuAction = composer.O();
            final kn1 enabledState = this.enabledState;
            ps0 actionCallback3;
            // These two callbacks are keyed on nothing: they are created on the first pass and
            // reused while the slot holds them.
            if (cachedMenuAction == empty) {
                actionCallback3 = new StateAction(enabledState, (byte)20);
                composer.j0(actionCallback3);
            }
            else {
                actionCallback3 = (ps0)cachedMenuAction;
            }
            final sk1 buttonSize = ml2.l(modifier, 44.0f);
            final si0 buttonColorsLocal = c00.a;
            final long buttonBackground = ((zz)composer.j(buttonColorsLocal)).F;
            final p72 buttonShape = q72.a;
            i72.d(actionCallback3, w63.m(lg1.p(buttonSize, buttonBackground, buttonShape), 1.0f, ((zz)composer.j(buttonColorsLocal)).B, buttonShape), false, null, null, RecomposeBlock.menuButtonIcon, composer, 1572870, 60);
            final boolean booleanValue2 = (boolean)enabledState.getValue();
            final Object cachedDismiss = composer.O();
            ps0 actionCallback4;
            if (cachedDismiss == empty) {
                actionCallback4 = new StateAction(enabledState, (byte)21);
                composer.j0(actionCallback4);
            }
            else {
                actionCallback4 = (ps0)cachedDismiss;
            }
            // The menu block receives both flags, the count, the repository, the selection state,
            // the index, every action callback and enabledState.
            q32.f(booleanValue2, actionCallback4, null, 0L, gg1.a0(2132007349, new SectionMenuContent(expanded, visibleState, this.count, repository, this.selectionState, this.onClick, this.index, this.onEdit, this.onRemove, this.onToggle, this.onRestore, this.onReset, this.onClose, enabledState), composer), composer, 24624);
            // Closes the box node opened by the d0() call above. The expanded box was already
            // closed inside its own branch.
            composer.p(true);
        }
        else {
            // Reached when R reports the body can be skipped.
            composer.U();
        }
        return a83.a;
    }
}
