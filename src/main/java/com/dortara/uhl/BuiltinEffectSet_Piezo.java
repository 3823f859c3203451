package com.dortara.uhl;

/**
 * The built-in effect set for devices with a piezo actuator.
 */
class BuiltinEffectSet_Piezo extends EffectSet {

    BuiltinEffectSet_Piezo() {
        super(new IVTBuffer(new byte[] {0x01, 0x00, 0x05}), new int[] { ImmVibe.ACTUATOR_PIEZO });
    }
}
