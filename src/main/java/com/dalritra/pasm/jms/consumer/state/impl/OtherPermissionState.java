package com.dalritra.pasm.jms.consumer.state.impl;

/**
 * Declares no members and does not implement State.
 */
public class OtherPermissionState {
}
