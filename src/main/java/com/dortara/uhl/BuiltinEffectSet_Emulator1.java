package com.dortara.uhl;

/**
 * The built-in effect set for the emulator.
 */
class BuiltinEffectSet_Emulator1 extends EffectSet {

    BuiltinEffectSet_Emulator1() {
        super(new IVTBuffer(new byte[] {0x01, 0x00, 0x01}), new int[0], "sdk", "SDK");
    }
}
