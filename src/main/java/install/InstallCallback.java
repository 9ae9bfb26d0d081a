package install;

/**
 * Told once the partner app's tokens are handed over, to check whether the partner app is
 * installed and open it or offer it.
 */
public interface InstallCallback {
    void onInstallCheck();
}
