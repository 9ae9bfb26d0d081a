/*
 * Turns a mixed list of lab results into compare-screen data. Items whose request id equals the
 * original request id are split from the others. The first item of each side is rebuilt with a
 * header flag and the given header text, and the original item leads the output list. The graph
 * flag comes from the first input item. An exception is thrown when the list is null or empty, or
 * when it holds no item of the original request.
 */
package com.obnetec.labssdk.data.compare.mapper;

import com.obnetec.labssdk.data.compare.model.LabsSdkCompareData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

/**
 * Builds the compare view from input.getFirst().getFirst() (results), input.getFirst().getSecond() (original request id), input.getSecond()
 * (original header) and input.getThird() (compared header).
 */
public final class LabsSdkCompareUIMapper
		implements Function<Triple<? extends Pair<? extends List<LabsSdkLabResultUIData>, String>, String, String>, LabsSdkCompareData>
{
	/**
	 * Copies every field of the item except two: the header flag is forced to true and the group
	 * name becomes the given header text, so the header text shows as that row's group.
	 */
	private final LabsSdkLabResultUIData addHeaderToItem(LabsSdkLabResultUIData item, String groupName)
	{
		return new LabsSdkLabResultUIData(item.getResultType(), item.getMessageType(), item.getHasFile(), true, item.getMinLim(), item.getMaxLim(), item.getResult(), item.getUnits(), item.getMessage(), item.getMessageList(), item.getResultFile(), groupName, item.getTestDesc(), item.getTestDate(), item.isSingle(), item.getTestId(), item.getRequestId(), item.getDoctorName(), item.isGraph(), item.getTrackingState(), item.getShouldShowFileWithSaveAndPrintService(), item.getLabDate());
	}

	public LabsSdkCompareData apply(Triple<? extends Pair<? extends List<LabsSdkLabResultUIData>, String>, String, String> input)
			throws Exception
	{
		Intrinsics.checkNotNullParameter(input, "input");
		List results = (List)((Pair)input.getFirst()).getFirst();
		String originalRequestId = (String)((Pair)input.getFirst()).getSecond();
		String originalHeader = (String)input.getSecond();
		String comparedHeader = (String)input.getThird();
		boolean hasOriginalTest = false;
		// This first pass only decides whether any item belongs to the original request; a null or
		// empty list leaves hasOriginalTest false and leads to the exception below.
		if ((results != null) && (!results.isEmpty()))
		{
			Collection originalMatches = new ArrayList();
			Iterator iterator = results.iterator();
			while (iterator.hasNext())
			{
				Object item = iterator.next();
				if (Intrinsics.areEqual(((LabsSdkLabResultUIData)item).getRequestId(), originalRequestId))
					originalMatches.add(item);
			}
			hasOriginalTest = !originalMatches.isEmpty();
		}
		if (!hasOriginalTest)
			throw new Exception("Labs Sdk Compare List is null or empty or original test is missing from list");
		// The graph flag is read from the first input item, whichever request it belongs to; a
		// null isGraph counts as false because it is compared with Boolean true.
		boolean isGraph = Intrinsics.areEqual(((LabsSdkLabResultUIData)results.get(0)).isGraph(), Boolean.valueOf(true));
		List originalResults = new ArrayList();
		Iterator originalIterator = results.iterator();
		while (originalIterator.hasNext())
		{
			Object item = originalIterator.next();
			if (Intrinsics.areEqual(((LabsSdkLabResultUIData)item).getRequestId(), originalRequestId))
				originalResults.add(item);
		}
		List comparedResults = new ArrayList();
		Iterator comparedIterator = results.iterator();
		while (comparedIterator.hasNext())
		{
			Object item = comparedIterator.next();
			if (!Intrinsics.areEqual(((LabsSdkLabResultUIData)item).getRequestId(), originalRequestId))
				comparedResults.add(item);
		}
		// originalResults cannot be empty here because the check above passed, and only its first
		// item is kept. For example, originals [A1, A2] with compared [B1, B2, B3] give [A1
		// headed, B1 headed, B2, B3], and A2 is dropped.
		LabsSdkLabResultUIData originalItem = addHeaderToItem((LabsSdkLabResultUIData)originalResults.get(0), originalHeader);
		LabsSdkCompareData compareData;
		if (!comparedResults.isEmpty())
		{
			LabsSdkLabResultUIData firstComparedItem = addHeaderToItem((LabsSdkLabResultUIData)comparedResults.get(0), comparedHeader);
			if (comparedResults.size() > 1)
			{
				// Compared items after the first keep their own header flag and group name
				// unchanged.
				List remainingComparedResults = comparedResults.subList(1, comparedResults.size());
				compareData = new LabsSdkCompareData(CollectionsKt.plus(CollectionsKt.listOf(new LabsSdkLabResultUIData[] { originalItem, firstComparedItem }), remainingComparedResults), isGraph);
			}
			else
			{
				List headedItems = CollectionsKt.listOf(new LabsSdkLabResultUIData[] { originalItem, firstComparedItem });
				compareData = new LabsSdkCompareData(headedItems, isGraph);
			}
		}
		else
		{
			// With no compared items, the output holds only the headed original item.
			List singleItem = CollectionsKt.listOf(originalItem);
			compareData = new LabsSdkCompareData(singleItem, isGraph);
		}
		return compareData;
	}
}
