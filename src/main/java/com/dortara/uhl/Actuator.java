package com.dortara.uhl;

/**
 * One actuator of the device: its kind (ImmVibe.ACTUATOR_*).
 */
class Actuator {

    private final int m_nType;

    private Actuator(int nType) {
        m_nType = nType;
    }

    /**
     * Reads the kind of the actuator of the device at index nIndex.
     */
    public static Actuator createActuator(Device dev, int nIndex) {
        return new Actuator(dev.getActuatorType());
    }

    public int getType() {
        return m_nType;
    }
}
