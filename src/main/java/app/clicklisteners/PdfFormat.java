/*
 * CropController writer step with code 258 and name "pdf". Each reset clears its options and sets
 * page width 148 and height 210.
 */
package app.clicklisteners;

public final class PdfFormat extends CropController.WriterStep {

    public PdfFormat(CropController controller) {
        controller.super(258, "pdf");
    }

    @Override
    public final void onReset() {
        options.clear();
        options.putFloat("page-width", 148.0f);
        options.putFloat("page-height", 210.0f);
    }

}
