/*
 * Hosts a text field with a character limit. onCreate reads the limits and module kind from the
 * arguments, onViewCreated restores the view model's stored input into the field, and
 * onActivityCreated sets up the view model and subscribes to its char count and limit state. The
 * keyboard opens on resume and closes on stop. Submit posts the input to the view model's text
 * holder and then sends a text-input-completed event.
 */
package app.ui.charcount

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.R
import app.common2.hideKeyboard
import app.common2.showKeyboardDelayed
import viewmodel.CharCountViewModel
import di.Injectable
import app.referral.ReferralEvent
import javax.inject.Inject

class TextInputFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: CharCountViewModel by viewModels { viewModelFactory }

    lateinit var etTextInput: EditText
    lateinit var charCountView: TextView
    lateinit var maxLimitView: TextView
    lateinit var btnSubmit: Button

    /**
     * A value of -1 means no limit was supplied. Both this and warningThreshold must be positive
     * for the supplied limits to be used.
     */
    @JvmField var maxChars = -1
    private var warningThreshold = -1
    private var module = ReferralEvent.EventKind.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_text_input, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            maxChars = it.getInt(MAX_CHARS_LIMIT_KEY, -1)
            warningThreshold = it.getInt(WARNING_KEY, -1)
            // When arguments exist, they must hold MODULE_KEY, because casting a missing value to
            // non-null EventKind throws.
            module = it.getSerializable(MODULE_KEY) as ReferralEvent.EventKind
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etTextInput = view.findViewById(R.id.et_text_input_request)
        // The watcher is attached before setText, so the restored text also passes through it.
        etTextInput.addTextChangedListener(CharCountWatcher(this))
        val inputString = viewModel.getInput()
        etTextInput.setText(inputString)
        etTextInput.setSelection(inputString.length)

        // This uses the same validity test as onActivityCreated, so the field's hard cap matches
        // the view model's limit. For example, maxChars 500 with threshold 50 caps at 500, while
        // maxChars 500 with threshold -1 falls back to 1000.
        etTextInput.filters = arrayOf(InputFilter.LengthFilter(
            if (maxChars > 0 && warningThreshold > 0) maxChars else 1000))
        charCountView = view.findViewById(R.id.tv_text_input_char_count)
        maxLimitView = view.findViewById(R.id.tv_text_input_max_limit_message)
        btnSubmit = view.findViewById(R.id.btn_text_input_submit)
        btnSubmit.setOnClickListener {
            sendModuleEvent()
        }

        etTextInput.contentDescription = getString(R.string.text_input_field_content_description)
        btnSubmit.contentDescription = getString(R.string.text_input_submit_button_content_description)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (maxChars > 0 && warningThreshold > 0)
            viewModel.initialise(maxChars, warningThreshold, module)
        else
            // Fallback limits when no valid limits were passed in the arguments
            viewModel.initialise(1000, 20, ReferralEvent.EventKind.NONE)

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than the fragment.
        viewModel.charCountLiveData.observe(viewLifecycleOwner, CharCountObserver(this))
        viewModel.limitStateLiveData.observe(viewLifecycleOwner, LimitStateObserver(this))
    }

    override fun onResume() {
        super.onResume()
        etTextInput.requestFocus()
        val context = requireContext()
        context.showKeyboardDelayed()
    }

    override fun onStop() {
        super.onStop()
        val context = requireContext()
        // The window token is null if the view is already gone.
        context.hideKeyboard(view?.windowToken)
    }

    private fun sendModuleEvent() {
        // The module is read again from the arguments instead of using the module field. If there
        // are no arguments, it falls back to NONE.
        val eventModule: ReferralEvent.EventKind =
            arguments?.let { it.getSerializable(MODULE_KEY) as ReferralEvent.EventKind }
                ?: ReferralEvent.EventKind.NONE
        // The input is handed to the text holder before the completion event is sent.
        viewModel.getTextHolder().post(viewModel.getInput())
        viewModel.getMelroTixController().sendOnReferralCompleteEvent(ReferralEvent.TEXT_INPUT_COMPLETED, eventModule)
    }

    companion object {
        const val MAX_CHARS_LIMIT_KEY = "ARG_MAX_CHARS_NUMBER"
        const val WARNING_KEY = "ARG_NUMBER_OF_CHARS_BEFORE_WARNING"
        const val MODULE_KEY = "ARG_MODULE"
    }
}
