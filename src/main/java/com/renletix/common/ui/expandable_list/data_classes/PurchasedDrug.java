/*
 * Holds one purchase record decoded from a service string: the Base64 is undone, the text is split
 * on "#DELIM#", and eight positional fields fill the name, doctor, date and purchase figures,
 * which are all kept as strings.
 */
package com.renletix.common.ui.expandable_list.data_classes;

import com.renletix.common.util.Base64;

import java.util.GregorianCalendar;

public class PurchasedDrug {
	String drugName = "";
	String doctorName = "";
	GregorianCalendar validDate;
	String amount;
	String amountInPackage;
	String paymentFriend;
	String totalSell;
	String Pharmacy;

	public PurchasedDrug() {
	}

	public PurchasedDrug(String str) {
		String normalizeStr = str;
		try {
			// A failed decode falls back to splitting the raw input.
			normalizeStr = Base64.Decode(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Field order is name, doctor, date, amount, amountInPackage, paymentFriend, totalSell,
		// Pharmacy; the -1 limit keeps trailing empty fields, so all eight slots exist whenever
		// every delimiter is present.
		String[] flds = normalizeStr.split("#DELIM#", -1);
		drugName = flds[0];
		doctorName = flds[1];
		validDate = parseDateFromService(flds[2]);
		amount = flds[3];
		amountInPackage = flds[4];
		paymentFriend = flds[5];
		totalSell = flds[6];
		Pharmacy = flds[7];
	}

	/**
	 * Parses day/month/year, shifting the month down by one for GregorianCalendar.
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

	public GregorianCalendar getValidDate() {
		return validDate;
	}

	public String getAmount() {
		return amount;
	}

	public String getAmountInPackage() {
		return amountInPackage;
	}

	public String getPaymentFriend() {
		return paymentFriend;
	}

	public String getTotalSell() {
		return totalSell;
	}

	public String getPharmacy() {
		return Pharmacy;
	}
	

}
