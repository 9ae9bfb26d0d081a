/*
 * Works around a Spinner quirk so that the listener hears every selection, including a repeat of
 * the current item. Both setSelection overloads call the stored listener directly after the normal
 * selection. A click sets a pending flag, and the next regained window focus (after the popup
 * closes) clears focus on the CivilCodeSpinner held by the dismiss listener.
 */
package com.renletix.obnetec.ui.custom.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import spinners.SpinnerDismissListener;

import com.renletix.obnetec.ui.custom.civil_code.CivilCodeSpinner;

/**
 * Spinner that reports a selection to its listener on every setSelection call,
 * even if the same item is chosen again.
 */
public class SpinnerReselctingItimes extends AppCompatSpinner {
  
  /**
   * Set by performClick and cleared on the first focus regain after it, so focus is cleared only
   * once per opened popup.
   */
  public boolean clickPending = false;
  public AdapterView.OnItemSelectedListener itemSelectedListener;
  public OnDialogDismissListener dialogDismissListener;
  
  public SpinnerReselctingItimes(Context context) {
    super(context);
  }

  public SpinnerReselctingItimes(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  public SpinnerReselctingItimes(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackground(null);
  }

  @Override
  public final boolean performClick() {
    clickPending = true;
    return super.performClick();
  }
  
  @Override
  public void setSelection(int position) {
    super.setSelection(position);
    // Fires even when position equals the current selection, which the base spinner would not
    // report. itemSelectedListener must be set before any setSelection call, or this line throws.
    itemSelectedListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
  }
  
  @Override
  public final void setSelection(int position, boolean animate) {
    super.setSelection(position, animate);
    itemSelectedListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
  }

  @Override
  public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener itemSelectedListener){
    this.itemSelectedListener = itemSelectedListener;
  }

  public void setDialogDismissListener(OnDialogDismissListener listener){
    this.dialogDismissListener = listener;
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (clickPending && hasFocus) {
      
      // Focus is back after the popup closed: clear the owning spinner's focus
      clickPending = false;
      if (dialogDismissListener != null) {
        ((CivilCodeSpinner) ((SpinnerDismissListener) dialogDismissListener).target).clearFocus();
      }
    }
  }

  public interface OnDialogDismissListener{
  }
}
