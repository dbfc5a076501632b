/*
 * Bundles a session client and config with a RoomStore built from StoreConfig.DEFAULT and a Zoom
 * starting at 0.0, both created fresh for each instance.
 */
package unnamed;

public final class RoomPreviewState {
    public final SessionClient client;
    public final ClientConfig config;
    public final RoomStore store;
    public final Zoom zoom;

    public RoomPreviewState(SessionClient client, ClientConfig config) {
        StoreConfig storeConfig = StoreConfig.DEFAULT;
        RoomStore store = new RoomStore(storeConfig);
        this.client = client;
        this.config = config;
        this.zoom = new Zoom(0.0f);
        this.store = store;
    }
}
