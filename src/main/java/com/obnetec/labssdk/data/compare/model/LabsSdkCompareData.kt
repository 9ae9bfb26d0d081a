package com.obnetec.labssdk.data.compare.model

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData

/**
 * Data class that represent internal compare data
 * @property items define the internal lab results data list
 * @property isGraph define if the result is graph data
 */
internal data class LabsSdkCompareData(
    val items: List<LabsSdkLabResultUIData>,
    val isGraph: Boolean,
)
