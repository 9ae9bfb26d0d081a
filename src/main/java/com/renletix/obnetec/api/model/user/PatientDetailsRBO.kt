/*
 * Mutable holder whose message list stays null until a caller assigns it.
 */
package com.renletix.obnetec.api.model.user

class PatientDetailsRBO {
    var returnMessageList:List<ReturnMessage>?= null



}
