package environment;

/**
 * The server environment that answered the last request, read from its X-ENV-H header.
 */
public enum AuthenticationEnvironment {
    PRODUCTION,
    TEST,
    QA
}
