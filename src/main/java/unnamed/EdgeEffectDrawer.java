/*
 * Draws content and then the EdgeEffects sides as a drawing node, attached by either constructor.
 * Each draw gives the size to the EdgeHost and reads its trigger state. It then draws every active
 * side and calls host.invalidate when any EdgeEffect.draw reports it needs more frames. Mode 0
 * places glows with a rotation plus offsets from EdgeOffsets. Mode 1 also drives stretch effects
 * and, on a hardware-accelerated canvas, records content and effects into a render node created on
 * first use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * Draws overscroll edge effects around content. Mode 0 draws the effects straight onto the
 * canvas; mode 1 records the effects and the content into a render node.
 */
public final class EdgeEffectDrawer
extends DrawingBase
implements ScreenEventListener {
   /**
    * Either 0 or 1, fixed by the constructor used. onEvent switches on it, and the type held in
    * renderNode depends on it.
    */
   public final byte state;
   public final EdgeHost host;
   public final EdgeEffects edgeEffects;
   // Edge offsets in mode 0, the lazily created render node in mode 1
   public Object renderNode;

   public EdgeEffectDrawer(NodeOwner node, EdgeHost state, EdgeEffects edgeEffectWrapper, EdgeOffsets offset) {
      super();
      this.state = 0;
      this.host = state;
      this.edgeEffects = edgeEffectWrapper;
      this.renderNode = offset;
      // Both constructors call attach only after every field is set.
      this.attach(node);
   }

   public EdgeEffectDrawer(NodeOwner $this$create, EdgeHost state, EdgeEffects edgeEffectWrapper) {
      super();
      this.state = 1;
      this.host = state;
      this.edgeEffects = edgeEffectWrapper;
      this.attach($this$create);
   }

   /**
    * Draws the effect rotated by the given degrees.
    */
   public static boolean drawWithRotation(float rotationDegrees, EdgeEffect $this$drawWithRotation, Canvas canvas) {
      // Zero rotation skips the save and restore. The result is whatever EdgeEffect.draw returns:
      // true while the effect still needs further frames.
      if (rotationDegrees == 0.0F) {
         return $this$drawWithRotation.draw(canvas);
      } else {
         int saveCount = canvas.save();
         canvas.rotate(rotationDegrees);
         boolean didDraw = $this$drawWithRotation.draw(canvas);
         canvas.restoreToCount(saveCount);
         return didDraw;
      }
   }

   /**
    * Draws the effect rotated by the given degrees and then moved by the packed offset.
    */
   public static boolean drawWithOffset(float rotationDegrees, long offset, EdgeEffect $this$drawWithOffset, Canvas canvas) {
      int saveCount = canvas.save();
      canvas.rotate(rotationDegrees);
      // The high 32 bits carry the float bits of x and the low 32 bits those of y. The translation
      // is applied after rotate, so it moves along the rotated axes.
      canvas.translate(Float.intBitsToFloat((int)(offset >> 32)), Float.intBitsToFloat((int)(offset & 4294967295L)));
      boolean didDraw = $this$drawWithOffset.draw(canvas);
      canvas.restoreToCount(saveCount);
      return didDraw;
   }

   @Override
   public final void onEvent(DrawScope $this$onDrawWithContent) {
      switch (this.state) {
         case 0: {
            EdgeOffsets offset = (EdgeOffsets)this.renderNode;
            DrawInfo info = $this$onDrawWithContent.info;
            EdgeHost state = this.host;
            // The size long packs the width's float bits in the high 32 bits and the height's in
            // the low 32. It reaches the host before the empty check, so the host gets it even
            // when nothing else is drawn.
            state.setSize(info.getSize());
            if (SizeUtils.isEmpty(info.getSize())) {
               $this$onDrawWithContent.drawContent();
            } else {
               // Content is drawn first, so every effect appears on top of it.
               $this$onDrawWithContent.drawContent();
               State value = state.trigger;
               value.getValue();
               Canvas nativeCanvas = CanvasFactory.toAndroidCanvas(info.drawContext.getCanvas());
               EdgeEffects edgeEffectWrapper = this.edgeEffects;
               boolean needsInvalidation = false;
               // Left glow: after a 270 degree rotation, an x shift of minus the height and a y
               // shift of the left offset place the effect along the left edge. For example,
               // height 800 gives translate(-800, offset).
               if (EdgeEffects.isActive(edgeEffectWrapper.left)) {
                  EdgeEffect leftEffect = edgeEffectWrapper.leftEffect();
                  float yTranslation = -Float.intBitsToFloat((int) (info.getSize() & 4294967295L));
                  float xTranslation = $this$onDrawWithContent.toPx(offset.leftOffset($this$onDrawWithContent.getLayoutDirection()));
                  // yTranslation goes in the high bits and so becomes the x shift; xTranslation
                  // goes in the low bits and becomes the y shift.
                  boolean needsInvalidation2 = drawWithOffset(270.0F, (long)Float.floatToRawIntBits(yTranslation) << 32 | (long)Float.floatToRawIntBits(xTranslation) & 4294967295L, leftEffect, nativeCanvas);
                  // Once any side reports it needs more frames, later false results cannot clear
                  // the flag.
                  boolean needsInvalidation3 = needsInvalidation || needsInvalidation2;
                  needsInvalidation = needsInvalidation3;
               }

               if (EdgeEffects.isActive(edgeEffectWrapper.top)) {
                  EdgeEffect topEffect = edgeEffectWrapper.topEffect();
                  long xWidthOnly = 0L;
                  float yPos = $this$onDrawWithContent.toPx(offset.topOffset);
                  // Top glow: no rotation, an x shift of 0, and a y shift equal to the top offset
                  // in pixels.
                  boolean needsInvalidation4 = drawWithOffset(0.0F, xWidthOnly << 32 | (long)Float.floatToRawIntBits(yPos) & 4294967295L, topEffect, nativeCanvas);
                  boolean needsInvalidation5 = needsInvalidation || needsInvalidation4;
                  needsInvalidation = needsInvalidation5;
               }

               if (EdgeEffects.isActive(edgeEffectWrapper.right)) {
                  EdgeEffect rightEffect = edgeEffectWrapper.rightEffect();
                  // Right glow: after a 90 degree rotation, the shift along the rotated y axis is
                  // the right offset minus the width, passed through FlowBuilder.roundToInt. For
                  // example, width 1080 with offset 0 gives -1080, which puts the effect against
                  // the right edge.
                  float xWidth = -(float)FlowBuilder.roundToInt(Float.intBitsToFloat((int) (info.getSize() >> 32)));
                  float xPos = $this$onDrawWithContent.toPx(offset.rightOffset($this$onDrawWithContent.getLayoutDirection())) + xWidth;
                  // 0L << 32 is 0, the float bits of 0.0, so the x shift is zero.
                  boolean needsInvalidation6 = drawWithOffset(90.0F, 0L << 32 | (long)Float.floatToRawIntBits(xPos) & 4294967295L, rightEffect, nativeCanvas);
                  boolean needsInvalidation7 = needsInvalidation || needsInvalidation6;
                  needsInvalidation = needsInvalidation7;
               }

               if (EdgeEffects.isActive(edgeEffectWrapper.bottom)) {
                  EdgeEffect bottomEffect = edgeEffectWrapper.bottomEffect();
                  float xPos = $this$onDrawWithContent.toPx(offset.bottomOffset);
                  // Bottom glow: after 180 degrees, shifts of minus the width and of minus the
                  // height plus the bottom offset move it to the bottom edge. For example, 1080 by
                  // 1920 with offset 0 gives translate(-1080, -1920).
                  float xWidth = -Float.intBitsToFloat((int) (info.getSize() >> 32));
                  float yHeight = -Float.intBitsToFloat((int) (info.getSize() & 4294967295L));
                  boolean needsInvalidation8 = drawWithOffset(180.0F, (long)Float.floatToRawIntBits(xWidth) << 32 | (long)Float.floatToRawIntBits(yHeight + xPos) & 4294967295L, bottomEffect, nativeCanvas);
                  boolean needsInvalidation9 = needsInvalidation || needsInvalidation8;
                  needsInvalidation = needsInvalidation9;
               }

               // invalidate runs at most once per draw, after all four sides are done.
               if (needsInvalidation) {
                  state.invalidate();
               }
            }

            return;
         }
         default: {
            DrawInfo info = $this$onDrawWithContent.info;
            EdgeHost state = this.host;
            // Unlike mode 0, the native canvas is fetched and the trigger state is read before the
            // empty-size check.
            state.setSize(info.getSize());
            Canvas canvas = CanvasFactory.toAndroidCanvas(info.drawContext.getCanvas());
            State value = state.trigger;
            value.getValue();
            if (SizeUtils.isEmpty(info.getSize())) {
               $this$onDrawWithContent.drawContent();
            } else if (!canvas.isHardwareAccelerated()) {
               EdgeEffect it = this.edgeEffects.top;
               if (it != null) {
                  it.finish();
               }

               it = this.edgeEffects.bottom;
               if (it != null) {
                  it.finish();
               }

               it = this.edgeEffects.left;
               if (it != null) {
                  it.finish();
               }

               it = this.edgeEffects.right;
               if (it != null) {
                  it.finish();
               }

               it = this.edgeEffects.topStretch;
               if (it != null) {
                  it.finish();
               }

               it = this.edgeEffects.bottomStretch;
               if (it != null) {
                  it.finish();
               }

               it = this.edgeEffects.leftStretch;
               if (it != null) {
                  it.finish();
               }

               it = this.edgeEffects.rightStretch;
               if (it != null) {
                  it.finish();
               }

               $this$onDrawWithContent.drawContent();
            } else {
               // clipSize is 30 converted with toPx; for example, at density 3 it is 90 px.
               float clipSize = $this$onDrawWithContent.toPx(30.0F);
               EdgeEffects effects = this.edgeEffects;
               boolean isVertical = false;
               if (EdgeEffects.isActive(effects.top) || EdgeEffects.isStretched(effects.topStretch) || EdgeEffects.isActive(effects.bottom) || EdgeEffects.isStretched(effects.bottomStretch)) {
                  isVertical = true;
               }

               boolean isHorizontal = false;
               if (EdgeEffects.isActive(effects.left) || EdgeEffects.isStretched(effects.leftStretch) || EdgeEffects.isActive(effects.right) || EdgeEffects.isStretched(effects.rightStretch)) {
                  isHorizontal = true;
               }

               // Node size depends on which axes have effects. Both axes use the canvas size,
               // vertical only adds 2 * clipSize to the width, and horizontal only adds it to the
               // height. For example, a 1080 by 1920 canvas with clipSize 90 and only vertical
               // effects gives a 1260 by 1920 node.
               if (isVertical && isHorizontal) {
                  RenderNodeFactory.setSize(this.getRenderNode(), canvas.getWidth(), canvas.getHeight());
               } else if (isVertical) {
                  RenderNodeFactory.setSize(this.getRenderNode(), canvas.getWidth() + FlowBuilder.roundToInt(clipSize) * 2, canvas.getHeight());
               } else {
                  // With no active or stretched effect on either axis, nothing is recorded and the
                  // content is drawn directly.
                  if (!isHorizontal) {
                     $this$onDrawWithContent.drawContent();
                     return;
                  }

                  RenderNodeFactory.setSize(this.getRenderNode(), canvas.getWidth(), canvas.getHeight() + FlowBuilder.roundToInt(clipSize) * 2);
               }

               // Everything drawn up to endRecording goes into the node, and none of it reaches
               // the real canvas until drawRenderNode.
               RecordingCanvas recordingCanvas = this.getRenderNode().beginRecording();
               boolean needsInvalidation = false;
               // Each side first draws its stretch effect, if stretched, using the pull left by an
               // earlier pass, then finishes it. Any new pull from the glow is applied after that
               // draw, so it shows only on a later pass.
               if (EdgeEffects.isStretched(effects.leftStretch)) {
                  EdgeEffect leftStretch = effects.leftStretch;
                  EdgeEffect it = leftStretch;
                  if (leftStretch == null) {
                     // Stretch effects are created on first use and stored back into effects, so
                     // later draws reuse them.
                     it = effects.createStretchEffect(Orientation.Horizontal);
                     effects.leftStretch = it;
                  }

                  drawWithRotation(90.0F, it, recordingCanvas);
                  it.finish();
               }

               if (EdgeEffects.isActive(effects.left)) {
                  EdgeEffect leftEffect = effects.leftEffect();
                  boolean needsInvalidation2 = drawWithRotation(270.0F, leftEffect, recordingCanvas);
                  boolean needsInvalidation3 = needsInvalidation || needsInvalidation2;
                  needsInvalidation = needsInvalidation3;
                  // When the glow itself is stretched, its pull distance is copied into the
                  // stretch effect. getDistance exists only from API 31, so older devices pass a
                  // distance of 0.
                  if (EdgeEffects.isStretched(effects.left)) {
                     // Left and right read the low 32 bits of the packed velocity; top and bottom
                     // read the high 32 bits.
                     float stretchVelocityFactor = Float.intBitsToFloat((int) (state.getVelocity() & 4294967295L));
                     EdgeEffect stretch = effects.leftStretch;
                     if (stretch == null) {
                        stretch = effects.createStretchEffect(Orientation.Horizontal);
                        effects.leftStretch = stretch;
                     }

                     float pullDistance = 0.0F;
                     if (Build.VERSION.SDK_INT >= 31) {
                        pullDistance = EdgeEffectApi31.getDistance(leftEffect);
                     }

                     // Left and bottom pass 1 minus the value as the position, while top and right
                     // pass it unchanged; for example, 0.25 becomes 0.75.
                     float verticalPosition = 1.0F - stretchVelocityFactor;
                     if (Build.VERSION.SDK_INT >= 31) {
                        EdgeEffectApi31.onPull(stretch, pullDistance, verticalPosition);
                     } else {
                        stretch.onPull(pullDistance, verticalPosition);
                     }
                  }
               }

               if (EdgeEffects.isStretched(effects.topStretch)) {
                  EdgeEffect topStretch = effects.topStretch;
                  EdgeEffect it = topStretch;
                  if (topStretch == null) {
                     it = effects.createStretchEffect(Orientation.Vertical);
                     effects.topStretch = it;
                  }

                  drawWithRotation(180.0F, it, recordingCanvas);
                  it.finish();
               }

               if (EdgeEffects.isActive(effects.top)) {
                  EdgeEffect topEffect = effects.topEffect();
                  boolean needsInvalidation4 = drawWithRotation(0.0F, topEffect, recordingCanvas);
                  boolean needsInvalidation5 = needsInvalidation || needsInvalidation4;
                  needsInvalidation = needsInvalidation5;
                  if (EdgeEffects.isStretched(effects.top)) {
                     float stretchVelocityFactor = Float.intBitsToFloat((int) (state.getVelocity() >> 32));
                     EdgeEffect stretch = effects.topStretch;
                     if (stretch == null) {
                        stretch = effects.createStretchEffect(Orientation.Vertical);
                        effects.topStretch = stretch;
                     }

                     float pullDistance = 0.0F;
                     if (Build.VERSION.SDK_INT >= 31) {
                        pullDistance = EdgeEffectApi31.getDistance(topEffect);
                     }

                     if (Build.VERSION.SDK_INT >= 31) {
                        EdgeEffectApi31.onPull(stretch, pullDistance, stretchVelocityFactor);
                     } else {
                        stretch.onPull(pullDistance, stretchVelocityFactor);
                     }
                  }
               }

               if (EdgeEffects.isStretched(effects.rightStretch)) {
                  EdgeEffect rightStretch = effects.rightStretch;
                  EdgeEffect it = rightStretch;
                  if (rightStretch == null) {
                     it = effects.createStretchEffect(Orientation.Horizontal);
                     effects.rightStretch = it;
                  }

                  drawWithRotation(270.0F, it, recordingCanvas);
                  it.finish();
               }

               if (EdgeEffects.isActive(effects.right)) {
                  EdgeEffect rightEffect = effects.rightEffect();
                  boolean needsInvalidation6 = drawWithRotation(90.0F, rightEffect, recordingCanvas);
                  boolean needsInvalidation7 = needsInvalidation || needsInvalidation6;
                  needsInvalidation = needsInvalidation7;
                  if (EdgeEffects.isStretched(effects.right)) {
                     float stretchVelocityFactor = Float.intBitsToFloat((int) (state.getVelocity() & 4294967295L));
                     EdgeEffect stretch = effects.rightStretch;
                     if (stretch == null) {
                        stretch = effects.createStretchEffect(Orientation.Horizontal);
                        effects.rightStretch = stretch;
                     }

                     float pullDistance = 0.0F;
                     if (Build.VERSION.SDK_INT >= 31) {
                        pullDistance = EdgeEffectApi31.getDistance(rightEffect);
                     }

                     if (Build.VERSION.SDK_INT >= 31) {
                        EdgeEffectApi31.onPull(stretch, pullDistance, stretchVelocityFactor);
                     } else {
                        stretch.onPull(pullDistance, stretchVelocityFactor);
                     }
                  }
               }

               if (EdgeEffects.isStretched(effects.bottomStretch)) {
                  EdgeEffect bottomStretch = effects.bottomStretch;
                  EdgeEffect it = bottomStretch;
                  if (bottomStretch == null) {
                     it = effects.createStretchEffect(Orientation.Vertical);
                     effects.bottomStretch = it;
                  }

                  drawWithRotation(0.0F, it, recordingCanvas);
                  it.finish();
               }

               if (EdgeEffects.isActive(effects.bottom)) {
                  EdgeEffect bottomEffect = effects.bottomEffect();
                  boolean needsInvalidation8 = drawWithRotation(180.0F, bottomEffect, recordingCanvas);
                  boolean needsInvalidation9 = needsInvalidation || needsInvalidation8;
                  needsInvalidation = needsInvalidation9;
                  if (EdgeEffects.isStretched(effects.bottom)) {
                     float stretchVelocityFactor = Float.intBitsToFloat((int) (state.getVelocity() >> 32));
                     EdgeEffect stretch = effects.bottomStretch;
                     if (stretch == null) {
                        stretch = effects.createStretchEffect(Orientation.Vertical);
                        effects.bottomStretch = stretch;
                     }

                     float pullDistance = 0.0F;
                     if (Build.VERSION.SDK_INT >= 31) {
                        pullDistance = EdgeEffectApi31.getDistance(bottomEffect);
                     }

                     float verticalPosition = 1.0F - stretchVelocityFactor;
                     if (Build.VERSION.SDK_INT >= 31) {
                        EdgeEffectApi31.onPull(stretch, pullDistance, verticalPosition);
                     } else {
                        stretch.onPull(pullDistance, verticalPosition);
                     }
                  }
               }

               // As in mode 0, invalidate runs at most once, after all sides have drawn.
               if (needsInvalidation) {
                  state.invalidate();
               }

               // Content is shifted by clipSize on the axis whose size was enlarged. With both
               // axes active, both shifts are 0 and the node matches the canvas.
               float xTranslation = isHorizontal ? 0.0F : clipSize;
               float yTranslation = isVertical ? 0.0F : clipSize;
               LayoutDirection tmpLayoutDirection = $this$onDrawWithContent.getLayoutDirection();
               CanvasWrapper tmpCanvas = new CanvasWrapper();
               tmpCanvas.canvas = recordingCanvas;
               long parentSize = info.getSize();
               // The density, direction, canvas, size and saved layer of the draw context are kept
               // here. This lets drawContent be pointed at the recording canvas and then put back.
               Density previousDensity = info.drawContext.getDensity();
               LayoutDirection previousLayoutDirection = info.drawContext.getLayoutDirection();
               ComposeCanvas previousCanvas = info.drawContext.getCanvas();
               long previousSize = info.drawContext.getSize();
               DrawContext drawContext = info.drawContext;
               GraphicsLayer previousLayer = (GraphicsLayer)drawContext.savedState;
               drawContext.setDensity($this$onDrawWithContent);
               drawContext.setLayoutDirection(tmpLayoutDirection);
               drawContext.setCanvas(tmpCanvas);
               drawContext.setSize(parentSize);
               drawContext.savedState = null;
               tmpCanvas.begin();

               float restoreX;
               float restoreY;
               try {
                  ((RunnablePause)info.drawContext.pause).translate(xTranslation, yTranslation);
                  try {
                     $this$onDrawWithContent.drawContent();
                  } catch (Throwable t) {
                     ((RunnablePause)info.drawContext.pause).translate(-xTranslation, -yTranslation);
                     throw t;
                  }

                  RunnablePause transform = (RunnablePause)info.drawContext.pause;
                  restoreX = -xTranslation;
                  restoreY = -yTranslation;
                  transform.translate(restoreX, restoreY);
               } finally {
                  tmpCanvas.end();
                  DrawContext restored = info.drawContext;
                  restored.setDensity(previousDensity);
                  restored.setLayoutDirection(previousLayoutDirection);
                  restored.setCanvas(previousCanvas);
                  restored.setSize(previousSize);
                  restored.savedState = previousLayer;
               }

               // The recording is closed before the node is drawn. The canvas is then shifted by
               // minus the content shift, so the content appears at its original position.
               RenderNode renderNode = this.getRenderNode();
               renderNode.endRecording();
               int count = canvas.save();
               canvas.translate(restoreX, restoreY);
               canvas.drawRenderNode(this.getRenderNode());
               canvas.restoreToCount(count);
            }

            return;
         }
      }
   }

   /**
    * Only the mode 1 branch calls this. The node comes from RenderNodeFactory on the first call
    * and is reused on every later draw.
    */
   public RenderNode getRenderNode() {
      RenderNode node = (RenderNode)this.renderNode;
      if (node == null) {
         node = RenderNodeFactory.create();
         this.renderNode = node;
      }

      return node;
   }
}
