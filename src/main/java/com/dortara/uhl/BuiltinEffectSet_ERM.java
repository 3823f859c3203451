package com.dortara.uhl;

/**
 * The built-in effect set for devices with one ERM actuator.
 */
class BuiltinEffectSet_ERM extends EffectSet {

    BuiltinEffectSet_ERM() {
        super(new IVTBuffer(new byte[] {0x01, 0x00, 0x02}), new int[] { ImmVibe.ACTUATOR_ERM });
    }
}
