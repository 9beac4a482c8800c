/*
 * Draw node that first runs scope.a(), then gets an animated color from s. It uses the h value
 * from holder c instead when v.b() and g both hold, stores the result in v.e when v.b() holds, and
 * passes it to fi0.A unless sz.d gives 0.
 */
package unnamed;

public final class m93 extends rk1 implements ei0
{
    public y43 s;
    public dl0 t;
    public cm0 u;
    public ek2 v;
    
    @Override
    public final void O(final g61 scope) {
        scope.a();
        final x43 animatedColor = this.s.a(new l93(this, (byte)0), this.v.a() ? new sz(this.v.e) : null, null, new l93(this, (byte)1));
        final ek2 state = this.v;
        final long targetColor = ((sz)animatedColor.getValue()).a;
        final g81 holder = state.c;
        final long color = (state.b() && ((Boolean)((yv1)holder.g).getValue()).booleanValue()) ? ((sz)((yv1)holder.h).getValue()).a : targetColor;
        if (state.b()) {
            state.e = color;
        }
        if (sz.d(color) == 0.0f) {
            return;
        }
        final b53 brushValue = this.t.a;
        final b53 shapeValue = this.u.a;
        fi0.A(scope, color, 0L, 0L, 0.0f, 126);
    }
}
