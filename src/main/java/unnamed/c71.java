/*
 * Forwards the item count and per-index lookups to a b71 provider, and checks the p8 map for keys
 * before falling back to that provider. d draws one item through wt.d, wrapping an hf block for
 * that index. Two instances are equal when their providers are equal.
 */
package unnamed;

public final class c71 implements j81 {
    public final u71 a;
    public final b71 b;
    public final p8 c;

    public c71(u71 scopeHolder, b71 itemProvider, p8 itemMap) {
        this.a = scopeHolder;
        this.b = itemProvider;
        this.c = itemMap;
    }

    @Override
    public final int a() {
        return b.F().a;
    }

    /**
     * Keys come from a window of itemMap.c that starts at itemMap.a; for example, with a = 10 and
     * five keys, index 12 maps to keys[2], while index 16 or a null entry falls back to
     * b.G(index).
     */
    @Override
    public final Object b(int index) {
        p8 itemMap = this.c;
        Object[] keys = (Object[]) itemMap.c;
        int offset = index - itemMap.a;
        Object key;
        if (offset >= 0 && offset < keys.length) {
            key = keys[offset];
        } else {
            key = null;
        }
        if (key == null) {
            return b.G(index);
        }
        return key;
    }

    @Override
    public final Object c(int index) {
        return b.B(index);
    }

    @Override
    public final void d(int index, Object key, xt0 composer, int changed) {
        composer.b0(1493551140);
        // Each argument adds one of two bits: index 4 or 2, key 32 or 16, this 256 or 128. With
        // changed 0 and all three checks false, dirty is 146, so R receives false as its second
        // argument.
        int dirty = (composer.d(index) ? 4 : 2) | changed | (composer.h(key) ? 32 : 16) | (composer.f(this) ? 256 : 128);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            wt.d(key, index, a.q, gg1.a0(726189336, new hf(this, index, (byte) 4), composer), composer,
                    dirty >> 3 & 0xe | 0xc00 | dirty << 3 & 0x70);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new ub(this, index, key, changed, (byte) 8);
        }
    }

    @Override
    public final int e(Object key) {
        return c.c(key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof c71)) {
            return false;
        }
        b71 b = ((c71) other).b;
        return y21.k(this.b, b);
    }

    @Override
    public final int hashCode() {
        return b.hashCode();
    }
}
