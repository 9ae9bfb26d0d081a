/*
 * Combines a labeled text field with a RecyclerView of suggestions, driven by an
 * AutoCompleteViewModel. Typing flows from the TextWatcher into viewModel.setText, and
 * bindViewModel observes the model's results, text and errorMessage LiveData. The static methods
 * take the view as their first argument: onResultsChanged resizes and fills the list, and
 * onErrorMessageChanged restyles the field. Tapping a suggestion writes label, text and selected
 * index back to the model, hides the keyboard and empties the list. The focused flag, set by
 * setFocusState, decides both whether the scroll callback fires and whether a keyboard-shown event
 * keeps the list. bindViewModel must run before resetState, and onDetachedFromWindow removes the
 * observers of those three LiveData for the same owner.
 */
package com.renletix.obnetec.ui.custom.autocompletemvvm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.observers.LiveDataDispatcher;
import app.ui.observers.ObserverDispatcher;
import app.callback2.CallbackRouter;
import okhttp.tracing.ClickTrace;

import com.google.android.material.textfield.j_2;
import com.renletix.obnetec.R;

import java.util.ArrayList;

import ui.input.AutoCompleteViewModel;
import ui.input.DispatchClickListener;
import ui.input.EnterKeyListener;
import ui.input.NoOpActionModeCallback;
import ui.input.OrientationAwareKeyboardTracker;

/**
 * T is only carried through to the view model type; the adapter itself holds plain strings.
 */
public class AutoCompleteView<T> extends FrameLayout {
    /**
     * Serves as the default style attribute and resource passed to obtainStyledAttributes, and as
     * the "no icon given" value for the icon resource id.
     */
    public static final int DEFAULT_INT = 0;
    public ImageView icon;
    public TextView labelView;

    public EditText searchInput;
    public RecyclerView suggestionsList;
    public TextView messageView;

    public ScrollListener scrollListener;
    public View inputContainer;
    public View suggestionsFrame;

    public LifecycleOwner lifecycleOwner;
    /**
     * Set by setFocusState; while false, notifyScrollListener returns early and a keyboard-shown
     * event hides the list instead of notifying.
     */
    public boolean focused = false;

    public AppCompatActivity activity;
    public SuggestionsAdapter suggestionsAdapter;

    public AutoCompleteViewModel<T> viewModel;
    public OrientationAwareKeyboardTracker lifecycleBinder;

    /**
     * Throws when the hosting window is not in adjustResize mode; see initView.
     */
    public AutoCompleteView(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        initView(attrs);
    }

    public AutoCompleteView(Context context, AttributeSet attrs, int defStyleAttr) throws Exception {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Expects pair.first to be the query string and pair.second the suggestion list; a null pair
     * is ignored entirely.
     */
    public static void onResultsChanged(AutoCompleteView view, Pair pair) {
        if (pair != null) {
            String query = (String) pair.first;
            ArrayList suggestions = (ArrayList) pair.second;
            // The list is shown only for a non-empty list; a null or empty one hides both the list
            // and its frame.
            view.setSuggestionsVisibility(suggestions != null && suggestions.size() != 0);
            // Past five suggestions the list keeps a fixed height of five rows
            if (suggestions != null && suggestions.size() > 5) {
                // For 8 suggestions the height is five times auto_complete_height and the
                // remaining three scroll; with exactly 5 the else branch wraps content.
                view.suggestionsList.getLayoutParams().height = view.getResources().getDimensionPixelSize(R.dimen.auto_complete_height) * 5;
            } else {
                view.suggestionsList.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            view.suggestionsList.requestLayout();
            AutoCompleteView.SuggestionsAdapter adapter = view.suggestionsAdapter;
            adapter.currentQuery = query;
            // Null suggestions become an empty list, so getItemCount and onBindViewHolder never
            // see null.
            adapter.items = suggestions != null ? suggestions : new ArrayList();
            adapter.notifyDataSetChanged();
            // Runs after the data change, and returns at once unless the field is focused.
            view.notifyScrollListener();
        }
    }

    /**
     * Null or empty text restores the valid styling; any other text switches to the error styling
     * and shows that text.
     */
    public static void onErrorMessageChanged(AutoCompleteView view, String errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) {
            view.setViewValid(true);
        } else {
            view.updateValidation(false, errorMessage);
        }
    }

    /**
     * The list stays only while the keyboard is up and the field is focused; any other
     * combination, including the keyboard shown on an unfocused field, hides it.
     */
    public static void onKeyboardVisibilityChanged(AutoCompleteView view, boolean keyboardShown) {
        if (keyboardShown && view.focused) {
            view.notifyScrollListener();
        } else {
            view.setSuggestionsVisibility(false);
        }
    }

    public static void applySearchedText(AutoCompleteView view, String searchedText) {
        view.setSearchedText(searchedText);
    }

    public static void hideSuggestions(AutoCompleteView view) {
        view.setSuggestionsVisibility(false);
    }

    /**
     * Inflates the layout, then, outside the layout editor, checks the window mode, finds the
     * child views, reads the XML attributes and wires the adapter, keyboard tracker and input
     * listeners. The context must be an AppCompatActivity, since it is cast directly.
     */
    public final void initView(AttributeSet attrs) throws Exception {
        inflate(getContext(), R.layout.view_auto_complete_2, this);

        if (!isInEditMode()) {
            activity = (AppCompatActivity) getContext();
            Window window = activity.getWindow();
            WindowManager.LayoutParams mWindowLayoutParams = window.getAttributes();
            // softInputMode also carries state bits, so only its adjust bits are compared, and
            // adjustResize combined with a state flag passes this check.
            if ((mWindowLayoutParams.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                throw new Exception("AutoCompleteView needs windowSoftInputMode to be AdjustResize for the view to work properly");
            }

            suggestionsFrame = findViewById(R.id.auto_complete_frame);
            labelView = (TextView) findViewById(R.id.auto_complete_label);
            searchInput = (EditText) findViewById(R.id.auto_complete_edit_text);
            icon = (ImageView) findViewById(R.id.auto_complete_icon);
            messageView = (TextView) findViewById(R.id.auto_complete_message);
            inputContainer = findViewById(R.id.auto_complete_input_container);

            suggestionsList = (RecyclerView) findViewById(R.id.auto_complete_suggestions_list);

            lifecycleBinder = new OrientationAwareKeyboardTracker();

            TypedArray typedArray = null;
            try {
                // Attributes are read by index into R.styleable.AutoCompleteView; the finally
                // block recycles the TypedArray even if a lookup throws.
                typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AutoCompleteView, DEFAULT_INT, DEFAULT_INT);
                String labelText = typedArray.getString(3);
                String messageText = typedArray.getString(4);
                String hintText = typedArray.getString(1);

                int iconId = typedArray.getResourceId(2, DEFAULT_INT);

                // inputType is applied only together with digits; without a digits attribute the
                // layout's own input type stays.
                int inputType = typedArray.getInt(6, InputType.TYPE_CLASS_TEXT);
                String digits = typedArray.getString(5);

                // Each text attribute replaces the layout default only when non-empty, and the
                // icon only when a resource id was given.
                if (!TextUtils.isEmpty(messageText)) {
                    messageView.setText(messageText);
                }

                if (!TextUtils.isEmpty(labelText)) {
                    labelView.setText(labelText);
                }

                if (!TextUtils.isEmpty(hintText)) {
                    searchInput.setHint(hintText);
                }

                if (iconId != DEFAULT_INT) {
                    icon.setImageResource(iconId);
                }

                // DigitsKeyListener limits accepted characters to the digits string;
                // setRawInputType afterwards changes the keyboard type shown without replacing
                // that key listener.
                if (digits != null) {
                    searchInput.setKeyListener(DigitsKeyListener.getInstance(digits));
                    searchInput.setRawInputType(inputType);
                }
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
            // The adapter starts empty; onResultsChanged later replaces its items and query.
            suggestionsAdapter = new SuggestionsAdapter();
            suggestionsList.setAdapter(suggestionsAdapter);
            suggestionsList.setLayoutManager(new LinearLayoutManager(getContext()));

            lifecycleBinder.observeKeyboard(activity, new CallbackRouter(this, 28));
            searchInput.setOnClickListener(new j_2(this, 24));
            searchInput.setOnFocusChangeListener(new SearchFocusListener(this, 3));
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Clearing the field hides the list at once rather than waiting for new
                    // results.
                    if (editable.length() == 0) {
                        hideSuggestions(AutoCompleteView.this);
                    }

                    // Every edit reaches the model once one is bound, including edits made by
                    // setSearchedText; before bindViewModel, edits are only shown.
                    if (viewModel != null) {
                        viewModel.setText(editable.toString());
                    }
                }
            });
            searchInput.setOnKeyListener(EnterKeyListener.INSTANCE);
        }

        // In the layout editor the child views were never looked up, so the remaining setup would
        // act on null fields.
        if (isInEditMode()) {
            return;
        }

        // Long-press and text selection are turned off. One NoOpActionModeCallback instance is
        // installed for the selection action mode, and for the insertion action mode only from API
        // 23, where that method exists.
        searchInput.setLongClickable(false);
        searchInput.setTextIsSelectable(false);
        NoOpActionModeCallback callback = new NoOpActionModeCallback();
        searchInput.setCustomSelectionActionModeCallback(callback);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            searchInput.setCustomInsertionActionModeCallback(callback);
        }
    }

    /**
     * Pushes empty values into each listed model LiveData: results becomes a null query with no
     * suggestions, and selectedIndex becomes -1. bindViewModel must have run first, since
     * viewModel is read without a null check.
     */
    public final void resetState() {
        AutoCompleteViewModel<T> viewModel = this.viewModel;
        viewModel.results.setValue(new Pair<>(null, new ArrayList<>()));
        viewModel.text.setValue("");
        viewModel.errorMessage.setValue("");
        viewModel.selectedIndex.setValue(-1);
        viewModel.items.setValue(new ArrayList());
        viewModel.label.setValue("");
    }

    /**
     * The list and frame always change together; the check against the list's current visibility
     * skips calls that would change nothing.
     */
    private void setSuggestionsVisibility(boolean shouldShow) {
        if (shouldShow) {
            if (suggestionsList.getVisibility() != View.VISIBLE) {
                suggestionsList.setVisibility(View.VISIBLE);
                suggestionsFrame.setVisibility(View.VISIBLE);
            }
        } else {
            if (suggestionsList.getVisibility() != View.GONE) {
                suggestionsList.setVisibility(View.GONE);
                suggestionsFrame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Calls onSuggestionsReady only when the field is focused and a listener was set with
     * setAutoCompleteViewScroll.
     */
    public final void notifyScrollListener() {
        if (!focused) return;
        ScrollListener scrollListener = this.scrollListener;
        if (scrollListener != null) {
            scrollListener.onSuggestionsReady();
        }
    }

    /**
     * Stores the model so the TextWatcher, focus and click paths can reach it, then registers
     * observers on results, text and errorMessage under the given owner; onDetachedFromWindow
     * removes all observers for that owner from these three LiveData.
     */
    public final void bindViewModel(AutoCompleteViewModel<T> viewModel, LifecycleOwner viewLifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = viewLifecycleOwner;

        this.viewModel.results.observe(this.lifecycleOwner,new ObserverDispatcher(this, 9));
        this.viewModel.text.observe(this.lifecycleOwner,new app.ui.appointments2.ObserverDispatcher(this, 7));
        this.viewModel.errorMessage.observe(this.lifecycleOwner,new LiveDataDispatcher(this, 7));
    }

    public final void setInputText(String text) {
        applySearchedText(this, text);
    }

    /**
     * Same as bindViewModel.
     */
    public final void bindSelectionField(AutoCompleteViewModel<T> field, LifecycleOwner owner) {
        bindViewModel(field, owner);
    }

    public void setAutoCompleteViewScroll(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Called from notifyScrollListener after results change or the keyboard opens while the field
     * is focused.
     */
    public interface ScrollListener {
        void onSuggestionsReady();
    }

    /**
     * The valid and invalid states swap the container background and the end drawable. INVISIBLE
     * keeps the message's space, so the field does not shift when an error appears. A null
     * errorMessage in the invalid state leaves the previous message text in place.
     */
    public final void updateValidation(boolean isValid, String errorMessage) {
        if (isValid) {
            inputContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_vitality_dialog_actions_ui_model));
            searchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_vitality_dialog_actions_end_icon, 0);
            messageView.setVisibility(View.INVISIBLE);

        } else {
            inputContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_text_input_frame_drawable));
            searchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_text_input_end_drawable, 0);
            messageView.setVisibility(View.VISIBLE);
            if(errorMessage != null) {
                messageView.setText(errorMessage);
                // Only a non-null message is announced to accessibility services, after a fixed
                // prefix.
                messageView.announceForAccessibility("שגיאה:"+errorMessage);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel == null) {
            return;
        }
        viewModel.results.removeObservers(lifecycleOwner);
        viewModel.text.removeObservers(lifecycleOwner);
        viewModel.errorMessage.removeObservers(lifecycleOwner);
    }

    /**
     * Holds plain strings plus the query to highlight; onResultsChanged and selectItem replace
     * items and currentQuery wholesale before calling notifyDataSetChanged.
     */
    public final class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.ItemViewHolder> {
        public ArrayList<String> items = new ArrayList<>();
        public String currentQuery;

        @Override
        public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.view_auto_complete, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            return itemViewHolder;
        }

        @Override
        public final void onBindViewHolder(ItemViewHolder holder, int position) {
            if (position != RecyclerView.NO_POSITION) {
                SpannableStringBuilder sp = new SpannableStringBuilder(items.get(position));
                // Only the first match is bolded: for the item "abcde" and the query "cd", indexOf
                // gives 2 and the span covers 2 to 4.
                if (items.get(position).contains(currentQuery)) {
                    // The bold span starts where the match occurs and covers currentQuery.length()
                    // characters.
                    int start = items.get(position).indexOf(currentQuery);
                    sp.setSpan(new StyleSpan(Typeface.BOLD), start, start + currentQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.text.setText(sp);

                // The position is captured at bind time and passed on to onItemClicked.
                holder.text.setOnClickListener(new DispatchClickListener(this, holder, position, 0));
            }
        }

        /**
         * Wraps selectItem in ClickTrace.begin and end; the finally block ends the trace even if
         * selection throws.
         */
        public static void onItemClicked(AutoCompleteView.SuggestionsAdapter adapter,
                                         AutoCompleteView.SuggestionsAdapter.ItemViewHolder holder,
                                         int position, View view) {
            ClickTrace.begin(view);
            try {
                adapter.selectItem(holder, position);
            } finally {
                ClickTrace.end();
            }
        }

        /**
         * Uses the row's shown text as both the label and the new model text and records the
         * position as the selected index. It then drops focus, hides the keyboard and empties the
         * list, so the list stays closed until new results arrive.
         */
        private void selectItem(ItemViewHolder holder, int position) {
            String label = holder.text.getText().toString();
            viewModel.setLabel(label);
            viewModel.text.setValue(label);
            viewModel.setSelectedIndex(position);

            searchInput.clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }

            AutoCompleteView<T>.SuggestionsAdapter suggestionsAdapter = AutoCompleteView.this.suggestionsAdapter;
            ArrayList items = new ArrayList();
            // currentQuery becomes null along with the empty item list; with no items, no row is
            // bound against the null query.
            suggestionsAdapter.currentQuery = null;
            suggestionsAdapter.items = items;
            suggestionsAdapter.notifyDataSetChanged();
            hideSuggestions(AutoCompleteView.this);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView text;

            public ItemViewHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.autocomplete_item_text);
                itemView.findViewById(R.id.autocomplete_items_separator);
            }
        }
    }

    private void setViewValid(boolean valid) {
        updateValidation(valid, null);
    }

    /**
     * Mirrors focus into the model's enabled LiveData. Gaining focus clears the error styling and
     * re-sends the current text through viewModel.setText; losing focus changes only the flag and
     * enabled.
     */
    public static void setFocusState(AutoCompleteView view, boolean focusState) {
        view.focused = focusState;
        if (view.viewModel != null) {
            view.viewModel.enabled.setValue(focusState);
        }

        if (focusState) {
            view.setViewValid(true);
            if (view.viewModel != null) {
                view.viewModel.setText(view.searchInput.getText().toString());
            }
        }
    }

    /**
     * Null is ignored. Equal text is skipped, so setText, and through the TextWatcher
     * viewModel.setText, does not fire for text already shown; after a change the cursor moves to
     * the end.
     */
    private void setSearchedText(String searchedText) {
        if (searchedText != null) {
            if (!searchedText.contentEquals(searchInput.getText())) {
                searchInput.setText(searchedText);
                searchInput.setSelection(searchInput.getText().length());
            }
        }
    }
}
