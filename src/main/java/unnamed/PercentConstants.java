/*
 * Re-exports eight color holders and one shape holder from PercentDefaults as static fields,
 * copied once during class initialisation, then checks that a percent value lies within [0, 100].
 */
package unnamed;

public abstract class PercentConstants {
   public static final ColorsHolder colorsA;
   public static final ColorsHolder colorsB;
   public static final ColorsHolder colorsC;
   public static final ColorsHolder colorsD;
   public static final ColorsHolder colorsE;
   public static final ColorsHolder colorsF;
   public static final ColorsHolder colorsG;
   public static final ColorsHolder colorsH;
   public static final ShapeHolder extraShape;

   public PercentConstants() {
   }

   static {
      // Reading these fields initialises PercentDefaults first if needed; each copy takes the
      // value it holds at that moment.
      colorsA = PercentDefaults.colorsA;
      colorsB = PercentDefaults.colorsB;
      colorsC = PercentDefaults.colorsC;
      colorsD = PercentDefaults.colorsD;
      colorsE = PercentDefaults.colorsE;
      colorsF = PercentDefaults.colorsF;
      colorsG = PercentDefaults.colorsG;
      colorsH = PercentDefaults.colorsH;
      extraShape = PercentDefaults.extraShape;

      // The literal 100 lies inside [0, 100], so Preconditions.check is not reached.
      if (100.0F < 0.0F || 100.0F > 100.0F) {
         Preconditions.check("The percent should be in the range of [0, 100]");
      }
   }
}
