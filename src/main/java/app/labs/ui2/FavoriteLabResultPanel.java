/*
 * Action panel that shows a test name, a favourite view and a compare area, with accessibility
 * labels that follow the favourite state. The constructor finds the child views and hides the
 * favourite view when the config turns off the tracking indicator. setDataAndListeners fills in
 * the name and wires the compare click. bind then pushes the favourite state and, only while
 * accessibility is on, rewrites the panel's descriptions. updateAccessibility reads the test name
 * back from its view, so it gives a full label only after setDataAndListeners has run. Subclasses
 * change the layout and the view returned by getActionPanelRoot.
 */
package app.labs.ui2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.labresults3.LabResultActions;
import app.labresults3.ProgressListener;

import app.labs.ui.ActionLabResultView;

import app.clicklisteners.ActionClickListener;

import app.garlavik.ItemActionClickListener;

import accessibility.AccessibilityUtils;
import app.ui2.ViewClipUtils;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.ui.customview.view.LabsSdkFavoriteCustomView;

import org.jetbrains.annotations.NotNull;

public class FavoriteLabResultPanel extends ActionLabResultView {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public final LabsSdkFavoriteCustomView favoriteView;
    public final TextView testNameView;
    public final ConstraintLayout compareContainer;
    public final FrameLayout favoriteRoot;

    public FavoriteLabResultPanel(@NotNull Context context,
                                  @NotNull LabResultActions listener, LabsSdkConfig config) {
        super(context, listener, config);

        this.favoriteView = (LabsSdkFavoriteCustomView) this.findViewById(R.id.ivFavorites);
        this.testNameView = (TextView) this.findViewById(R.id.tvItemTestName);
        this.compareContainer = (ConstraintLayout) this.findViewById(R.id.clCompareContainer);
        this.favoriteRoot = (FrameLayout) this.findViewById(R.id.flFavoriteRoot);
        // With a null config the favourite view keeps whatever visibility the layout gives it.
        if (config != null) {
            favoriteView.setVisibility(config.getTest_tracking_indicator_visibility() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDataAndListeners(@NotNull LabsSdkLabResultUIData data) {
        ViewClipUtils.Companion.applyClip(this.favoriteView);

        this.testNameView.setText(data.getTestDesc());
        // Compare taps go through ActionClickListener, which gets this panel, the bound data and
        // the code 20.
        this.compareContainer.setOnClickListener(new ActionClickListener(this, data, 20));
    }

    public void bind(int type, @NotNull ProgressListener progressListener) {
        String color;
        // A null config gives a null colour here.
        LabsSdkConfig config = getConfig();
        if(config != null){
            color = config.getFavorites_icon_color();
        }
        else {
            color = null;
        }
        // A null or empty colour is passed as an empty string, so bindState is never handed null;
        // otherwise the colour is read from the config a second time.
        this.favoriteView.bindState(type, progressListener, (CharSequence)color == null || ((CharSequence)color).length() == 0 ? (String)"" : getConfig().getFavorites_icon_color());
        AccessibilityUtils.Companion accessibilityUtils = AccessibilityUtils.Companion;
        Context context = this.getContext();
        // With accessibility off, this whole block is skipped, so no content description or panel
        // click listener is set in that mode.
        if (accessibilityUtils.isAccessibilityEnabled(context)) {
            View ap = this.getActionPanelRoot();
            this.updateAccessibility(type, ap);
            // Type 3 gets no click listener here, and in updateAccessibility it gets no favourite
            // state text or action label either; every other type gets both.
            if (type != 3) {
                ap.setOnClickListener((View.OnClickListener)(new ItemActionClickListener(this, type, ap)));
            }
        }
    }

    /**
     * Chooses the remove label or the add label from the favourite view's favorite flag as it
     * stands when called; in bind, that is after bindState has run.
     */
    private final String getActionStringDueToState() {
        String actionString;
        if (this.favoriteView.favorite) {
            actionString = this.getResources().getString(R.string.labs_sdk_accessibility_action_remove_from_favorites);
        } else {
            actionString = this.getResources().getString(R.string.labs_sdk_accessibility_action_add_to_favorites);
        }

        return actionString;
    }

    /**
     * Builds the description from the prefix, the test name and the state, joined by single
     * spaces. For type 3 the state is empty, which leaves a trailing space, e.g. prefix P and name
     * N give "P N ".
     */
    public final void updateAccessibility(int type, @NotNull View actionPanelRoot) {
        String a11yActionPanelPrefix = this.getResources().getString(R.string.labs_sdk_a11y_action_panel_prefix);
        String testName = this.testNameView.getText().toString();
        String a11yFavoritesState;
        if (type == 3) {
            a11yFavoritesState = "";
        } else if (this.favoriteView.favorite) {
            a11yFavoritesState = this.getResources().getString(R.string.labs_sdk_a11y_in_favorites);
        } else {
            a11yFavoritesState = this.getResources().getString(R.string.labs_sdk_a11y_not_in_favorites);
        }

        actionPanelRoot.setContentDescription(a11yActionPanelPrefix + " " + testName + " " + a11yFavoritesState);
        String actionFavorites;
        // Only types other than 3 are re-enabled and given the add or remove action text; for type
        // 3 the root's enabled state is left as it was.
        if (type != 3) {
            actionPanelRoot.setEnabled(true);
            actionFavorites = this.getActionStringDueToState();
            AccessibilityUtils.Companion accessibilityUtils = AccessibilityUtils.Companion;
            accessibilityUtils.setAccessibilityText(actionPanelRoot, actionFavorites);
        }

        // The compare container gets its navigate label for every type, whatever the favourite
        // branch did.
        actionFavorites = this.getResources().getString(R.string.labs_sdk_accessibility_action_navigate_to_compare_screen);
        AccessibilityUtils.Companion accessibilityUtils = AccessibilityUtils.Companion;
        accessibilityUtils.setAccessibilityText(this.compareContainer, actionFavorites);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.labs_sdk_action_panel;
    }

    @Override
    public final void onRetry() {
    }

    /**
     * By default the root is the clRoot layout, looked up on each call; LabResultWithDatePanel
     * overrides this to return its action panel view.
     */
    public View getActionPanelRoot() {
        return (ConstraintLayout) this.findViewById(R.id.clRoot);
    }

}
