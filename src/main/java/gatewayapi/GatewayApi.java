package gatewayapi;

/** A Retrofit service that GatewayApiProvider creates; no calls of it are known. */
public interface GatewayApi {
}
