package com.dortara.uhl;

import android.content.Context;

/**
 * Stand-in for one vibration device of the TouchSense player, which is not rebuilt here: it
 * reports the actuator kind that ImmVibe is set up with for it.
 */
public class Device {

    private final int m_nActuatorType;

    private Device(int nActuatorType) {
        m_nActuatorType = nActuatorType;
    }

    /**
     * The device at nIndex, or null where the player has none.
     */
    public static Device newDevice(Context context, int nIndex) {
        if (nIndex >= ImmVibe.getInstance(context).getDeviceCount()) {
            return null;
        }
        return new Device(ImmVibe.s_anActuatorTypes[nIndex]);
    }

    public int getActuatorType() {
        return m_nActuatorType;
    }
}
