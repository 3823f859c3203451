package com.dortara.uhl;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Vector;

/**
 * Effect set manager is a singleton responsible for determining which
 * effect set to use for a given device.
 * 
 */
class EffectSetManager {

    // The singleton is stored here
    private static EffectSetManager m_esmMe;
    // An array with all registered effect sets
    protected Vector<EffectSet> m_aEffectSets = new Vector<EffectSet>();
    // Current effect set (index in the vector above)
    protected int m_nEffectSet;

    /**
     * Each set is registered in its own try, so one whose constructor throws is left out and the
     * rest still register. The vector order is the priority used to break ties in
     * getBestEffectSetIndex.
     */
    protected EffectSetManager(Context context) {
        // Register all known built-in effect sets
        try { m_aEffectSets.add(new BuiltinEffectSet_Emulator1()); } catch (RuntimeException e) {}
        try { m_aEffectSets.add(new BuiltinEffectSet_ERM()); } catch (RuntimeException e) {}
        try { m_aEffectSets.add(new BuiltinEffectSet_ERM2()); } catch (RuntimeException e) {}
        try { m_aEffectSets.add(new BuiltinEffectSet_LRA()); } catch (RuntimeException e) {}
        try { m_aEffectSets.add(new BuiltinEffectSet_Piezo()); } catch (RuntimeException e) {}
        try { m_aEffectSets.add(new BuiltinEffectSet_PiezoERM()); } catch (RuntimeException e) {}
        // Now, loop through all actuators and fill metadata object
        MetaData metadata = new MetaData();
        metadata.addModelName(Build.MANUFACTURER, Build.MODEL);
        // For these versions the device is not queried, so the metadata holds only the
        // manufacturer and model.
        switch (TouchSenseVersionChecker.GetVersion()) {
            case UNKNOWN:
            case NOT_FOUND:
            case THREE_FOUR_EMULATOR:
                break;
            default:
                // Interrogate the device for info on the actuator.
                try {
                    ImmVibe ivHelper = ImmVibe.getInstance(context);
                    // Obtain serial number/actuator index for identifying actuators
                    for (int nDevice = 0; nDevice < ivHelper.getDeviceCount(); nDevice++) {
                        // Devices that newDevice returns as null are skipped, so the metadata may
                        // list fewer actuators than getDeviceCount reports.
                        Device dev = Device.newDevice(context, nDevice);
                        if (dev != null) {
                            metadata.addActuator(Actuator.createActuator(dev, nDevice));
                        }
                    }
                } catch (RuntimeException e) {
                    // Assume no actuator
                }
                break;
        }
        // Find the best effect set for these metadata
        m_nEffectSet = getBestEffectSetIndex(metadata);
        // Index 0 is returned even when nothing scores, so at least one effect set must have
        // registered or elementAt throws here.
        Log.i("UHL", "Using effectset: " + m_aEffectSets.elementAt(m_nEffectSet).getClass().getName());
    }

    /**
     * Obtain the singleton instance for the manager
     * @param context The context of the calling application
     * @return The effect set manager
     */
    public static EffectSetManager getInstance(Context context) {
        // Only the first caller's context is used to build the manager; later calls return the
        // same instance whatever context they pass.
        if (m_esmMe == null) {
            m_esmMe = new EffectSetManager(context);
        }
        return m_esmMe;
    }

    /**
     * Obtain an IVTBuffer for the current device
     * @return The IVTBuffer
     */
    public IVTBuffer getEffectSet() {
        return m_aEffectSets.elementAt(m_nEffectSet).getIVTBuffer();
    }

    /**
     * Obtain the index in the list of effect sets that is the best match; ties are
     * determined by the order in which the effect sets were added to the manager.
     * @param metadata The metadata to compare the registered effect set against
     * @return The index to the best effect set
     */
    protected int getBestEffectSetIndex(MetaData metadata) {
        // Loop through all registered effects sets and find the closest match (we
        // discard the zero match)
        int nBestScore = 0;
        // If no set scores above 0, the first registered set is the fallback. The strict
        // comparison keeps the earlier set on ties: scores 0, 3, 3 give index 1.
        int nBestIndex = 0;
        for (int nEffectSet = 0; nEffectSet < m_aEffectSets.size(); nEffectSet++) {
            int nScore = m_aEffectSets.elementAt(nEffectSet).compareMetaData(metadata);
            if (nScore > nBestScore) {
                nBestScore = nScore;
                nBestIndex = nEffectSet;
            }
        }
        // Return the index
        return nBestIndex;
    }

}
