/*
 * Builds one composable layout node whose modifier chain carries a computed background, a click
 * action and a pointer-input handler, then composes the given content inside it. invoke first
 * decides from the changed bits whether to run at all, then builds the modifier, then opens the
 * node, applies its setters and composes the child content before closing it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputLambda implements ContentFunction {
   public final Alignment2 alignment;
   public final long size;
   public final Shape2 shape;
   public final ComposableLambda content;
   public final float strokeWidth;
   public final float radius;
   public final Modifier2 modifier;

   public PointerInputLambda(Modifier2 modifier, Alignment2 alignment, long size, float strokeWidth, Shape2 shape, float radius, ComposableLambda content) {
      this.modifier = modifier;
      this.alignment = alignment;
      this.size = size;
      this.strokeWidth = strokeWidth;
      this.shape = shape;
      this.radius = radius;
      this.content = content;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The low two bits of changed decide whether the body runs; when it doesn't, the composer
      // skips to the end of the group.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         long color = BoxUtils.elevatedColor(this.size, this.strokeWidth, composer);
         Density density = (Density)composer.consume(LocalContext.LocalDensity);
         // The radius is converted to pixels with the current density before it goes into
         // applyBackground.
         float radiusPx = density.toPx(this.radius);
         Modifier2 styled = BoxUtils.applyBackground(this.modifier, this.alignment, color, this.shape, radiusPx);
         // The click action and then the pointer handler are each created once and cached in the
         // composer's remembered slots. A slot equal to the shared default instance means nothing
         // is stored yet. The two reads must keep this order on every composition, since the slots
         // are read in sequence.
         Object clickAction = composer.rememberedValue();
         AlignmentKey empty = DefaultInstances.defaultInstance;
         if (clickAction == empty) {
            clickAction = new SmsQueryRunner((byte) 26);
            composer.updateRememberedValue(clickAction);
         }

         styled = ClickModifiers.clickable(styled, false, (ActionBlock)clickAction);
         Object pointerHandler = composer.rememberedValue();
         if (pointerHandler == empty) {
            pointerHandler = PointerHandler3.ALTERNATE;
            composer.updateRememberedValue(pointerHandler);
         }

         styled = PointerModifiers.pointerInput(styled, Unit.INSTANCE, (PointerInputEventHandler)pointerHandler);
         Object measurePolicy = EffectRunner.createMeasurePolicy(BackupExporter.topStart, true);
         int keyHash = CloseIcons.currentKeyHash(composer);
         Object localMap = composer.currentCompositionLocalScope();
         Modifier2 resolved = SmsComposeUtils.resolveModifierInGroup(composer, styled);
         // A fresh node is created on first insertion and reused on recomposition; the setters
         // below then write the measure policy, local scope, key hash and modifier onto that node.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ColorScheme2.NODE_FACTORY);
         } else {
            composer.useNode();
         }

         ComposeNodeOps.set(BackupExporter.SetMeasurePolicy, composer, measurePolicy);
         ComposeNodeOps.set(BackupExporter.SetDensity, composer, localMap);
         // The key hash is written only on insertion or when the stored value differs from it.
         if (composer.inserting || !ComposeDefaults.isEqual(composer.rememberedValue(), keyHash)) {
            ComposeText.updateKeyed(keyHash, composer, keyHash, BackupExporter.SetKeyed);
         }

         ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, (Object) resolved);
         // Child content is composed while the node is open, before endNode closes it.
         this.content.invoke(composer, Integer.valueOf(0));
         composer.endNode(true);
         return Unit.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }
}
