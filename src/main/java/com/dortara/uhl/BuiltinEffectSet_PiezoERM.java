package com.dortara.uhl;

/**
 * The built-in effect set for devices with a piezo and an ERM actuator.
 */
class BuiltinEffectSet_PiezoERM extends EffectSet {

    BuiltinEffectSet_PiezoERM() {
        super(new IVTBuffer(new byte[] {0x01, 0x00, 0x06}),
                new int[] { ImmVibe.ACTUATOR_PIEZO, ImmVibe.ACTUATOR_ERM });
    }
}
