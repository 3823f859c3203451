package com.dortara.uhl;

/**
 * The built-in effect set for devices with two ERM actuators.
 */
class BuiltinEffectSet_ERM2 extends EffectSet {

    BuiltinEffectSet_ERM2() {
        super(new IVTBuffer(new byte[] {0x01, 0x00, 0x03}),
                new int[] { ImmVibe.ACTUATOR_ERM, ImmVibe.ACTUATOR_ERM });
    }
}
