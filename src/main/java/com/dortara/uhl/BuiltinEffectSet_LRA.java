package com.dortara.uhl;

/**
 * The built-in effect set for devices with an LRA actuator.
 */
class BuiltinEffectSet_LRA extends EffectSet {

    BuiltinEffectSet_LRA() {
        super(new IVTBuffer(new byte[] {0x01, 0x00, 0x04}), new int[] { ImmVibe.ACTUATOR_LRA });
    }
}
