/*
 * Holds the five values of a Play Core install state and returns them through the library's
 * accessor methods. equals, hashCode and toString all use the same five fields, so equal instances
 * also hash alike and can serve as map or set keys.
 */
package installstate;

import java.util.Objects;

public final class InstallState extends com.google.android.play.core.install.InstallState {

    public final int installStatus;

    public final long bytesDownloaded;

    public final long totalBytesToDownload;

    public final int installErrorCode;

    public final String packageName;

    public InstallState(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // packageName is the only field checked for null. Because equals, hashCode and toString
        // call methods on it, the check moves any failure to construction.
        Objects.requireNonNull(packageName, "Null packageName");
        this.packageName = packageName;
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    public final int installStatus() {
        return this.installStatus;
    }

    @Override
    public final String packageName() {
        return this.packageName;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any library InstallState is compared through its accessors, not only this class, so
        // equality rests only on the five values.
        if (obj instanceof com.google.android.play.core.install.InstallState) {
            com.google.android.play.core.install.InstallState other = (com.google.android.play.core.install.InstallState) obj;
            if (this.installStatus == other.installStatus() && this.bytesDownloaded == other.bytesDownloaded() && this.totalBytesToDownload == other.totalBytesToDownload() && this.installErrorCode == other.installErrorCode() && this.packageName.equals(other.packageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        // Each field is XORed in and the running total multiplied by 1000003. The longs are first
        // folded to int by XORing their high and low halves; for example, 0x100000002 gives 2 ^ 1
        // = 3.
        return ((((((((status ^ 1000003) * 1000003) ^ ((int) (downloaded ^ (downloaded >>> 32)))) * 1000003) ^ ((int) ((total >>> 32) ^ total))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        int errorCode = this.installErrorCode;
        String name = this.packageName;
        // The builder is presized to the package name length plus 164 for the fixed text and
        // numbers, so it rarely has to grow.
        StringBuilder sb = new StringBuilder(name.length() + 164);
        sb.append("InstallState{installStatus=");
        sb.append(status);
        sb.append(", bytesDownloaded=");
        sb.append(downloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(total);
        sb.append(", installErrorCode=");
        sb.append(errorCode);
        sb.append(", packageName=");
        sb.append(name);
        sb.append("}");
        return sb.toString();
    }
}
