/*
 * Holds one prescription record with a name, doctor, instructions, a validity range and a PDF key.
 * It is built empty, from explicit values, or from a service string that is Base64-decoded, split
 * on "#DELIM#" and read by position.
 */
package com.renletix.common.ui.expandable_list.data_classes;

import com.renletix.common.util.Base64;

import java.util.GregorianCalendar;

public class MyDrug {
	String drugName = "";
	String doctorName = "";
	String getPdfKey;
	String instructions = "";
	GregorianCalendar validFrom;
	GregorianCalendar validUntil;

	public MyDrug() {
	}

	public MyDrug(String str) {
		String normalizeStr = str;
		try {
			// On a decoding exception the stack trace is printed and the undecoded input is parsed
			// as is.
			normalizeStr = Base64.Decode(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Expects six fields in the order name, doctor, instructions, from date, until date, key;
		// the -1 limit keeps a trailing empty key, and fewer fields throw
		// ArrayIndexOutOfBoundsException.
		String[] flds = normalizeStr.split("#DELIM#", -1);
		drugName = flds[0];
		doctorName = flds[1];
		instructions = flds[2];
		validFrom = parseDateFromService(flds[3]);
		validUntil = parseDateFromService(flds[4]);
		getPdfKey = flds[5];
	}

	/**
	 * Stores the given values directly, with no null checks or date parsing.
	 */
	public MyDrug(String drugName, String doctorName, String instructions, GregorianCalendar validFrom, GregorianCalendar validUntil, String getPdfKey) {
		this.drugName = drugName;
		this.doctorName = doctorName;
		this.instructions = instructions;
		this.validFrom = validFrom;
		this.validUntil = validUntil;
		this.getPdfKey = getPdfKey;
	}

	/**
	 * Reads a day/month/year string and lowers the month by one for GregorianCalendar's zero-based
	 * months; a non-numeric part throws NumberFormatException.
	 */
	private GregorianCalendar parseDateFromService(String val) {
		String[] flds = val.split("/");
		return new GregorianCalendar(Integer.parseInt(flds[2]), Integer.parseInt(flds[1]) - 1, Integer.parseInt(flds[0]));
	}

	public String getDrugName() {
		return drugName;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public String getInstructions() {
		return instructions;
	}

	public GregorianCalendar getValidFrom() {
		return validFrom;
	}

	public GregorianCalendar getValidUntil() {
		return validUntil;
	}

	public String getGetPdfKey() {
		return getPdfKey;
	}

}
