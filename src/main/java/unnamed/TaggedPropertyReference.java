/*
 * Property reference whose get reads from its receiver according to id. Id 1 returns the
 * receiver's simple class name, and every other id returns the receiver's value as a
 * MutableDraftState. reflect returns this object and invoke delegates to get, so calling it as a
 * function gives the same result as get.
 */
package unnamed;

public final class TaggedPropertyReference extends PropertyReferenceImpl implements ValueProvider {

    public final byte id;

    public TaggedPropertyReference(Object obj, Class cls, String str, String str2, int i, byte b) {
        super(obj, cls, str, str2, i);
        this.id = b;
    }

    @Override
    public final ReflectedKProperty reflect() {
        TypeTokens.INSTANCE.getClass();
        return this;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        int i = this.id;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                return ((MutableDraftState) obj).getValue();
            case 1:
                return obj.getClass().getSimpleName();
            case 2:
                return ((MutableDraftState) obj).getValue();
            case 3:
                return ((MutableDraftState) obj).getValue();
            case 4:
                return ((MutableDraftState) obj).getValue();
            default:
                return ((MutableDraftState) obj).getValue();
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
