/*
 * Converts raw lab results into UI rows in one pass, keeping input order. For each result it
 * classifies the value against its limits and classifies the message. It also formats the numbers,
 * derives the file flags, the request date and the doctor name, then builds a row whose header
 * flag is false. Alongside the rows it reports whether any result has the COVID test id together
 * with the English-document license id. Subclasses change the date text and tracking state by
 * overriding the two public hooks.
 */
package com.obnetec.labssdk.data.labresults.mapper;


import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;
import com.obnetec.labssdk.sdk.model.LabsSdkMessageType;
import com.obnetec.labssdk.sdk.model.LabsSdkResultType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import io.reactivex.functions.Function;

public class LabsSdkLabResultsUIMapper
		implements Function<List<LabsSdkLabResult>, Pair<List<LabsSdkLabResultUIData>, Boolean>>
{
	public static final Companion Companion = new Companion(null);
	public static final String    COVID_TEST_ID              = "76350";
	public static final String    LICENCE_ID_FOR_ENGLISH_DOCUMENT = "999909";

	/**
	 * A non-empty short message takes priority. Otherwise a message list of size one gives single
	 * long, a larger list gives multiple long, and a null or empty list gives no message.
	 */
	private final LabsSdkMessageType getLabsSdkMessageType(LabsSdkLabResult result)
	{
		CharSequence message = result.getMessage();
		LabsSdkMessageType messageType;
		if (((message == null) || (message.length() == 0)) && (result.getMessageList() == null))
		{
			messageType = LabsSdkMessageType.NO_MESSAGE;
			return messageType;
		}
		CharSequence shortMessage = result.getMessage();
		int i;
		if ((shortMessage != null) && (shortMessage.length() != 0))
			i = 0;
		else
			i = 1;
		if (i == 0)
		{
			messageType = LabsSdkMessageType.SHORT_MESSAGE;
		}
		else if ((result.getMessageList() != null) && (((List)result.getMessageList()).size() == 1))
		{
			messageType = LabsSdkMessageType.SINGLE_LONG_MESSAGE;
		}
		else if ((result.getMessageList() != null) && (((List)result.getMessageList()).size() > 1))
		{
			messageType = LabsSdkMessageType.MULTIPLE_LONG_MESSAGE;
		}
		else
		{
			messageType = LabsSdkMessageType.NO_MESSAGE;
		}
		return messageType;
	}

	/**
	 * Equal limits mean there is no range: with empty units and a zero result the type is no
	 * result, otherwise plain numeric. With distinct limits, for example min 3.5 and max 5, a
	 * result of 6 is high, 2 is low, and anything from 3.5 to 5 inclusive is regular.
	 */
	private final LabsSdkResultType getLabsSdkResultType(LabsSdkLabResult result)
	{
		double minLim = result.getMinLim();
		double maxLim = result.getMaxLim();
		LabsSdkResultType resultType;
		if ((minLim == maxLim) && (result.getUnits().length() <= 0) && (result.getResult() == 0.0D))
			resultType = LabsSdkResultType.NO_RESULT;
		else if (result.getMinLim() == result.getMaxLim())
			resultType = LabsSdkResultType.NUMERIC;
		else if (result.getResult() > result.getMaxLim())
			resultType = LabsSdkResultType.RANGED_IRREGULAR_HIGH;
		else if (result.getResult() < result.getMinLim())
			resultType = LabsSdkResultType.RANGED_IRREGULAR_LOW;
		else
			resultType = LabsSdkResultType.RANGED_REGULAR;
		return resultType;
	}

	/**
	 * Whole values drop the fraction, so 5.0 prints as "5". Other values use the double's own
	 * text, so 5.25 prints as "5.25".
	 */
	private final String getNumberWithoutRightZeros(double value)
	{
		String str;
		// Whole numbers are printed without a fractional part
		if (value % 1.0D == 0.0D)
			str = String.format("%.0f", new Object[] { Double.valueOf(value) });
		else
			str = String.format("%s", new Object[] { Double.valueOf(value) });
		return str;
	}

	/**
	 * Both names must be non-empty; if either is missing the result is an empty string, so a lone
	 * first name is not shown.
	 */
	private final String parseDoctorName(LabsSdkLabResult result)
	{
		CharSequence docFirstName = result.getDocFirstName();
		if ((docFirstName != null) && (docFirstName.length() != 0))
		{
			CharSequence docLastName = result.getDocLastName();
			if ((docLastName != null) && (docLastName.length() != 0))
				return result.getDocFirstName() + " " + result.getDocLastName();
		}
		return "";
	}

	/**
	 * Every row built by this class gets this value; subclasses may override it to return another
	 * state.
	 */
	public int getDefaultTrackingState()
	{
		return 2;
	}

	/**
	 * The base mapper leaves the date blank; LabsSdkUIWithDateMapper overrides this to format it.
	 */
	public String parseRequestDate(LabsSdkLabResult item)
			throws ParseException
	{
		Intrinsics.checkNotNullParameter(item, "item");
		return "";
	}

	public Pair<List<LabsSdkLabResultUIData>, Boolean> apply(List<LabsSdkLabResult> input)
			throws ParseException
	{
		boolean isHaveTestFromGreenReleaseWithEnglishRelease = false;
		Intrinsics.checkNotNullParameter(input, "input");
		List uiDataList = new ArrayList();

		boolean isSingleResult;
		// True only when the input holds exactly one result; the same value is stored on every
		// row.
		if (input.size() == 1)
			isSingleResult = true;
		else
			isSingleResult = false;
		Iterator iterator = input.iterator();
		while (iterator.hasNext())
		{
			LabsSdkLabResult labsSdkLabResult = (LabsSdkLabResult)iterator.next();

			// Once any result matches both ids the flag stays true for the rest of the list.
			if (Intrinsics.areEqual(labsSdkLabResult.getTestId(), COVID_TEST_ID) && Intrinsics.areEqual(labsSdkLabResult.getLicense_id(), LICENCE_ID_FOR_ENGLISH_DOCUMENT))
				isHaveTestFromGreenReleaseWithEnglishRelease = true;

			LabsSdkResultType labsSdkResultType = getLabsSdkResultType(labsSdkLabResult);
			LabsSdkMessageType labsSdkMessageType = getLabsSdkMessageType(labsSdkLabResult);
			String minLim = getNumberWithoutRightZeros(labsSdkLabResult.getMinLim());
			String maxLim = getNumberWithoutRightZeros(labsSdkLabResult.getMaxLim());
			String resultValue = getNumberWithoutRightZeros(labsSdkLabResult.getResult());

			CharSequence resultFile = labsSdkLabResult.getResultFile();
			// hasFile is true for a non-empty result file or a Vitek result. The save-and-print
			// flag needs a Vitek result with a null file, so a Vitek result with an empty file
			// string sets hasFile but not that flag.
			boolean hasFile = ((resultFile != null) && (resultFile.length() != 0))
					|| (labsSdkLabResult.isVitek() != null && Intrinsics.areEqual(labsSdkLabResult.isVitek(), Boolean.TRUE));
			boolean shouldShowFileWithSaveAndPrintService = labsSdkLabResult.isVitek() != null && Intrinsics.areEqual(labsSdkLabResult.isVitek(), Boolean.TRUE) && labsSdkLabResult.getResultFile() == null;

			// A subclass may throw ParseException here, which aborts mapping of the whole list.
			String requestDate = parseRequestDate(labsSdkLabResult);
			String doctorName = parseDoctorName(labsSdkLabResult);

			LabsSdkLabResultUIData uiData = new LabsSdkLabResultUIData(labsSdkResultType, labsSdkMessageType, hasFile,
					false, minLim, maxLim, resultValue, labsSdkLabResult.getUnits(), labsSdkLabResult.getMessage(), labsSdkLabResult.getMessageList(), labsSdkLabResult.getResultFile(),
					labsSdkLabResult.getGroupName(), labsSdkLabResult.getTestDesc(), requestDate, isSingleResult, labsSdkLabResult.getTestId(), labsSdkLabResult.getRequestId(),
					doctorName, labsSdkLabResult.isGraph(), getDefaultTrackingState(), shouldShowFileWithSaveAndPrintService, labsSdkLabResult.getLabDate());

			uiDataList.add(uiData);
		}
		// The Boolean is the COVID English-document flag computed across all results.
		return new Pair<>(uiDataList, Boolean.valueOf(isHaveTestFromGreenReleaseWithEnglishRelease));
	}

	/**
	 * Holds no state; its only instance is the static Companion field.
	 */
	public static final class Companion
	{
		private Companion()
		{
		}

		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}
	}
}
