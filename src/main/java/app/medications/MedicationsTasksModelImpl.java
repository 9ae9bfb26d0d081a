/*
 * Holds the state behind the medications tasks screen: the customer's minor flag, a date range, a
 * lazily created RxJava composite for preview fetches and the cached preview file.
 * TasksResultConsumer fills the fields after customer info loads. The presenter's renderState
 * either reuses the cached preview or fetches one through the repository, and showPreview stores
 * the result and opens it through the fragment.
 */
package app.medications;

import android.util.Log;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.medications.tasks.MedicationsTasksFragment;

import files.FileRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;

public final class MedicationsTasksModelImpl implements MedicationsTasksModel {
    /**
     * Set by TasksResultConsumer from the presenter's medicineId, not from customer info.
     */
    public int customerId;
    public CompositeDisposable disposables;
    public String fromDate;
    public boolean isMinor;
    public PreviewFile preview;
    public final FileRepository repository;
    public String requestId;
    public String toDate;

    public MedicationsTasksModelImpl(FileRepository fileRepository) {
        this.repository = fileRepository;
    }

    // SDV, SEX and R depend on whether the customer is a minor; PSY is always restricted.
    public final boolean isExcludedClassification(String str) {
        // The switch runs on the hash and then confirms with equals, so a colliding string falls
        // through to break and returns false; "N" and any unlisted code also return false, and a
        // null argument throws NullPointerException.
        switch (str.hashCode()) {
            case 78:
                if (str.equals("N")) {
                    return false;
                }
                break;
            case 79:
            case 80:
            case 81:
            default:
                return false;
            case 82:
                if (str.equals("R")) {
                    return this.isMinor;
                }
                break;
            case 79542:
                if (str.equals("PSY")) {
                    return true;
                }
                break;
            case 81957:
                if (str.equals("SDV")) {
                    return this.isMinor;
                }
                break;
            case 81990:
                if (str.equals("SEX")) {
                    return this.isMinor;
                }
                break;
        }
        return false;
    }

    public final String toIsoDateTime(String str) {
        String format;
        try {
            // The date-only input is parsed at midnight and written back with a T00:00:00 time
            // part; a ParseException is logged and yields null.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(str);
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            Timber.tag("MedicationsTasksModelImpl").log(Log.ERROR, e);
            format = null;
        }
        return format;
    }

    // Builds yyyy-MM-dd from Calendar values; the month is zero-based.
    public final String formatDate(int year, int month, int day) {
        // The year is not padded; for month 8 and day 3 the result ends in -09-03, while two-digit
        // months and days get no zero.
        String str = year + "-";
        int displayMonth = month + 1;
        if (displayMonth < 10) {
            str = str + "0";
        }
        String str2 = str + displayMonth + "-";
        if (day < 10) {
            str2 = str2 + "0";
        }
        return str2 + day;
    }

    public final void showPreview(MedicationsTasksModel.PreviewHandler previewHandler, PreviewFile previewFile) {
        // Caching the preview lets a later renderState open it without another fetch; the handler
        // and its view are cast, so only the presenter and its fragment work here.
        this.preview = previewFile;
        MedicationsTasksPresenterImpl medicationsTasksPresenterImpl = (MedicationsTasksPresenterImpl) previewHandler;
        ((MedicationsTasksFragment) medicationsTasksPresenterImpl.view).hideLoader();
        MedicationsTasksFragment medicationsTasksFragment = (MedicationsTasksFragment) medicationsTasksPresenterImpl.view;
        medicationsTasksFragment.dependency.openFile(medicationsTasksFragment.requireActivity(), previewFile);
    }
}
