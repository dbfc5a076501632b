/*
 * Collects the settings and path nodes for a vector image and turns them into one
 * ImageVectorHolder. The groups list works as a stack whose bottom entry is the root group.
 * addPath appends to the top group. build turns each group above the root into an un2 node, adds
 * that node to its parent's children, and then wraps the root. The builder is single use: once
 * build sets consumed, later addPath or build calls pass a single-use message to rm0.b.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final ArrayList groups;
    public final zk0 rootGroup;
    public boolean consumed;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        long tint;
        String resolvedName;
        // Bits of defaults choose fallbacks: bit 32 takes hp.g as the tint, bit 1 an empty name,
        // and bit 64 blend mode 5. For example, defaults = 33 replaces the name and tint but keeps
        // the given blend mode.
        if ((defaults & 32) != 0) {
            tint = hp.g;
        } else {
            tint = tintColor;
        }
        if ((defaults & 1) != 0) {
            resolvedName = "";
        } else {
            resolvedName = name;
        }
        int blendMode = (defaults & 64) != 0 ? 5 : tintBlendMode;
        this.name = resolvedName;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tint;
        this.tintBlendMode = blendMode;
        this.autoMirror = autoMirror;
        ArrayList arrayList = new ArrayList();
        this.groups = arrayList;
        // The root group is always the first entry of groups, so the stack is never empty and
        // build stops once only the root remains.
        zk0 root = new zk0(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.rootGroup = root;
        arrayList.add(root);
    }

    public static void addPath(ImageVectorBuilder builder, ArrayList pathData, int i, u72 fill) {
        if (builder.consumed) {
            rm0.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // New paths go into the children list j of whichever group is last, that is, the group on
        // top of the stack.
        ArrayList groups = builder.groups;
        ((zk0) groups.get(groups.size() - 1)).j.add(new yn2("", pathData, i, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
    }

    public final ImageVectorHolder build() {
        un2 node;
        if (this.consumed) {
            rm0.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        while (true) {
            ArrayList arrayList = this.groups;
            // With only the root left, its fields become the top node of the holder and the
            // builder is marked as used.
            if (arrayList.size() <= 1) {
                ImageVectorHolder imageVectorHolder = new ImageVectorHolder(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth, this.viewportHeight, new un2(this.rootGroup.a, this.rootGroup.b, this.rootGroup.c, this.rootGroup.d, this.rootGroup.e, this.rootGroup.f, this.rootGroup.g, this.rootGroup.h, this.rootGroup.i, this.rootGroup.j), this.tintColor, this.tintBlendMode, this.autoMirror);
                this.consumed = true;
                return imageVectorHolder;
            }
            if (this.consumed) {
                rm0.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
            // Pops the top group and appends it, as an un2 node, to the children of the group now
            // on top. With groups [root, A, B], B goes into A, then A into root.
            zk0 group = (zk0) arrayList.remove(arrayList.size() - 1);
            ArrayList parentChildren = ((zk0) arrayList.get(arrayList.size() - 1)).j;
            String groupName = group.a;
            node = new un2(groupName, group.b, group.c, group.d, group.e, group.f, group.g, group.h, (List) group.i, group.j);
            parentChildren.add(node);
        }
    }
}
