/*
 * Property reference whose equals and hashCode compare e() together with fields h and i, with f
 * also checked in equals. Its reflected form comes from d() on first use and is then cached in
 * field e.
 */
package unnamed;

public abstract class PropertyReferenceImpl extends bm implements eq0 {
    public final boolean isUnbound;

    public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags reaches the superclass, as a boolean: flags 3 gives true, flags 2
        // gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.isUnbound = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof PropertyReferenceImpl) {
                PropertyReferenceImpl propertyReferenceImpl = (PropertyReferenceImpl) obj;
                if (e().equals(propertyReferenceImpl.e()) && this.h.equals(propertyReferenceImpl.h) && this.i.equals(propertyReferenceImpl.i) && MatrixUtils.n(this.f, propertyReferenceImpl.f)) {
                    return true;
                }
                return false;
            } else if (obj instanceof eq0) {
                return obj.equals(getReflected());
            } else {
                return false;
            }
        }
        return true;
    }

    public final xp0 getReflected() {
        // isUnbound is false from the constructor, so d() is called on the first use only and its
        // result is reused afterwards.
        if (this.isUnbound) {
            return this;
        }
        xp0 reflected = this.e;
        if (reflected == null) {
            xp0 computed = d();
            this.e = computed;
            return computed;
        }
        return reflected;
    }

    @Override
    public final int hashCode() {
        // Combines the hash of e() with h through HashMixer.d, then adds the hash of i. f is left
        // out, so instances that are equal still hash alike.
        return this.i.hashCode() + HashMixer.d(this.h, e().hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        xp0 reflected = getReflected();
        // When the reflected form is this object itself, a fixed text built from h is returned
        // instead.
        if (reflected != this) {
            return reflected.toString();
        }
        return PathBuilder.i(new StringBuilder("property "), this.h, " (Kotlin reflection is not available)");
    }
}
