package com.dortara.uhl;

/**
 * The effect data of one effect set, as the TouchSense player takes it.
 */
class IVTBuffer {

    private final byte[] m_abData;

    IVTBuffer(byte[] abData) {
        m_abData = abData;
    }
}
