package com.dortara.uhl;

import android.content.Context;

/**
 * Stand-in for the TouchSense player that drives the vibration devices, which is not rebuilt
 * here: it reports the version and the devices, one actuator kind each, that it is set up with.
 * Set up with no version, the device has no TouchSense.
 */
public class ImmVibe {

    public static final int ACTUATOR_ERM = 0;
    public static final int ACTUATOR_LRA = 2;
    public static final int ACTUATOR_PIEZO = 4;

    private static String s_sVersion;
    static int[] s_anActuatorTypes = new int[0];

    public static void setUp(String sVersion, int... anActuatorTypes) {
        s_sVersion = sVersion;
        s_anActuatorTypes = anActuatorTypes;
    }

    public static String getVersion() {
        return s_sVersion;
    }

    public static ImmVibe getInstance(Context context) {
        if (s_sVersion == null) {
            throw new IllegalStateException("No TouchSense player");
        }
        return new ImmVibe();
    }

    public int getDeviceCount() {
        return s_anActuatorTypes.length;
    }
}
