/*
 * Handles web permission requests and file inputs for the WebView in DermaWebViewFragment. A
 * permission request is granted in full only when its origin matches the fragment's startUrl. For
 * a file input, the page's callback is first stored on the fragment, and then a bottom sheet
 * offers the camera and the gallery. Clicks and dismissal go to ItemClickHandler and
 * DismissListener, which act on the fragment, so the stored callback can be completed from
 * whichever path the user takes.
 */
package app.dialog2

import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renletix.obnetec.R

import member.remarks.Span
import app.listing.IconTextAdapter
import addfiles.ItemClickHandler
import app.appointments3.DismissListener

import java.util.ArrayList

class FileChooserChromeClient(private val dermaWebViewFragment: DermaWebViewFragment) : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest) {
        Log.d("permissionss", "onPermissionRequest.request = " + request.resources + ", " + request.origin)
        if (isStartOrigin(request.origin)) {
            // Every resource the page asks for is granted together; nothing is filtered per
            // resource.
            request.grant(request.resources)
        } else {
            request.deny()
        }
    }

    private fun isStartOrigin(origin: Uri?): Boolean {
        val start = dermaWebViewFragment.startUrl?.let { Uri.parse(it) } ?: return false
        if (origin == null || start.host.isNullOrEmpty()) return false
        return origin.scheme.equals(start.scheme, ignoreCase = true) &&
            origin.host.equals(start.host, ignoreCase = true) &&
            origin.port == start.port
    }

    override fun onShowFileChooser(
        webView: WebView,
        callback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {

        // The callback is stored before the sheet is shown, so the camera, the gallery or the
        // dismiss path can each answer it.
        dermaWebViewFragment.filePathCallback = callback
        val bottomSheetView = dermaWebViewFragment.layoutInflater.inflate(R.layout.media_bottom_sheet, null)

        val bottomSheetDialog = BottomSheetDialog(dermaWebViewFragment.context!!)
        bottomSheetDialog.setContentView(bottomSheetView)

        val title = bottomSheetView.findViewById<View>(R.id.title) as TextView
        title.text = "Upload"

        // The order sets the item positions passed to ItemClickHandler: the camera is at 0 and the
        // gallery at 1.
        val list: ArrayList<Span> = ArrayList()
        list.add(Span(R.drawable.ic_photo_camera_white_24dp, R.string.mediasDialog_cameraOption))
        list.add(Span(R.drawable.ic_photo_white_24dp, R.string.mediasDialog_galleryOption))
        val listView = bottomSheetView.findViewById<View>(R.id.media_options) as ListView
        listView.adapter = IconTextAdapter(dermaWebViewFragment.context, list)
        listView.onItemClickListener = ItemClickHandler(
            dermaWebViewFragment, bottomSheetDialog, 1
        )
        bottomSheetDialog.setOnDismissListener(DismissListener(dermaWebViewFragment, 2))
        bottomSheetDialog.show()

        // Returning true tells the WebView that this client will deliver the result through the
        // callback.
        return true
    }
}
