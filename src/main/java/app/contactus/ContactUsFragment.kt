/*
 * Sets up the contact-us screen: it inflates the layout, binds the call-service row and the
 * send-mail text, gives both accessibility descriptions and click listeners, and logs the screen.
 * onSendMailClicked checks whether a mail intent for the address shown in sendMailButton resolves,
 * logs an event, and sets retryEvent or closeEvent on the ErrorReportViewModel. The observers
 * registered in onActivityCreated receive those events.
 */
package app.contactus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.common2.PackageInfoProvider
import app.error.ErrorReportViewModel
import app.ui4.ClickHandler
import di.injection.ContentView
import java.util.Locale
import com.renletix.obnetec.R

class ContactUsFragment : Fragment(), ContentView {
	companion object {
		const val DEFAULT_VALUE = 0
		
		@JvmStatic
		fun onSendMailClicked(fragment: ContactUsFragment) = with(fragment) {
			viewModel.run {
				// Opens the mail app only when some activity can handle the mail intent
				val canSendMail = createEmailIntent(sendMailButton.text.toString())
					.resolveActivity(packageManagerProvider.packageManager) != null
				logEvent("2408")
				// A resolvable intent sets retryEvent and any other case sets closeEvent; the null
				// value only signals that the event happened.
				if (canSendMail) {
					retryEvent.value = null
				} else {
					closeEvent.value = null
				}
			}
		}
	}
	
	/**
	 * The view model is created lazily on first access, so viewModelFactory must be assigned
	 * before anything reads viewModel.
	 */
	val viewModel: ErrorReportViewModel by viewModels {
		viewModelFactory
	}
	
	lateinit
	var viewModelFactory: ViewModelProvider.Factory
	
	lateinit
	var packageManagerProvider: PackageInfoProvider
	
	lateinit
	var rootView: View
	
	lateinit
	var callServiceButtonLayout: ConstraintLayout
	
	lateinit
	var sendMailButton: TextView
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		rootView = inflater.inflate(R.layout.fragment_contact_us, container, false)
		return rootView
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// The !! throws if the inflated layout lacks either id.
		callServiceButtonLayout = rootView.findViewById<ConstraintLayout>(R.id.call_service_center_layout)!!
		sendMailButton = rootView.findViewById<TextView>(R.id.send_to_mail)!!
		
		callServiceButtonLayout.contentDescription = getString(R.string.menu_contact_us_call_service)
		// getString has already put the button's address text into the resource string.
		sendMailButton.contentDescription = String.format(
			Locale.getDefault(),
			getString(R.string.menu_contact_us_my_address, sendMailButton.text)
		)
		
		callServiceButtonLayout.setOnClickListener(com.google.android.material.textfield.c_2(this, 21))
		sendMailButton.setOnClickListener(ClickHandler(this, 19))
	}
	
	/**
	 * For input x, the intent's data becomes "mailto:x" and EXTRA_EMAIL holds the one-element
	 * array [x]. It is then wrapped in a chooser with no title.
	 */
	fun createEmailIntent(email: String): Intent {
		val emailIntent = Intent(Intent.ACTION_SENDTO)
		emailIntent.data = Uri.parse("mailto:$email")
		emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
		return Intent.createChooser(emailIntent, null)
	}
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		viewModel.run {
			// Each observer is tied to the fragment's view lifecycle, so it receives events only while
			// the fragment is started.
			errorDialogEvent.observe(viewLifecycleOwner, ContactUsNoticeObserver(this@ContactUsFragment))
			retryEvent.observe(viewLifecycleOwner, ContactUsEmailObserver(this@ContactUsFragment))
			closeEvent.observe(viewLifecycleOwner, ContactUsEmailErrorObserver(this@ContactUsFragment))
			navigationEvent.observe(viewLifecycleOwner, ContactUsOtherErrorObserver(this@ContactUsFragment))
		}
	}
	
	/**
	 * Logs the screen each time the fragment resumes, not only when it is first shown.
	 */
	override fun onResume() {
		super.onResume()
		BiLogger.logScreen(FeatureModule.CONTACT_US, ScreenCode.CONTACT_US_CALL_CENTER)
	}
}
