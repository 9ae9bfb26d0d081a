/*
 * Builds lab-result item views on top of LabResultsAdapter. It also answers the
 * StickyHeaderListener queries that StickyHeaderDecoration makes while drawing. Each data item
 * marks itself as a header with getShouldShowHeader. findHeaderPosition walks back from a visible
 * position to the nearest marked item, and bindHeader writes that item's group name into the
 * header text view.
 */
package app.labresults;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import app.labs.ui.LabResultsContainer;
import app.labs.ui2.FooterCovidView;
import app.labs.ui2.ResultDetailsFactory;
import app.labresults.adapter.LabResultsAdapter;
import app.labresults3.LabResultActions;

public class BaseLabResultsAdapter extends LabResultsAdapter implements StickyHeaderListener {
    /**
     * Passed to every ResultDetailsFactory and also read by LabResultsAdapter2. It may be null,
     * since the constructor does not check it.
     */
    public final LabsSdkConfig config;

    public BaseLabResultsAdapter(List<LabsSdkLabResultUIData> dataSet, boolean enabled, Context context, LabResultActions listener, LabsSdkConfig config, HashMap<String, Integer> favStateList) {
        super(dataSet, enabled, context, listener, favStateList);
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(favStateList, "favStateList");
        this.config = config;
    }

    @Override
    public LabResultsContainer createResultView() {
        // Subclasses override this to supply a different result container, as LabResultsAdapter2
        // does.
        return new ResultDetailsFactory(getContext(), getListener(), this.config);
    }

    @Override
    public final void bindHeader(View view, int i) {
        // -1 means no item at or above the position shows a header, so the header view is
        // collapsed to zero height instead of receiving text.
        if (i == -1) {
            view.getLayoutParams().height = 0;
        } else {
            View headerText = view.findViewById(R.id.tvLabResultHeader);
            Intrinsics.checkNotNullExpressionValue(headerText, "header.findViewById(R.id.tvLabResultHeader)");
            ((TextView) headerText).setText(getDataSet().get(i).getGroupName());
        }
    }

    @Override
    public final int findHeaderPosition(int i) {
        // Steps back from i to the nearest item flagged to show a header. Flags [true, false,
        // false] with i=2 give 0, and if no flag is set down to index 0 it returns -1. i must
        // already be a valid index, because get(i) runs before any bounds check.
        while (!getDataSet().get(i).getShouldShowHeader()) {
            i--;
            if (i < 0) {
                return -1;
            }
        }
        return i;
    }

    @Override
    public View createItemView(Context context, LabResultActions listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        return new FooterCovidView(context, listener);
    }

    @Override
    public final int getHeaderLayoutId() {
        return R.layout.labs_sdk_view_result_header;
    }

    @Override
    public final boolean isHeaderPosition(int i) {
        return getDataSet().get(i).getShouldShowHeader();
    }
}
