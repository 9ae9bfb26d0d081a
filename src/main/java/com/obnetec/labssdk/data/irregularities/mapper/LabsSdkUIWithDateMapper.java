/*
 * Overrides the base mapper's request-date step so each result's date, read as yyyyMMdd digits, is
 * shown as dd/MM/yy. A null date gives an empty string.
 */
package com.obnetec.labssdk.data.irregularities.mapper;

import com.obnetec.labssdk.data.labresults.mapper.LabsSdkLabResultsUIMapper;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class LabsSdkUIWithDateMapper
		extends LabsSdkLabResultsUIMapper
{
	@Override
	public String parseRequestDate(LabsSdkLabResult item)
			throws ParseException
	{
		Intrinsics.checkNotNullParameter(item, "item");
		String requestDate = item.getRequestDate();
		String formattedDate;
		// A non-null date that does not parse as yyyyMMdd throws ParseException, which ends the
		// base mapper's apply for the whole list.
		if (requestDate != null)
			formattedDate = new SimpleDateFormat("dd/MM/yy").format(new SimpleDateFormat("yyyyMMdd").parse(requestDate));
		else
			formattedDate = "";
		return formattedDate;
	}
}
