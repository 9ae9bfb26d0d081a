/*
 * Names a list of UploadedFilesIndicationRawItem as its own type, adding nothing else.
 */
package com.renletix.obnetec.api.model.appointmentsfiles

class UploadedFilesIndicationRaw : ArrayList<UploadedFilesIndicationRawItem>()
