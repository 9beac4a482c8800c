/*
 * Text span that applies a gi0 draw style to the paint whenever the text is drawn. The tm0.a style
 * means fill, and an fu2 style means a stroke with its width, miter, join and cap. Any other style
 * goes to wf.m. Through UpdateAppearance it marks itself as changing appearance only.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
   public final gi0 style;

   public PaintStyleSpan(gi0 style) {
      this.style = style;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      // A null paint is ignored.
      if (paint != null) {
         gi0 style = this.style;
         if (y21.k(style, tm0.a)) {
            paint.setStyle(Paint.Style.FILL);
         } else if (style instanceof fu2) {
            paint.setStyle(Paint.Style.STROKE);
            fu2 stroke = (fu2) style;
            paint.setStrokeWidth(stroke.a);
            paint.setStrokeMiter(stroke.b);
            Paint.Join join;
            // Join codes outside 0 to 2 fall back to miter, the same as code 0.
            switch (stroke.d) {
               case 0:
                  join = Paint.Join.MITER;
                  break;
               case 1:
                  join = Paint.Join.ROUND;
                  break;
               case 2:
                  join = Paint.Join.BEVEL;
                  break;
               default:
                  join = Paint.Join.MITER;
            }

            paint.setStrokeJoin(join);
            Paint.Cap cap;
            // Cap codes outside 0 to 2 fall back to butt, the same as code 0.
            switch (stroke.c) {
               case 0:
                  cap = Paint.Cap.BUTT;
                  break;
               case 1:
                  cap = Paint.Cap.ROUND;
                  break;
               case 2:
                  cap = Paint.Cap.SQUARE;
                  break;
               default:
                  cap = Paint.Cap.BUTT;
            }

            paint.setStrokeCap(cap);
            // Any path effect already on the paint is cleared for the stroke.
            paint.setPathEffect(null);
         } else {
            wf.m();
         }
      }
   }
}
