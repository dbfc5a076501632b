/*
 * Coil fetcher factory that casts each request to KeyPair and pairs it with a Client read from
 * clientProvider on every call.
 */
package unnamed;

import coil3.ImageLoader;
import coil3.fetch.Fetcher;
import coil3.request.Options;

import org.gallarel.rustcomponents.sdk.Client;

public final class ClientSessionFactory implements Fetcher.Factory {
    public final ClientSupplier clientProvider;

    public ClientSessionFactory(ClientSupplier clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public Fetcher create(Object request, Options context, ImageLoader exec) {
        KeyPair keyPair = (KeyPair) request;
        Client client = (Client) this.clientProvider.invoke();
        // Returning null tells Coil that this factory declines the request.
        if (client == null) {
            return null;
        }
        return new SessionImpl(keyPair, client, (byte) 4);
    }
}
