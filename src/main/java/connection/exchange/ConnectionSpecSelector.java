package connection.exchange;

import okhttp3.internal.Internal;

import okhttp3.ConnectionSpec;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Selects a configuration for an HTTPS connection.
 */
public final class ConnectionSpecSelector {
    /**
     * The configurations to attempt in decreasing order of preference.
     */
    public final List<ConnectionSpec> connectionSpecs;
    /**
     * The index of the next configuration to attempt in {@link #connectionSpecs}.
     */
    public int nextModeIndex = 0;
    /**
     * True if the TLS_FALLBACK_SCSV cipher suite is added when the socket is configured.
     */
    public boolean isFallback;
    /**
     * True if a later configuration in {@link #connectionSpecs} is also compatible with the socket.
     */
    public boolean tlsCompatible;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws IOException {
        // The search starts at nextModeIndex, so a repeated call on the same selector only tries
        // specs after the one used last time.
        int startIndex = nextModeIndex;
        ConnectionSpec tlsConfiguration = null;
        for (int i = startIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec connectionSpec = connectionSpecs.get(i);
            if (connectionSpec.isCompatible(sslSocket)) {
                // Moves past the chosen spec. With specs [A, B, C], choosing A sets nextModeIndex
                // to 1.
                nextModeIndex = i + 1;
                tlsConfiguration = connectionSpec;
                break;
            }
        }

        // If no spec from startIndex onward is compatible, this fails rather than returning null.
        if (tlsConfiguration == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + connectionSpecs + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        // Checked after nextModeIndex has advanced. In the A, B, C example, only B and C are
        // tested.
        tlsCompatible = isTlsCompatible(sslSocket);

        Internal.applyConnectionSpec(tlsConfiguration, sslSocket, isFallback);

        return tlsConfiguration;
    }

    /**
     * Returns true if a configuration after the selected one is compatible with the socket.
     */
    private boolean isTlsCompatible(SSLSocket socket) {
        // Starts at nextModeIndex, so the spec just selected is never counted.
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }
}
