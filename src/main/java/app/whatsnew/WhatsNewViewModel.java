/*
 * Turns the what's-new screens in the bubbles data into display items when the model starts, and
 * publishes them as one list. start picks a density bucket from the system display and uses it to
 * build each image address. It fills missing texts with empty strings and marks overlays by each
 * screen's position. When there is no data, nothing is published.
 */
package app.whatsnew;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.bubbles3.BubblesDataHolder;
import app.ui.base.StatusViewModel;

import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.api.bubblespersonal.model.WhatsNewScreenRaw;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import livedata.SingleLiveEvent2;

import timber.log.Timber;
import whatsnewdata.WhatsNewItem;

import java.util.ArrayList;
import java.util.List;

public final class WhatsNewViewModel extends StatusViewModel {

    public final BubblesDataHolder bubblesDataProvider;
    public final SingleLiveEvent2<Unit> closeEvent;
    public final SingleLiveEvent2<String> navigationEvent;
    public final SingleLiveEvent2<Unit> nextEvent;
    public final SingleLiveEvent2<Unit> finishEvent;
    public final MutableLiveData<List<WhatsNewItem>> whatsNewItems;

    public WhatsNewViewModel(ErrorManager errorManager,
                      ErrorMapper errorMapper,
                      BubblesDataHolder bubblesDataProvider) {
        super(errorManager, errorMapper);
        this.bubblesDataProvider = bubblesDataProvider;
        this.whatsNewItems = new MutableLiveData<>();
        this.closeEvent = new SingleLiveEvent2<>();
        this.navigationEvent = new SingleLiveEvent2<>();
        this.nextEvent = new SingleLiveEvent2<>();
        this.finishEvent = new SingleLiveEvent2<>();
    }


    @Override
    public final void start() {
        super.start();

        final ArrayList<WhatsNewItem> whatsNewEntities = new ArrayList<>();

        // Read from the system resources, so the bucket follows the device display rather than any
        // per-activity configuration.
        final int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;

        final String screenDpi;
        // Thresholds run from highest down, so the first match wins: 420 dpi misses 640 and 480
        // but reaches 320 and becomes xhdpi; anything under 160 falls to ldpi.
        if (densityDpi >= DisplayMetrics.DENSITY_XXXHIGH) {
            screenDpi = "xxxhdpi";
        } else if (densityDpi >= DisplayMetrics.DENSITY_XXHIGH) {
            screenDpi = "xxhdpi";
        } else if (densityDpi >= DisplayMetrics.DENSITY_XHIGH) {
            screenDpi = "xhdpi";
        } else if (densityDpi >= DisplayMetrics.DENSITY_HIGH) {
            screenDpi = "hdpi";
        } else if (densityDpi >= DisplayMetrics.DENSITY_MEDIUM) {
            screenDpi = "mdpi";
        } else {
            screenDpi = "ldpi";
        }

        BubblesData bubblesData = bubblesDataProvider.bubblesData;

        // Returning here leaves whatsNewItems unset, so observers get no list at all rather than
        // an empty one.
        if (bubblesData == null || bubblesData.getWhatsNew() == null) {
            return;
        }

        List<WhatsNewScreenRaw> rawWhatsNewScreens = bubblesData.getWhatsNew().getScreens();

        int currentIndex = 0;
        for (Object item : rawWhatsNewScreens) {
            int index = currentIndex + 1;
            // currentIndex goes negative only if the int counter wraps past its maximum, which
            // throws instead of indexing wrongly.
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            WhatsNewScreenRaw whatsNewScreen = (WhatsNewScreenRaw) item;

            // With three screens, index 0 has only a bottom overlay, 1 has both and 2 has only a
            // top one; a lone screen has neither.
            boolean hasTopOverlay = currentIndex > 0;
            boolean hasBottomOverlay = currentIndex < rawWhatsNewScreens.size() - 1;

            String imageUrl = whatsNewScreen.getImageUrl();
            String fileName = whatsNewScreen.getFileName();
            String completeUrl = null;
            if (imageUrl != null && fileName != null) {
                // Gives imageUrl/bucket/fileName, so imageUrl X with fileName Y on a 480 dpi
                // device gives X/xxhdpi/Y.
                completeUrl = imageUrl + "/" + screenDpi + "/" + fileName;
            } else {
                // The item is still added, with a null image address.
                Timber.tag("WhatsNewActivityViewModel").log(Log.WARN, "Couldn't assemble whats-new image url");
            }

            // Missing texts become empty strings and a missing action type becomes 0, while the
            // deep link is passed on even when null.
            WhatsNewItem whatsNewItem = new WhatsNewItem(
                whatsNewScreen.getScreenTitle() != null ? whatsNewScreen.getScreenTitle() : "",
                completeUrl,
                whatsNewScreen.getTitle() != null ? whatsNewScreen.getTitle() : "",
                whatsNewScreen.getText() != null ? whatsNewScreen.getText() : "",
                whatsNewScreen.getButtonActionType() != null ? whatsNewScreen.getButtonActionType() : 0,
                whatsNewScreen.getButtonText() != null ? whatsNewScreen.getButtonText() : "",
                whatsNewScreen.getScreenDeepLink(),
                hasTopOverlay,
                hasBottomOverlay
            );

            whatsNewEntities.add(whatsNewItem);
            currentIndex = index;
        }

        // Set once after the loop, so observers get the whole list, and an empty screens list
        // gives an empty list. setValue requires the main thread, so start must be called from it.
        whatsNewItems.setValue(whatsNewEntities);
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
