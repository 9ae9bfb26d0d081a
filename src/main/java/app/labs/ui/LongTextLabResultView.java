/*
 * Lab-result row for a list of text messages: the first maxLines messages go into a top TextView
 * and any remainder into a hidden expandable TextView. A More view appears when the list is longer
 * than the limit. setDataAndListeners sets the limit, fills both texts through TextJoiner, wires
 * More to a DialogActionListener and sets the container's content description. notifyListener
 * forwards data to the listener's onShare.
 */
package app.labs.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.labresults3.LabResultActions;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import app.clicklisteners.DialogActionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import textjoin.TextJoiner;

public abstract class LongTextLabResultView extends BaseLabResultView {

    public static final int DEFAULT_LINES = 0;

    public final TextView moreView;

    public final TextView expandableView;

    public final LabResultActions listener;
    public final TextView topView;

    public final ConstraintLayout container;

    /**
     * Current limit, reset on every bind by setLinesToShow, while initialMaxLines keeps the
     * constructor value to restore.
     */
    public int maxLines;

    private final int initialMaxLines;


    static {
        new Companion(null);
    }


    public LongTextLabResultView(Context context, LabResultActions listener, int maxLines, LabsSdkConfig config) {
        super(context, config);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.maxLines = maxLines;
        this.initialMaxLines = maxLines;
        // The base constructor has already inflated labs_sdk_item_long_textual into this view, so
        // these lookups find its children.
        View findViewById = findViewById(R.id.tvMore);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tvMore)");
        this.moreView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tvTopView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tvTopView)");
        this.topView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tvTextExpandable);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tvTextExpandable)");
        this.expandableView = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.clContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.clContainer)");
        this.container = (ConstraintLayout) findViewById4;
    }

    public final LabResultActions getListener() {
        return this.listener;
    }

    public final TextView getTvMore() {
        return this.moreView;
    }


    public final TextView getTvTextExpandable() {
        return this.expandableView;
    }

    /**
     * true sets the limit to Integer.MAX_VALUE so a single result shows every line. false restores
     * the limit given to the constructor.
     */
    private final void setLinesToShow(boolean z) {
        this.maxLines = z ? Integer.MAX_VALUE : this.initialMaxLines;
    }

    private final void setTexts(LabsSdkLabResultUIData labsSdkLabResultUIData) {
        List<String> messageList = labsSdkLabResultUIData.getMessageList();
        // A null message list leaves both texts as they were after any earlier bind.
        if (messageList != null) {
            List normalize = CollectionsKt.filterNotNull(messageList);
            textjoin.TextJoiner textJoiner = new textjoin.TextJoiner(this.maxLines);
            this.topView.setText(textJoiner.joinLines(0, textJoiner.maxLines, normalize));
            // With maxLines 3 and five messages, the top text gets the joiner's range from 0 to
            // its limit, and since 5 > 3 the expandable text gets the rest up to 5; with three or
            // fewer messages it is cleared.
            if (messageList.size() > this.maxLines) {
                this.expandableView.setText(textJoiner.joinLines(textJoiner.maxLines, normalize.size(), normalize));
            } else {
                this.expandableView.setText("");
            }
        }
    }

    @Override
    public void setDataAndListeners(LabsSdkLabResultUIData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The limit must be set first because setTexts and the More check below both read
        // maxLines, and a single result's unlimited limit means More never shows.
        setLinesToShow(data.isSingle());
        // Every bind starts collapsed, hiding the expandable text even if an earlier result had
        // shown it.
        this.expandableView.setVisibility(View.GONE);
        setTexts(data);
        List<String> messageList = data.getMessageList();
        if (messageList != null) {
            if (messageList.size() > this.maxLines) {
                this.moreView.setVisibility(View.VISIBLE);
                this.moreView.setOnClickListener(new DialogActionListener(this, data, 18));
            } else {
                // INVISIBLE rather than GONE keeps the More view's space in the layout.
                this.moreView.setVisibility(View.INVISIBLE);
            }
        }
        // This is built after setTexts so it reads the new text, and it includes the expandable
        // part even while that view is hidden.
        String contentDescription = this.topView.getText() + " " + this.expandableView.getText();
        this.container.setContentDescription(contentDescription);
    }

    /**
     * Empty, and the base constructor calls it before this class's fields are set.
     */
    @Override
    public final void onRetry() {
    }

    public void notifyListener(LabsSdkLabResultUIData data) {
        this.listener.onShare(data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.labs_sdk_item_long_textual;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
