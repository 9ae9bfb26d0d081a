/*
 * Shows a member-specific web page in a WebView and connects that page to native dialogs, back
 * navigation, the camera and the gallery. onActivityCreated copies the member arguments into the
 * fragment's view model once, then binds LiveData events to observer classes that receive this
 * fragment. setupWebView hides the disclaimer, applies WebView settings, cookies and a JavaScript
 * bridge, and then loads the start URL. For uploads, FileChooserChromeClient stores the page's
 * callback in filePathCallback, launchCamera or launchImagePicker starts an activity, and
 * onActivityResult completes and clears that callback.
 */
package app.dialog2

import app.callbacks.DispatchingCallback
import app.common2.AppUtils
import app.common2.PermissionRejection
import app.common2.PermissionsManager
import app.errordialog.ErrorDialogAction
import app.callbacks4.DermaWebViewModel
import app.callbacks4.DermaWebViewViewModel
import di.Injectable
import app.dialogs.GenericDialogHelper
import app.dialog.MessageDialog
import app.juniper.JuniperSessionStore
import app.calverel.SummonUrlBuilder
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.web.CookieSetter
import com.renletix.obnetec.ObnetecApp
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.HashMap

import javax.inject.Inject

class DermaWebViewFragment: Fragment(), Injectable {

    companion object {
        /** Argument keys; DermaWebFragmentObserver puts them when it builds this fragment. */
        const val ARG_MEMBER_ID = "ARG_MEMBER_ID"
        /**
         * Read with getInt, so its presence is checked with containsKey: a missing int would read
         * as 0 rather than null.
         */
        const val ARG_MEMBER_ID_CODE = "ARG_MEMBER_ID_CODE"
    }

    /**
     * Page JavaScript reaches this object through the name given to addJavascriptInterface in
     * setupWebView. The bridge methods run outside the UI thread, so each one posts its UI work
     * through runOnUiThread.
     */
    inner class JsBridge(private val webView: WebView) {
        @Suppress("unused")
        @JavascriptInterface
        fun showMessage(text: String?) {
            val ctx = context
            // The dialog is built on the calling thread and only shown on the UI thread; it cannot
            // be cancelled, so the page's message must be closed with its single button.
            AlertDialog.Builder(ctx)
                .setCancelable(false)
                .setMessage(text)
                .setPositiveButton(ctx!!.getString(R.string.ok_string), DialogCancelListener.INSTANCE)
                .also { activity?.runOnUiThread { it.show() } }
        }

        @Suppress("unused")
        @JavascriptInterface
        fun back() {
            activity?.runOnUiThread {
                handleBackPress()
            }
        }
    }

    /**
     * This must be injected before either view model below is first read, because both lazy
     * delegates build through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity and so shared with other fragments there; its initEvent also drives a
     * DermaInitObserver.
     */
    val activityViewModel: DermaWebViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment and kept across view re-creation; it holds the member ids, the
     * isSent flag and the event LiveData observed in onActivityCreated.
     */
    val memberViewModel: DermaWebViewViewModel by viewModels { viewModelFactory }
    @Inject lateinit var juniperSessionHolder: JuniperSessionStore
    lateinit var mWebView: WebView

    private lateinit var disclaimer: ConstraintLayout
    private lateinit var bottomBlueButton: Button
    private lateinit var bottomWhiteButton: Button

    /**
     * FileProvider content URI for the camera output file; it is set only after a temp file has
     * been created.
     */
    private var photoUri: Uri? = null
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Absolute path of the camera temp file, used when the camera result carries no data URI.
     */
    private var currentPhotoPath: String? = null
    private var photoFile: File? = null
    /**
     * Assigned in setupWebView. Until then FileChooserChromeClient denies every web permission
     * request, because it matches request origins against this URL.
     */
    var startUrl: String? = null

    lateinit var permissionsManager: PermissionsManager
    @Inject lateinit var analyticsHelper: GenericDialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before any permission request is made or any result is
        // forwarded to it.
        permissionsManager = PermissionsManager(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ARG_MEMBER_ID must be a non-null string and ARG_MEMBER_ID_CODE must be present; if not,
        // the error ends the activity. The observers below are registered in either case.
        if (arguments == null || requireArguments().getString(ARG_MEMBER_ID) == null || !requireArguments().containsKey(ARG_MEMBER_ID_CODE)) {
            memberViewModel.handleError(
                TechnicalException("Arguments null or missing essential data - cannot proceed to WebViewFragment"),
                ErrorDialogAction.EXIT_ACTIVITY
            )
        } else {
            val memberIdCode = requireArguments().getInt(ARG_MEMBER_ID_CODE)
            val memberId = requireArguments().getString(ARG_MEMBER_ID)
            memberViewModel.apply {
                // The view model outlives the view, so isSent makes sure the arguments are copied
                // only on the first pass and are not copied again when the view is re-created.
                if (!isSent) {
                    isSent = true
                    // This cannot be null, because the else branch is reached only after the
                    // string was checked.
                    this.memberId = memberId!!
                    this.memberIdCode = memberIdCode
                }
            }
        }
        // Each observer is bound to viewLifecycleOwner, so it is removed with the view and a
        // re-created view registers new observers without keeping the old ones.
        memberViewModel.isLoaded.observe(viewLifecycleOwner, DermaFlagObserver(this))
        memberViewModel.secondEvent.observe(
            viewLifecycleOwner,
            CameraPermissionObserver(this)
        )
        memberViewModel.thirdEvent.observe(viewLifecycleOwner, DermaInitObserver(this))
        memberViewModel.fourthEvent.observe(viewLifecycleOwner, GalleryPermissionObserver(this))
        memberViewModel.fifthEvent.observe(viewLifecycleOwner, UploadCallbackResetObserver(this))
        // DermaInitObserver is registered twice, once on the fragment's thirdEvent and once on the
        // activity's initEvent, so either event can trigger it.
        activityViewModel.initEvent.observe(viewLifecycleOwner, DermaInitObserver(this))
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 comes from launchImagePicker and 3 from launchCamera. The camera writes
        // to EXTRA_OUTPUT and may return no data, so the result falls back to "file:" +
        // currentPhotoPath; a picked image returns its dataString, for example a content URI.
        when {
            (requestCode == 1 || requestCode == 3) && resultCode == Activity.RESULT_OK -> {
                val result = if (data?.data == null) {
                    currentPhotoPath?.let { arrayOf(Uri.parse("file:$currentPhotoPath")) }
                } else {
                    val dataString = data?.dataString
                    if (dataString != null) {
                        arrayOf(Uri.parse(dataString))
                    } else {
                        null
                    }
                }
                // The result can be null when there is neither a photo path nor a dataString; the
                // callback then receives null.
                filePathCallback?.onReceiveValue(result)
                filePathCallback = null
            }

            // Any result that is not OK, for any request code, answers the pending callback with
            // null so the page is not left waiting for a file.
            resultCode != Activity.RESULT_OK -> {
                filePathCallback?.let {
                    it.onReceiveValue(null)
                    filePathCallback = null
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to permissionsManager, which holds the callbacks registered through
        // askForPermission, such as the DispatchingCallback with code 10.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        with (memberViewModel) {
            val id = memberId
            if (id != null) {
                // With a member id, the screen is logged together with the code and the id;
                // otherwise only the screen itself is logged.
                BiLogger.setCurrentScreen(FeatureModule.BUBBLES, ScreenCode.DERMA_WEB_VIEW_SCREEN, memberIdCode.toString(), id)
            } else {
                BiLogger.logScreen(FeatureModule.BUBBLES, ScreenCode.DERMA_WEB_VIEW_SCREEN)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lateinit views must be bound here before setupWebView or any button click uses
        // them.
        mWebView = view.findViewById<WebView>(R.id.web_view)!!
        bottomBlueButton = view.findViewById<View>(R.id.bottomBlueButton) as Button
        bottomWhiteButton = view.findViewById<View>(R.id.bottomWhiteButton) as Button
        disclaimer = view.findViewById<View>(R.id.disclaimer) as ConstraintLayout
        val size = Point()
        requireActivity().windowManager.defaultDisplay.getSize(size)
        bottomBlueButton.setOnClickListener {
            onRetryClicked()
        }
        bottomWhiteButton.setOnClickListener {
            activity?.finish()
        }
        // The disclaimer is shown first; setupWebView later hides it and shows the WebView in its
        // place.
        disclaimer.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_web_view_dialog_big, container, false)
    }

    /**
     * Navigates back in the WebView history while there is any, and finishes the activity only
     * when there is none. For a history A, B, about:blank with about:blank showing, the two goBack
     * calls land on A.
     */
    fun handleBackPress() {
        if (mWebView.canGoBack()) {
            // a blank page in the history takes an extra step back
            if (mWebView.url == "about:blank" && mWebView.copyBackForwardList().size >= 2) {
                mWebView.goBack()
            }
            mWebView.goBack()
            return
        }
        activity?.finish()
    }

    /**
     * The permission is wrapped in a one-item array and checked in a loop. Below API 23 there are
     * no runtime permissions, so the method returns true.
     */
    fun hasPermission(permission: String): Boolean {
        val context = activity!!
        val permissions = arrayOf(permission)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (item in permissions) {
                if (ContextCompat.checkSelfPermission(context, item) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
        return true
    }

    @Suppress("DEPRECATION")
    fun launchCamera() {
        val context = activity
        context?.let { nullCheckedContext ->
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            photoFile = null
            var ex: IOException? = null
            try {
                val dir = nullCheckedContext.filesDir
                if (dir.exists() == false) {
                    dir.mkdirs()
                }
                // The file name starts with the current epoch milliseconds, to which
                // createTempFile adds its own random digits, and ends in ".jpg".
                photoFile = File.createTempFile(Calendar.getInstance().timeInMillis.toString(), ".jpg", File(dir.absolutePath ?: ""))

                currentPhotoPath = photoFile?.absolutePath
            } catch (e: IOException) {
                ex = e
            }
            if (ex != null) {
                memberViewModel.handleError(TechnicalException("image file creation failed"), ErrorDialogAction.DISMISS_ONLY)
            }
            if (intent.resolveActivity(nullCheckedContext.packageManager) != null) {
                if (photoFile != null) {
                    // The URI is granted under this FileProvider authority, which must match a
                    // provider declared for the app.
                    photoUri = FileProvider.getUriForFile(
                        nullCheckedContext,
                        "com.renletix.obnetec.fileprovider",
                        photoFile!!
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(intent, 3)
                }
            }
        } ?: activityViewModel.logError("activity = null")
    }

    @Suppress("DEPRECATION")
    fun launchImagePicker() {
        Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }.also {
            startActivityForResult(Intent.createChooser(it, "Select profile Image"), 1)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        disclaimer.visibility = View.GONE
        mWebView.visibility = View.VISIBLE
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            // The root view is made focusable and given focus so that it receives key events; the
            // WebView gets its own key listener just below.
            it.setOnKeyListener(BackKeyListener(this))
        }
        mWebView.setOnKeyListener(BackKeyConsumer(this))
        mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mWebView.isScrollbarFadingEnabled = false
        mWebView.webChromeClient = FileChooserChromeClient(this)
        val s: WebSettings = mWebView.settings
        s.javaScriptEnabled = true
        s.javaScriptCanOpenWindowsAutomatically = true
        s.domStorageEnabled = true
        s.allowContentAccess = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            s.safeBrowsingEnabled = true
        }

        s.mediaPlaybackRequiresUserGesture = false
        // needed so that page's font sizes are not affected by system settings
        s.textZoom = 100
        s.setSupportZoom(false)
        s.builtInZoomControls = false
        // Cached content is used whenever it exists, even if stale, and the network is used only
        // when nothing is cached.
        s.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        s.loadWithOverviewMode = true
        s.useWideViewPort = true
        s.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // Remote debugging of web contents is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        mWebView.addJavascriptInterface(JsBridge(mWebView), "obnetec")
        val memberIdCode = memberViewModel.memberIdCode
        val memberId = memberViewModel.memberId

        // summonUrlParams serves only as the target for CookieSetter; the page URL itself is built
        // on the next lines.
        val summonUrlParams = SummonUrlBuilder(null, memberIdCode, memberId, "")
            .getBaseUrl(juniperSessionHolder.getSession().type)

        // The member code, the member id and the app session token are added to the URL as query
        // parameters.
        val url = "https://m.portal.example/,DanaInfo=.atfnvontGujmnmowH-Qu7T37,SSO=U+?mc=$memberIdCode&m=$memberId&session=${ObnetecApp.msSessionIdToken}"
        startUrl = url

        CookieSetter.setCookies(mWebView, summonUrlParams, juniperSessionHolder.getSession().cookies.cookieHeader)
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        mWebView.webViewClient = DermaWebViewClient()

        val extraHeaders: MutableMap<String, String> = HashMap()
        if( extraHeaders.size > 0 ){
            mWebView.loadUrl(url, extraHeaders)
        } else {
            mWebView.loadUrl(url)
        }
        mWebView.requestFocus()
    }

    /**
     * An event is logged with ids when memberIdCode is not -1 and an id exists; otherwise it is
     * logged without them. Setting isLoaded to true and thirdEvent to null then notifies
     * DermaFlagObserver and DermaInitObserver.
     */
    fun onRetryClicked() {
        with (memberViewModel) {
            val id = memberId
            if (memberIdCode != -1 &&
                id != null &&
                !AppUtils.isNullOrEmpty("2268:8024:2004:1611")) {
                BiLogger.logEventWithIds("2268:8024:2004:1611", memberIdCode.toString(), id)
            } else {
                BiLogger.logEvent("2268:8024:2004:1611")
            }
            isLoaded.value = true
            thirdEvent.value = null
        }
    }

    /**
     * Cancels the pending upload first, so the page's file input can open again, and then shows
     * the rejection error.
     */
    fun onGalleryPermissionRejected() {
        filePathCallback?.let {
            it.onReceiveValue(null)
            filePathCallback = null
        }
        memberViewModel.handleError(
            PermissionRejectedException(PermissionRejection.GALLERY_PERMISSION_REJECTED),
            ErrorDialogAction.DISMISS_ONLY
        )
    }

    /**
     * Asks for READ_MEDIA_IMAGES on API 33 and later, and READ_EXTERNAL_STORAGE before that. The
     * result comes back through permissionsManager to a DispatchingCallback with code 10, and the
     * dialog is closed once the request has been made.
     */
    fun onPermissionDialogAccepted(dialog: MessageDialog) {
        val neededPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_IMAGES
            else
                Manifest.permission.READ_EXTERNAL_STORAGE
        permissionsManager.askForPermission(
            DispatchingCallback(
                this, neededPermission, 10
            ),
            neededPermission
        )
        dialog.dismiss()
    }

    /**
     * Keeps every navigation inside the WebView, marks the page as loaded when it finishes, and
     * ends the activity on any error passed to the deprecated onReceivedError.
     */
    inner class DermaWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            // Setting isLoaded to false reverses the true value set by onRetryClicked, which
            // DermaFlagObserver then receives.
            memberViewModel.isLoaded.setValue(false)
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // return false means we don't override the loading of url, we let the webView handle it
            return false
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(
            view: WebView, code: Int,
            description: String, failingUrl: String
        ) {
            memberViewModel.handleError(TechnicalException(description), ErrorDialogAction.EXIT_ACTIVITY)
        }

        /**
         * Both intercept overrides return the default, so requests load according to cacheMode.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        @Suppress("DEPRECATION")
        override fun shouldInterceptRequest(
            view: WebView,
            url: String
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, url)
        }
    }
}
