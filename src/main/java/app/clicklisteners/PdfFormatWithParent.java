/*
 * CropController writer step built from an existing parent step. Like PdfFormat, each reset clears
 * its options and sets page width 148 and height 210.
 */
package app.clicklisteners;

public final class PdfFormatWithParent extends CropController.WriterStep {

    public PdfFormatWithParent(CropController controller, CropController.WriterStep parent) {
        controller.super(parent);
    }

    @Override
    public final void onReset() {
        options.clear();
        options.putFloat("page-width", 148.0f);
        options.putFloat("page-height", 210.0f);
    }

}
