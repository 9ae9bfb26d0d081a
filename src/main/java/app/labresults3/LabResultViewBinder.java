/*
 * Binds one lab result's UI data to a view and sets up its listeners.
 */
package app.labresults3;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

public interface LabResultViewBinder {
	void setDataAndListeners(LabsSdkLabResultUIData uiData);
}
