/*
 * Collects what is known of a device for EffectSet.compareMetaData to score; each model name is
 * stored as the manufacturer and model joined by one space, so Google and sdk_gphone64_x86_64
 * become Google sdk_gphone64_x86_64.
 */
package com.dortara.uhl;

import java.util.Vector;

/**
 * What is known of the device: its model names and its actuators.
 */
class MetaData {

    private Vector<String> m_asModelNames = new Vector<String>();
    private Vector<Actuator> m_aActuators = new Vector<Actuator>();

    public void addModelName(String sManufacturer, String sModel) {
        m_asModelNames.add(sManufacturer + " " + sModel);
    }

    public void addActuator(Actuator actuator) {
        m_aActuators.add(actuator);
    }

    /**
     * Returns the stored vector itself, so callers see later additions.
     */
    public Vector<String> getModelNames() {
        return m_asModelNames;
    }

    public Vector<Actuator> getActuators() {
        return m_aActuators;
    }
}
