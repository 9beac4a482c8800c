/*
 * Turns paddingTop, used as a number of lines, into height constraints. On first use it measures
 * one-line and two-line text to learn the base height and the added height per line, and caches
 * both in base and range. Every call then derives a height from those cached values. The
 * constructor resolves the text style against the layout direction so that measurement uses it.
 */
package unnamed;

public final class ScrollOffsetCalculator {
   public final LayoutDirection density;
   public final TextStyle fontFamilyResolver;
   public final Scale textMeasurer;
   public final FontLoader rangeFactory;
   public final TextStyle fontFamily;
   public float range;
   public float base;
   public static ScrollOffsetCalculator instance;

   public ScrollOffsetCalculator(LayoutDirection density, TextStyle fontFamilyResolver, Scale textMeasurer, FontLoader rangeFactory) {
      this.density = density;
      this.fontFamilyResolver = fontFamilyResolver;
      this.textMeasurer = textMeasurer;
      this.rangeFactory = rangeFactory;
      this.fontFamily = MessageUiUtils.resolveTextStyle(this.fontFamilyResolver, this.density);
      // NaN marks the measurements as not yet taken; computeOffset fills them in on first use.
      this.range = Float.NaN;
      this.base = Float.NaN;
   }

   public final long computeOffset(int paddingTop, long vp) {
      float base = this.base;
      float rangePx = this.range;
      int height = 0;
      if (Float.isNaN(base) || Float.isNaN(rangePx)) {
         // Measure one and two lines once to get the base height and the per-line step
         String baseText = LineHeightSamples.ONE_LINE;
         TextParagraphSpec baseSpec = new TextParagraphSpec(baseText, this.fontFamily, EmptyItems.INSTANCE, EmptyItems.INSTANCE, this.rangeFactory, this.textMeasurer, false);
         long baseConstraints = ConstraintsBuilder.create(0, 0, 0, 0, 15);
         TextParagraph baseParagraph = new TextParagraph(baseSpec, 1, 1, baseConstraints);
         String rangeText = LineHeightSamples.TWO_LINES;
         TextParagraphSpec rangeSpec = new TextParagraphSpec(rangeText, this.fontFamily, EmptyItems.INSTANCE, EmptyItems.INSTANCE, this.rangeFactory, this.textMeasurer, true);
         long rangeConstraints = ConstraintsBuilder.create(0, 0, 0, 0, 15);
         float twoLineHeight = (new TextParagraph(rangeSpec, 2, 1, rangeConstraints)).height;
         base = baseParagraph.height;
         rangePx = twoLineHeight - base;
         this.base = base;
         this.range = rangePx;
      }

      if (paddingTop != 1) {
         // With base 20 and range 18, paddingTop 3 gives round(18*2+20) = 56. A negative result
         // leaves height at 0, and the value is capped at the incoming max height.
         int rounded = Math.round(rangePx * (float)(paddingTop - 1) + base);
         if (rounded >= 0) {
            height = rounded;
         }

         int maxHeight = ConstraintsValues.maxHeight(vp);
         if (height > maxHeight) {
            height = maxHeight;
         }
      } else {
         // A value of 1 takes the incoming min height instead of a measured one.
         height = ConstraintsValues.minHeight(vp);
      }

      // Width bounds and max height pass through unchanged; only min height is replaced.
      return ConstraintsBuilder.of(ConstraintsValues.minWidth(vp), ConstraintsValues.maxWidth(vp), height, ConstraintsValues.maxHeight(vp));
   }

}
