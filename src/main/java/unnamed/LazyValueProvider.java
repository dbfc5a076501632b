/*
 * Returns a value from a v12 holder. Kinds 0 and 2 read field v directly; any other kind calls w
 * on every invoke, with no caching, and casts the result to dr0.
 */
package unnamed;

public final class LazyValueProvider implements tf0 {
    public final byte kind;

    public final v12 holder;

    public LazyValueProvider(v12 holder, byte kind){
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        byte type = this.kind;
        v12 holder = this.holder;

        switch (type) {
            case 0:
            case 2: {
                return  holder.v;
            }
            default: {
                return  (dr0) holder.w.invoke();
            }
        }
    }
}
