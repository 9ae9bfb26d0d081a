/*
 * Appends each upload list it receives to the presenter's items, then refreshes the list, the
 * buttons and the header count. After that it schedules ScrollRunnable type 0 on the scroll view
 * after 500 ms and ScrollTask type 1 after 1000 ms.
 */
package app.lanrirex

import android.os.Handler
import androidx.lifecycle.Observer
import app.upload.UploadItem

class DoctorListObserver(private val fragment: AppointmentFilesFragment): Observer<List<UploadItem>?>
{
    override fun onChanged(it: List<UploadItem>?)
    {
        val list = it as ArrayList<UploadItem>
        fragment.lanriRexPresenter.items.addAll(list)
        fragment.lanriRexPresenter.view.refreshList()
        fragment.lanriRexPresenter.updateButtons()
        fragment.lanriRexPresenter.navigator.onItemAdded(null)
        fragment.updateLanriRexHeader(list.size)
        fragment.scrollView.postDelayed(ScrollRunnable(fragment, 0), 500L)
        Handler().postDelayed(ScrollTask(fragment, 1), 1000L)
    }
}
