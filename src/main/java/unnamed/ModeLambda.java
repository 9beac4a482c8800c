/*
 * Composable body, chosen by a mode byte, that emits one layout node and runs the wrapped action
 * inside it. Mode 0 builds a column-policy node from topArrangement and startAlignment with an
 * empty modifier and calls action.e. Mode 1 builds a box-policy node whose modifier is a 1.0
 * weight with zero padding and calls action.g. Any other mode builds the same box node with an
 * empty modifier. Each branch follows one sequence: compute the policy, key hash, local map and
 * modifier, open the node, apply four setters, run the action, then call composer.p(true).
 */
package unnamed;

public final class ModeLambda implements ContentFunction {
    public final byte mode;
    public final x10 action;

    public ModeLambda(x10 action, byte mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte mode = this.mode;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        a83 unit = a83.a;
        xt0 composer = (xt0) composerArg;
        NodeFactory nodeFactory = ColorScheme2.nodeFactory;
        x10 action = this.action;
        switch (mode) {
            case 0:
                // The changed mask is tested through its low bits. For 2, (2 & 1) is 0 and (2 & 3)
                // != 2 is false, so composer.R gets (0, false); for 3 it gets (1, true). When R
                // returns false, composer.U() runs instead of emitting.
                int intValue = ((Number) changedArg).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    l00 measurePolicy = MeasureDefaults.columnPolicy(CoroutineLauncher.topArrangement, BackupExporter.startAlignment, composer, 0);
                    int keyHash = CloseIcons.currentKeyHash(composer);
                    sx1 localMap = composer.l();
                    ModifierCompanion materialized = ModifierMaterializer.materialize(composer, emptyModifier);
                    // getClass() only forces a NullPointerException if the instance is null; its
                    // result is unused.
                    NodeDefaults.instance.getClass();
                    composer.d0();
                    // composer.S chooses between creating the node through nodeFactory and calling
                    // composer.m0(); the setters below run in either case.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ComposeNodeOps.set(BackupExporter.setMeasurePolicy, composer, measurePolicy);
                    ComposeNodeOps.set(BackupExporter.setLocalMap, composer, localMap);
                    ComposeSetterKey composeSetterKey = BackupExporter.setKeyHash;
                    // The key hash is written only when composer.S is set or the value from
                    // composer.O() differs, so an unchanged hash is not reapplied.
                    if (composer.S || !CoroutineLauncher.isEqual(composer.O(), keyHash)) {
                        ComposeText.applyKeyHash(keyHash, composer, keyHash, composeSetterKey);
                    }
                    ComposeNodeOps.set(BackupExporter.setModifier, composer, materialized);
                    // Mode 0 passes m00.a and 6 to action.e, while the other modes call action.g
                    // with 0.
                    action.e(m00.a, composer, (Integer) 6);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            case 1:
                int intValue2 = ((Number) changedArg).intValue();
                if (composer.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // A weight of 1.0 with its flag true, wrapped in padding of 0.0f on all four
                    // sides.
                    ModifierCompanion weighted = ModifierFactory.padding(new WeightModifier(1.0f, true), 0.0f, 0.0f, 0.0f, 0.0f, 10);
                    sg1 measurePolicy2 = BoxLayout.boxPolicy(BackupExporter.topStartAlignment, false);
                    int keyHash2 = CloseIcons.currentKeyHash(composer);
                    sx1 localMap2 = composer.l();
                    ModifierCompanion materialized2 = ModifierMaterializer.materialize(composer, weighted);
                    NodeDefaults.instance.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ComposeNodeOps.set(BackupExporter.setMeasurePolicy, composer, measurePolicy2);
                    ComposeNodeOps.set(BackupExporter.setLocalMap, composer, localMap2);
                    ComposeSetterKey composeSetterKey2 = BackupExporter.setKeyHash;
                    if (composer.S || !CoroutineLauncher.isEqual(composer.O(), keyHash2)) {
                        ComposeText.applyKeyHash(keyHash2, composer, keyHash2, composeSetterKey2);
                    }
                    ComposeNodeOps.set(BackupExporter.setModifier, composer, materialized2);
                    action.g(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            default:
                int intValue3 = ((Number) changedArg).intValue();
                if (composer.R(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Uses the same box policy as mode 1, but with the empty modifier, so no
                    // weight is applied.
                    sg1 measurePolicy3 = BoxLayout.boxPolicy(BackupExporter.topStartAlignment, false);
                    int keyHash3 = CloseIcons.currentKeyHash(composer);
                    sx1 localMap3 = composer.l();
                    ModifierCompanion materialized3 = ModifierMaterializer.materialize(composer, emptyModifier);
                    NodeDefaults.instance.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ComposeNodeOps.set(BackupExporter.setMeasurePolicy, composer, measurePolicy3);
                    ComposeNodeOps.set(BackupExporter.setLocalMap, composer, localMap3);
                    ComposeSetterKey composeSetterKey3 = BackupExporter.setKeyHash;
                    if (composer.S || !CoroutineLauncher.isEqual(composer.O(), keyHash3)) {
                        ComposeText.applyKeyHash(keyHash3, composer, keyHash3, composeSetterKey3);
                    }
                    ComposeNodeOps.set(BackupExporter.setModifier, composer, materialized3);
                    action.g(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
        }
    }
}
