package remoteservice;

import app.consumer.IDatosRemoteService;
import navigation.NavigationServiceCallback;

/**
 * The app's side of the token service the partner app reads: the bound service and the callback
 * told when the tokens are saved.
 */
public final class RemoteServiceClient {
    public NavigationServiceCallback callback;
    public IDatosRemoteService service;
}
