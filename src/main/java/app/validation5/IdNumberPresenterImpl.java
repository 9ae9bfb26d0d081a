/*
 * Checks the ID number typed into an IdNumber widget and shows or clears its error when focus
 * changes. The constructor registers this presenter with its view. When focus is lost,
 * onFocusChanged validates the text through isValid; when focus is gained, it clears the error.
 * The view is cast to IdNumber to reach its layout, input and context, so the view passed in must
 * be an IdNumber.
 */
package app.validation5;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.idnumber.IdNumber;

import app.common2.AppUtils;
import androidx.core.content.ContextCompat;
/**
 * The type Id number presenter.
 */
public final class IdNumberPresenterImpl implements IdNumberPresenter {

    public IdNumberView view;



    /**
     * Instantiates a new Id number presenter.
     *
     * @param view the view
     */
    public IdNumberPresenterImpl(IdNumberView view) {
        this.view = view;
        view.setPresenter(this);
    }


    /**
     * Because && binds before ||, under civil code 9 any non-empty id passes without the number
     * check; for example, code 9 with "abc" is valid. With any other code,
     * AppUtils.isValidIdNumber decides.
     */
    @Override
    public boolean isValid(String id) {
        // Civil code 9 accepts any non-empty value, otherwise the number itself must be valid
        return view.getCivilCode() == 9 && !id.isEmpty() || AppUtils.isValidIdNumber(id);
    }

    @Override
    public void onFocusChanged(Boolean hasFocus, String id) {
        if (!hasFocus) {
           if (isValid(id)) {
               ((IdNumber)view).clearError();
           } else {
               IdNumber idNumber = (IdNumber) view;
               idNumber.idNumberLayout.setErrorEnabled(true);
               TextInputLayout layout = idNumber.idNumberLayout;
               Context context;
               int messageRes;
               if (idNumber.civilCode == 9) {
                   context = idNumber.context;
                   messageRes = R.string.id_number_text_2;
               } else {
                   context = idNumber.context;
                   messageRes = R.string.id_number_text;
               }
               layout.setError(context.getString(messageRes));
               // Reads the error text just set on the layout and announces it after the
               // announcement prefix, so screen-reader users hear it.
               idNumber.idNumberLayout.announceForAccessibility(idNumber.context.getString(R.string.error_announcement) + idNumber.idNumberLayout.getError());
               idNumber.idNumberInput.setTextColor(ContextCompat.getColor(idNumber.context, R.color.lava));
           }
        } else {
            ((IdNumber)view).clearError();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
