/*
 * Describes one prescribed drug of a visit summary, with optional prescription dates and an
 * optional PDF link.
 */
package com.renletix.obnetec.api.model.visitsummary

import java.util.Date

data class VisitSummaryDrugModel(
        val id:String,
        val drugName:String,
        val isPermanentDrug:Boolean,
        val prescriptionDateFrom: Date?,
        val prescriptionDateTo: Date?,
        val prescriptionPdfLink:String?,
        val isDigitalPrescription:Boolean,
        val issuedStatus:Int,
        val largoCode:String
){
    /**
     * Passes an empty id and the literal strings "drugName" and "prescriptionPdfLink" to the
     * primary constructor; the other six arguments pass through unchanged.
     */
    constructor(isPermanentDrug:Boolean,prescriptionDateFrom: Date?,
                prescriptionDateTo: Date?,isDigitalPrescription:Boolean,issuedStatus:Int, largoCode:String):
            this("","drugName",isPermanentDrug,prescriptionDateFrom,prescriptionDateTo,"prescriptionPdfLink",isDigitalPrescription, issuedStatus, largoCode)
}
