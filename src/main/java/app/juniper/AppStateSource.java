package app.juniper;

public interface AppStateSource {
    /**
     * Values set here are expected to come back out through stateStream.
     */
    void setState(AppVisibility visibility);
    ue0.k_2<AppVisibility> stateStream();
}
