/*
 * Display figures as text: the density with its bucket name, and the pixel resolution.
 */
package deviceinfo;

public interface DisplayInfo {
    String getDensity();

    String getResolution();
}
