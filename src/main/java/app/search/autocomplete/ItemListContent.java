/*
 * Renders one row of a lazy suggestion list. Given the item scope and a position, it reads the
 * Suggestion at that position from items. Unless the composer can skip, it emits a full-width
 * clickable Text showing suggestionText in medium weight at 16sp, with the setting_name color. A
 * click runs an ItemClickAction, remembered per row, that reports the suggestion's index to
 * itemContent. Change bits decide skipping: each argument slot is filled either from the caller's
 * $changed or by asking the composer.
 */
package app.search.autocomplete;

import androidx.compose.runtime.Composer;

import app.common.BubblesScreenState;
import app.menu3.BottomNavItems;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.ComposerKt;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.ClickableKt;

import search.suggestions.SearchUiState.Results.Suggestion;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import com.renletix.obnetec.R;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;

public final class ItemListContent extends Lambda implements Function4 {
    public final List items;
    public final Function1 itemContent;

    public ItemListContent(List items, Function1 itemContent, int flags) {
        super(4);
        this.items = items;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope)scopeArg;
        int index = ((Number)indexArg).intValue();
        Composer $composer = (Composer)composerArg;
        int $changed = ((Number)changedArg).intValue();
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int dirty;
        // The bits under mask 14 describe the scope. When the caller left them 0, the composer
        // compares the scope and sets 4 for changed or 2 for unchanged.
        if (($changed & 14) == 0) {
            dirty = ($composer.changed($this$items) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }

        int changedBit = 32;
        // The position is handled the same way under mask 112, with 32 for changed and 16 for
        // unchanged. For example, an unchanged scope and position with $changed 0 give dirty 2 |
        // 16 = 18.
        if (($changed & 112) == 0) {
            dirty |= $composer.changed(index) ? 32 : 16;
        }

        // Skip the item when none of its inputs changed
        if ((dirty & 731) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Object marker = ComposerKt.isTraceInProgress();
            // List.get throws for a position at or past items.size(), so items must hold an entry
            // for every position requested.
            Object element = this.items.get(index);
            int itemDirty = dirty & 14;
            Suggestion suggestion = (Suggestion)element;
            if ((((itemDirty & 112) == 0 ? itemDirty | (!$composer.changed(suggestion) ? 16 : changedBit) : itemDirty) & 721) == 144 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                // The remembered click action is rebuilt when itemContent or the suggestion
                // changes, so a click never reports a stale suggestion. An empty slot on first
                // composition also triggers creation. The group key must stay paired with the
                // endReplaceableGroup below.
                $composer.startReplaceableGroup(511388516);
                boolean invalid = $composer.changed(this.itemContent) | $composer.changed(suggestion);
                Object clickAction = $composer.rememberedValue();
                if (invalid || clickAction == Composer.Companion.getEmpty()) {
                    clickAction = new ItemClickAction(this.itemContent, suggestion);
                    $composer.updateRememberedValue(clickAction);
                }

                $composer.endReplaceableGroup();
                Modifier clickableModifier = compose.ValueClassCalls.clickable(fillModifier, false, null, (Function0)clickAction, 7);
                Dp.Companion dpCompanion = Dp.Companion;
                Modifier paddedModifier = compose.ValueClassCalls.padding(clickableModifier, 0.0F, 20, 1);
                String text = suggestion.suggestionText;
                FontFamily fontFamily = BottomNavItems.items;
                Objects.requireNonNull(FontWeight.Companion);
                FontWeight fontWeight = FontWeight.Companion.getMedium();
                long fontSize = BubblesScreenState.sp(16);
                compose.ValueClassCalls.text(text, paddedModifier, ColorResources_androidKt.colorResource(R.color.setting_name, $composer, 0), fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1772544, 0, 130960);
            }
        }

        return Unit.INSTANCE;
    }
}
