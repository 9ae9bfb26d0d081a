/*
 * Backs an autocomplete input field with LiveData for its text, label, error, results, enabled
 * flag and an item list with a selected index. A selection is stored as a one-item list at index 0
 * and read back by getSelectedItem with bounds checks, while updateErrorMessage checks the text
 * against the ValidatorChain in config. Every setter uses setValue, so calls must come from the
 * main thread.
 */
package ui.input;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import app.validation3.InputValidator;
import app.validation3.ValidatorChain;

import java.util.ArrayList;
import java.util.List;

public final class AutoCompleteViewModel<T>
{
    public MutableLiveData<String> text = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<ValidatorChain> config = new MutableLiveData<>();

    public MutableLiveData<Pair<String, ArrayList<String>>> results = new MutableLiveData<>();

    public MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public MutableLiveData<List<T>> items = new MutableLiveData<>();
    public MutableLiveData<String> label = new MutableLiveData<>();
    /** text and enabled under the names the personal-details screen observes: its observers take the typed
     * query (a String) and the field's enabled state (a Boolean, false resets the field). */
    public final MutableLiveData<String> options = text;
    public final MutableLiveData<Boolean> selection = enabled;

    /**
     * Returns true when the text passes and false when a rule fails; e.g. rules A (accepts) then B
     * (rejects) leave B's name in errorMessage and return false.
     */
    public final boolean updateErrorMessage()
    {
        ValidatorChain validatorChain = config.getValue();

        if (validatorChain == null)
        {
            // Without a chain nothing is checked and errorMessage is left untouched.
            return true;
        }
        String string = text.getValue();
        if (string == null)
        {
            string = "";
        }
        // The first rule whose validator rejects the text supplies the error message
        String str = null;
        for (int i = 0; i < validatorChain.rules.size(); i++)
        {
            InputValidator validator = validatorChain.rules.get(i).validator;
            // Rules with a null validator are skipped.
            if (validator != null && !validator.validate(string))
            {
                str = validatorChain.rules.get(i).name;
                break;
            }
        }
        // A failing rule whose name is null or empty counts as passing and clears the error.
        if (TextUtils.isEmpty(str))
        {
            errorMessage.setValue(null);
            return true;
        }
        else
        {
            errorMessage.setValue(str);
            return false;
        }
    }

    public final T getSelectedItem()
    {
        List<T> itemList = items.getValue();
        Integer selectedIndexList = selectedIndex.getValue();

        // Null when items is unset or empty, the index is unset, or the index lies outside 0 to
        // size-1; e.g. three items with index 3 or -1 give null.
        if (itemList == null || itemList.isEmpty())
        {
            return null;
        }

        if (selectedIndexList == null)
        {
            return null;
        }
        else if (itemList.size() <= selectedIndexList || selectedIndexList < 0)
        {
            return null;
        }
        else
        {
            return itemList.get(selectedIndex.getValue());
        }
    }

    public final void setResult(String textModel, ArrayList<String> list)
    {
        results.setValue(new Pair<>(textModel, list));
    }

    public final void setSelectedIndex(Integer index)
    {
        selectedIndex.setValue(index);
    }

    public final void setItems(List<T> list)
    {
        items.setValue(list);
    }

    public final void setText(String value)
    {
        text.setValue(value);
    }

    public final void setLabel(final String value)
    {
        label.setValue(value);
    }

    /** Clears the label, the selection and the options. */
    public final void reset()
    {
        setLabel("");
        // Index -1 makes getSelectedItem return null; text and errorMessage keep their values.
        setSelectedIndex(-1);
        setItems(new ArrayList<>());
    }

    public final void select(T item, String labelText)
    {
        setSelection(item, labelText);
    }

    public final void setSelection(final T selection, final String labelText)
    {
        // A null selection leaves items and index as they were, but label and text are still
        // replaced.
        if (selection != null)
        {
            List<T> newList = new ArrayList<>();
            newList.add(selection);

            setItems(newList);
            setSelectedIndex(0);
        }

        setLabel(labelText);
        setText(labelText);
    }

    public AutoCompleteViewModel()
    {

    }

    public AutoCompleteViewModel(final ValidatorChain validatorChain)
    {
        // The no-argument constructor leaves config empty, so updateErrorMessage returns true
        // until a chain is set.
        this.config.setValue(validatorChain);
    }
}
