/*
 * Callbacks for the user's actions on one lab result item, each given that item's
 * LabsSdkLabResultUIData, plus a list-wide refresh that takes no item.
 */
package app.labresults3;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

public interface LabResultActions {
	void onDownload(LabsSdkLabResultUIData labResultUIData);
	void onShare(LabsSdkLabResultUIData labResultUIData);
	void onDetailsClick(LabsSdkLabResultUIData labResultUIData);
	void onRefresh();
	void openComparison(LabsSdkLabResultUIData labResultUIData);
	void openTrend(LabsSdkLabResultUIData labResultUIData);
}
