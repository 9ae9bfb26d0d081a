// Stand-in for the PDF viewer library's view (pdfengine, not served by any registry here): it renders every page of a PDF with the platform's PdfRenderer, one image per page in a vertical scroll.
package pdfengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.IOException;

public class PdfView extends ScrollView {
    private final LinearLayout pages;

    public PdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pages = new LinearLayout(context);
        this.pages.setOrientation(LinearLayout.VERTICAL);
        addView(this.pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /**
     * Holds the document to show until load() renders it.
     */
    public final class Configurator {
        private final Uri uri;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        /**
         * Replaces the shown pages with the pages of this document, each scaled to the view's
         * width. A document that cannot be read leaves the view empty.
         */
        public void load() {
            pages.removeAllViews();
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor descriptor = getContext().getContentResolver().openFileDescriptor(uri, "r");
                 PdfRenderer renderer = new PdfRenderer(descriptor)) {
                for (int index = 0; index < renderer.getPageCount(); index++) {
                    try (PdfRenderer.Page page = renderer.openPage(index)) {
                        int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        pages.addView(image);
                    }
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                pages.removeAllViews();
            }
        }
    }
}
