package com.obnetec.labssdk.data.common;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import io.reactivex.functions.Function;

/**
 * Marks the first item of each run of consecutive equal group names as a header. Items with a
 * blank group take the default group from input.getSecond().
 */
public class LabsSdkHeaderMapper implements Function<Pair<? extends List<LabsSdkLabResultUIData>, String>, List<? extends LabsSdkLabResultUIData>>
{
	private String defaultGroupName;

	private final String getGroupNameOrDefaultIfNeeded(LabsSdkLabResultUIData item)
	{
		CharSequence groupName = item.getGroupName();
		if ((groupName != null) && (groupName.length() != 0))
			return item.getGroupName();
		// This is only reached when an item's own group is null or empty. A null default then
		// fails here, so a null input.getSecond() only breaks when such an item is present.
		String str = this.defaultGroupName;
		if (str == null)
			Intrinsics.throwUninitializedPropertyAccessException("defaultGroupName");
		return str;
	}

	public List<LabsSdkLabResultUIData> apply(Pair<? extends List<LabsSdkLabResultUIData>, String> input)
	{
		Intrinsics.checkNotNullParameter(input, "input");
		List results = (List)input.getFirst();
		// This must be set before the loop, because getGroupNameOrDefaultIfNeeded reads it for
		// every item.
		this.defaultGroupName = ((String)input.getSecond());
		List headedResults = new ArrayList();
		// The first item is a header unless its resolved group is also "", which happens only when
		// the default group itself is empty.
		String previousGroupName = "";
		Iterator iterator = results.iterator();
		while (iterator.hasNext())
		{
			LabsSdkLabResultUIData item = (LabsSdkLabResultUIData)iterator.next();
			String groupName = getGroupNameOrDefaultIfNeeded(item);
			// An item starts a new header whenever its group differs from the previous item's group
			boolean isHeader = true ^ Intrinsics.areEqual(previousGroupName, groupName);
			// This copies every field, changing only isHeader and groupName. A blank group name is
			// replaced by the resolved default.
			LabsSdkLabResultUIData headedItem = new LabsSdkLabResultUIData(item.getResultType(), item.getMessageType(), item.getHasFile(), isHeader, item.getMinLim(), item.getMaxLim(), item.getResult(), item.getUnits(), item.getMessage(), item.getMessageList(), item.getResultFile(), groupName, item.getTestDesc(), item.getTestDate(), item.isSingle(), item.getTestId(), item.getRequestId(), item.getDoctorName(), item.isGraph(), item.getTrackingState(), item.getShouldShowFileWithSaveAndPrintService(), item.getLabDate());
			headedResults.add(headedItem);
			previousGroupName = groupName;
		}
		return headedResults;
	}
}
