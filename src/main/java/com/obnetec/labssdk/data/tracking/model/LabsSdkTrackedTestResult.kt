/*
 * Pairs an error flag with a nullable list of tracked tests.
 */
package com.obnetec.labssdk.data.tracking.model

data class LabsSdkTrackedTestResult(val isError :Boolean, val result : List<LabsSdkTrackedTest>?)
