/*
 * Builds an Android Bundle from a subject object, with the type byte choosing how. Type 0
 * snapshots an activity result registry and type 1 turns a StateRegistry's map of lists into
 * parcelable array lists. Any other type writes a ComponentBuilder's flow values and provider
 * bundles through putValue, then packs its entries map into key-value pairs. The subject must be
 * of the class the type selects, or the cast in getBundle throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class BundleSaver implements BundleProvider {
    public final byte type;
    public final Object subject;

    public BundleSaver(Object subject, byte type) {
        this.type = type;
        this.subject = subject;
    }

    private final Bundle saveActivityResultRegistry(ActivityResultOwner owner) {
        // Four values go into a fresh Bundle. The codes and the keys of keyToCode, and the
        // launched keys, are each copied into a new ArrayList, so later changes to the registry do
        // not show in the bundle.
        Bundle bundle = new Bundle();
        ActivityResultRegistry registry = owner.registry;
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(registry.keyToCode.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(registry.keyToCode.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
        // pendingResults is cast to Bundle and shallow-copied, so the returned bundle does not
        // share its mapping with the registry.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle((Bundle) registry.pendingResults));
        return bundle;
    }

    @Override
    public final Bundle getBundle() {
        switch (this.type) {
            case 0:
                return this.saveActivityResultRegistry((ActivityResultOwner) this.subject);
            case 1:
                Map registered = ((StateRegistry) this.subject).toMap();
                Bundle bundle = new Bundle();
                Iterator registeredIterator = registered.entrySet().iterator();

                while (registeredIterator.hasNext()) {
                    Entry entry = (Entry) registeredIterator.next();
                    String key = (String) entry.getKey();
                    List valueList = (List) entry.getValue();
                    // putParcelableArrayList accepts only an ArrayList, so an ArrayList is stored
                    // as is and any other List is copied into one first.
                    if (valueList instanceof ArrayList) {
                        bundle.putParcelableArrayList(key, (ArrayList) valueList);
                    } else {
                        bundle.putParcelableArrayList(key, new ArrayList(valueList));
                    }
                }

                return bundle;
            default:
                ComponentBuilder builder = (ComponentBuilder) this.subject;
                // Each flow's current value is written under its key first. Providers follow, so a
                // key used by both ends up with the provider's bundle.
                Iterator flowEntries = MapUtils.toMapCopy((LinkedHashMap) builder.flows).entrySet().iterator();

                Entry nextEntry;
                while (flowEntries.hasNext()) {
                    nextEntry = (Entry) flowEntries.next();
                    builder.putValue((String) nextEntry.getKey(), ((ValueFlow) nextEntry.getValue()).getValue());
                }

                Iterator providerEntries = MapUtils.toMapCopy((LinkedHashMap) builder.providers).entrySet().iterator();

                while (providerEntries.hasNext()) {
                    nextEntry = (Entry) providerEntries.next();
                    builder.putValue((String) nextEntry.getKey(), ((BundleProvider) nextEntry.getValue()).getBundle());
                }

                LinkedHashMap entries = (LinkedHashMap) builder.entries;
                RoomEntry[] pairs;
                // An empty entries map gives a zero-length array without building a list.
                if (entries.isEmpty()) {
                    pairs = new RoomEntry[0];
                } else {
                    ArrayList list = new ArrayList(entries.size());
                    Iterator entryIterator = entries.entrySet().iterator();

                    while (entryIterator.hasNext()) {
                        Entry entry = (Entry) entryIterator.next();
                        list.add(new RoomEntry((String) entry.getKey(), entry.getValue()));
                    }
                    pairs = (RoomEntry[]) list.toArray(new RoomEntry[0]);
                }

                // Pairs keep the LinkedHashMap's insertion order. For example, entries {"a"→1,
                // "b"→2} become [RoomEntry("a",1), RoomEntry("b",2)], and a copy of that array is
                // passed to ChannelUtils.toBundle.
                return ChannelUtils.toBundle((RoomEntry[]) Arrays.copyOf(pairs, pairs.length));
        }
    }
}
