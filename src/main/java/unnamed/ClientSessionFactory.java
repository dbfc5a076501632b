package unnamed;

import org.gallarel.rustcomponents.sdk.Client;

public final class ClientSessionFactory implements SessionFactory {
    public final ClientSupplier clientProvider;

    public ClientSessionFactory(ClientSupplier clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public SessionHandle createSession(Object request, RequestContext context, RequestExecutor exec) {
        KeyPair keyPair = (KeyPair) request;
        Client client = (Client) this.clientProvider.invoke();
        if (client == null) {
            return null;
        }
        return new SessionImpl(keyPair, client, (byte) 4);
    }
}
