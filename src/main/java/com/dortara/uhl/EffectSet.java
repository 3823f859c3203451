package com.dortara.uhl;

import java.util.ArrayList;
import java.util.List;

/**
 * A built-in set of haptic effects, made for one kind of device: the actuators and the model
 * names it suits.
 */
abstract class EffectSet {

    private final IVTBuffer m_ivtBuffer;
    private final int[] m_anActuatorTypes;
    private final String[] m_asModelNames;

    protected EffectSet(IVTBuffer ivtBuffer, int[] anActuatorTypes, String... asModelNames) {
        m_ivtBuffer = ivtBuffer;
        m_anActuatorTypes = anActuatorTypes;
        m_asModelNames = asModelNames;
    }

    /**
     * Scores how well this set suits the metadata: a point for each actuator of the device that
     * one of the set's actuators matches (each of those matches once), and a point for each model
     * name that holds a name of the set.
     */
    public int compareMetaData(MetaData metadata) {
        int nScore = 0;
        List<Integer> aFreeTypes = new ArrayList<Integer>();
        for (int nType : m_anActuatorTypes) {
            aFreeTypes.add(nType);
        }
        for (Actuator actuator : metadata.getActuators()) {
            if (aFreeTypes.remove(Integer.valueOf(actuator.getType()))) {
                nScore++;
            }
        }
        for (String sModel : metadata.getModelNames()) {
            for (String sName : m_asModelNames) {
                if (sModel.contains(sName)) {
                    nScore++;
                }
            }
        }
        return nScore;
    }

    public IVTBuffer getIVTBuffer() {
        return m_ivtBuffer;
    }
}
