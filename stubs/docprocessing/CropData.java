// Stand-in for the document-scanner SDK's crop data (served by no registry): the document's four corners on an image, with the rotation chosen for it.
package docprocessing;

import com.alvizo.imagesdk.MetaImage;

import app.scanning.ScanQuadrilateral;

public final class CropData extends ScanQuadrilateral {
    public final MetaImage image;
    private float rotation;

    // With no corners the whole image is taken.
    public CropData(ScanQuadrilateral corners, MetaImage image) {
        super(corners != null ? corners : wholeImage(image));
        this.image = image;
    }

    private static ScanQuadrilateral wholeImage(MetaImage image) {
        int width = image.getBitmap().getWidth();
        int height = image.getBitmap().getHeight();
        return new ScanQuadrilateral(new android.graphics.Point(0, 0), new android.graphics.Point(width, 0),
                new android.graphics.Point(width, height), new android.graphics.Point(0, height));
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public ScanQuadrilateral getCorners() {
        return new ScanQuadrilateral(this);
    }
}
