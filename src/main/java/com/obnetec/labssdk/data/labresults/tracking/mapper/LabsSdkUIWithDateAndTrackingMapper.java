/*
 * A LabsSdkUIWithDateMapper variant whose default tracking state is 1. That is the same value
 * LabsSdkTrackedTestUIMapper gives tracked items.
 */
package com.obnetec.labssdk.data.labresults.tracking.mapper;

import com.obnetec.labssdk.data.irregularities.mapper.LabsSdkUIWithDateMapper;

public final class LabsSdkUIWithDateAndTrackingMapper extends LabsSdkUIWithDateMapper {
    @Override // com.obnetec.labssdk.data.irregularities.mapper.LabsSdkUIWithDateMapper
    public int getDefaultTrackingState() {
        return 1;
    }
}
