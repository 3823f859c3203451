package com.google.ads;

/**
 * Stand-in for the ad service's request, which is not rebuilt here: it takes the test devices
 * and, with no service to send them to, drops them.
 */
public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public void addTestDevice(String device) {
	}
}
