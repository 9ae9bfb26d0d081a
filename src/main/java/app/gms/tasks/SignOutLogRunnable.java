package app.gms.tasks;

import com.google.android.gms.common.api.Api.Client;

public final class SignOutLogRunnable implements Runnable {
    public final SignOutRequest client;

    public SignOutLogRunnable(SignOutRequest signOutRequest) {
        this.client = signOutRequest;
    }

    @Override
    public final void run() {
        Client apiClient = this.client.holder.client;
        // Example message: the client's class name followed by " disconnecting because it was
        // signed out."
        apiClient.b(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
