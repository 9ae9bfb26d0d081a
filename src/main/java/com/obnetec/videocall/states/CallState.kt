package com.obnetec.videocall.states

/**
 * State of an incoming video call as handed to the call screen: still ringing, or answered.
 */
enum class CallState {
    PENDING,
    ANSWERED
}
