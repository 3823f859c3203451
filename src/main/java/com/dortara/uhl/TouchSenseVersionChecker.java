package com.dortara.uhl;

/**
 * Tells which TouchSense player the device has, from the version that the player reports.
 */
class TouchSenseVersionChecker {

    enum Version { UNKNOWN, NOT_FOUND, THREE_FOUR_EMULATOR, THREE_FOUR }

    public static Version GetVersion() {
        String sVersion = ImmVibe.getVersion();
        if (sVersion == null) {
            return Version.NOT_FOUND;
        }
        if (!sVersion.startsWith("3.4")) {
            return Version.UNKNOWN;
        }
        return sVersion.endsWith("emulator") ? Version.THREE_FOUR_EMULATOR : Version.THREE_FOUR;
    }
}
