/*
 * Holds one expired-drug record, built either empty or from a service string that is
 * Base64-decoded and split on "#DELIM#" into name, doctor, a day/month/year date and description.
 */
package com.renletix.common.ui.expandable_list.data_classes;

import com.renletix.common.util.Base64;

import java.util.GregorianCalendar;

public class ExpiredDrug {
	String drugName = "";
	String doctorName = "";
	GregorianCalendar validDate;
	String description;

	public ExpiredDrug() {
	}

	public ExpiredDrug(String str) {
		String normalizeStr = str;
		try {
			// If decoding throws, the raw input is split instead.
			normalizeStr = Base64.Decode(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The -1 limit keeps trailing empty fields, so an empty description still fills flds[3];
		// fewer than four fields throws ArrayIndexOutOfBoundsException.
		String[] flds = normalizeStr.split("#DELIM#", -1);
		drugName = flds[0];
		doctorName = flds[1];
		validDate = parseDateFromService(flds[2]);
		description = flds[3];
	}

	private GregorianCalendar parseDateFromService(String val) {
		String[] flds = val.split("/");
		// GregorianCalendar months are zero based, so a month field of 3 becomes 2.
		return new GregorianCalendar(Integer.parseInt(flds[2]), Integer.parseInt(flds[1]) - 1, Integer.parseInt(flds[0]));
	}

	public String getDrugName() {
		return drugName;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public GregorianCalendar getValidDate() {
		return validDate;
	}

	public String getDescription() {
		return description;
	}

}
