/*
 * Holds nine settings for a vy1 node and compares them by value. f creates a new vy1 and copies
 * every setting into it, while g pushes the same settings into an existing vy1 through V0. equals
 * and hashCode both cover all nine fields, so two elements with equal settings are equal and hash
 * alike.
 */
package unnamed;

final class ContentElement extends w51 {
   public final gz1 source;
   public final ce1 style;
   public final boolean enabled;
   public final boolean expanded;
   public final cc0 shape;
   public final j71 colors;
   public final kk callbacks;
   public final boolean selected;
   public final l7 scope;

   public ContentElement(l7 scope, kk callbacks, cc0 shape, j71 colors, ce1 style, gz1 source, boolean enabled, boolean expanded, boolean selected) {
      this.source = source;
      this.style = style;
      this.enabled = enabled;
      this.expanded = expanded;
      this.shape = shape;
      this.colors = colors;
      this.callbacks = callbacks;
      this.selected = selected;
      this.scope = scope;
   }

   /**
    * Only an object of exactly this class can be equal; a subclass instance never is.
    */
   @Override   public final boolean equals(Object o) {
      if (this != o) {
         if (o != null) {
            Class cls = o.getClass();
            if (ContentElement.class == cls) {
               ContentElement other = (ContentElement) o;
               // source is compared with equals and style by identity, so source must be non-null.
               // shape, colors, callbacks and scope go through xo0.n.
               if (this.source.equals(other.source)
                  && this.style == other.style
                  && this.enabled == other.enabled
                  && this.expanded == other.expanded
                  && xo0.n(this.shape, other.shape)
                  && xo0.n(this.colors, other.colors)
                  && xo0.n(this.callbacks, other.callbacks)
                  && this.selected == other.selected
                  && xo0.n(this.scope, other.scope)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override   public final q51 f() {
      vy1 node = new vy1();
      node.u = this.source;
      node.v = this.style;
      node.w = this.enabled;
      node.x = this.expanded;
      node.y = this.shape;
      node.z = this.colors;
      node.A = this.callbacks;
      node.B = this.selected;
      node.C = this.scope;
      return node;
   }

   /**
    * V0 takes the values in a different order than the fields are declared: selected comes before
    * enabled and expanded.
    */
   @Override   public final void g(q51 node) {
      vy1 target = (vy1) node;
      j71 colors = this.colors;
      kk callbacks = this.callbacks;
      target.V0(this.scope, callbacks, this.shape, colors, this.style, this.source, this.selected, this.enabled, this.expanded);
   }

   /**
    * Folds the fields in declaration order with multiplier 31, and the booleans go through
    * HashMixer.b. A null shape, colors, callbacks or scope adds 0, while source and style must be
    * non-null.
    */
   @Override   public final int hashCode() {
      int result = this.source.hashCode() * 31;
      int hash = HashMixer.b(HashMixer.b((this.style.hashCode() + result) * 31, 31, this.enabled), 31, this.expanded);
      cc0 shape = this.shape;
      int shapeHash = (hash + (shape != null ? shape.hashCode() : 0)) * 31;
      j71 colors = this.colors;
      int colorsHash = (shapeHash + (colors != null ? colors.hashCode() : 0)) * 31;
      kk callbacks = this.callbacks;
      return HashMixer.b((colorsHash + (callbacks != null ? callbacks.hashCode() : 0)) * 31, 31, this.selected) + (this.scope != null ? this.scope.hashCode() : 0);
   }
}
