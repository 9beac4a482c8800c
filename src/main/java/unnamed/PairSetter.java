/*
 * Each call to a() stores a new mv1 of first and second in target and returns a83.a; kind 0 and
 * every other kind do exactly the same.
 */
package unnamed;

public final class PairSetter implements ps0 {
    public final byte kind;
    public final String first;
    public final String second;
    public final kn1 target;

    public PairSetter(String first, String second, kn1 target, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    @Override // unnamed.ps0
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.target.setValue(new mv1(this.first, this.second));
                return a83.a;
            default:
                this.target.setValue(new mv1(this.first, this.second));
                return a83.a;
        }
    }
}
