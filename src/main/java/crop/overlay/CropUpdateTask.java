/*
 * Runnable posted by notifyCropChanged that makes the given CropIwaImageView animate to its
 * allowed bounds.
 */
package crop.overlay;

public final class CropUpdateTask implements Runnable {
    public final com.steelkiwi.cropiwa.CropIwaImageView cropView;

    public CropUpdateTask(com.steelkiwi.cropiwa.CropIwaImageView cropView) {
        this.cropView = cropView;
    }

    @Override
    public final void run() {
        cropView.animateToAllowedBounds();
    }
}
