/*
 * Holds the digital card activity's loader flag and toolbar header. The header is set only once
 * start runs.
 */
package priterix.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.common2.ResourceHelper
import app.priterix.model.PriteRixHeader
import app.ui.base.StatusViewModel
import com.renletix.obnetec.R
import errordialog.ErrorManager
import errormapping.ErrorMapper
import javax.inject.Inject

/**
 * Activity-scoped state of the digital card screen: its errors (statusLiveData), the loader and
 * the toolbar.
 */
class PriteRixViewModel @Inject constructor(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    private val resourceHelper: ResourceHelper,
) : StatusViewModel(errorManager, errorMapper) {

    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val toolbarTitle = MutableLiveData<PriteRixHeader>()

    override fun isStatusEnabled() = false

    /**
     * super.start() runs first; the header is then built from the string resource, with null as
     * its second value.
     */
    override fun start() {
        super.start()
        toolbarTitle.value = PriteRixHeader(resourceHelper.getString(R.string.digital_card_toolbar_title), null)
    }
}
