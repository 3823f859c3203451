/*
 * Checks which built-in effect set EffectSetManager picks. With a TouchSense 3.4 player, the
 * device's actuators decide; otherwise the build model does; a tie or no score falls to the set
 * registered earlier. Each test sets the version and actuators that ImmVibe reports, builds a
 * manager and reads the chosen set through its m_aEffectSets and m_nEffectSet fields.
 */
package com.dortara.uhl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class EffectSetManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void noTouchSense() {
        // A null version is the no-TouchSense case, so no test's player setup carries into the
        // next.
        ImmVibe.setUp(null);
    }

    private EffectSet chosen(EffectSetManager manager) {
        return manager.m_aEffectSets.elementAt(manager.m_nEffectSet);
    }

    @Test
    public void getEffectSetGivesTheBufferOfTheSetForTheDevicesActuator() {
        // With one LRA, only BuiltinEffectSet_LRA scores a point, so it wins and getEffectSet
        // hands back that set's own buffer.
        ImmVibe.setUp("3.4.55", ImmVibe.ACTUATOR_LRA);
        EffectSetManager manager = EffectSetManager.getInstance(context);
        assertTrue(chosen(manager) instanceof BuiltinEffectSet_LRA);
        assertSame(chosen(manager).getIVTBuffer(), manager.getEffectSet());
    }

    @Test
    public void withTouchSenseTheActuatorsChooseAndATieKeepsTheEarlierSet() {
        // A piezo plus an ERM scores 2 for PiezoERM, against 1 each for ERM, ERM2 and Piezo.
        ImmVibe.setUp("3.4.55", ImmVibe.ACTUATOR_PIEZO, ImmVibe.ACTUATOR_ERM);
        assertTrue(chosen(new EffectSetManager(context)) instanceof BuiltinEffectSet_PiezoERM);
        // ERM, ERM2 and PiezoERM each match the one ERM: ERM was registered first.
        ImmVibe.setUp("3.4.55", ImmVibe.ACTUATOR_ERM);
        assertTrue(chosen(new EffectSetManager(context)) instanceof BuiltinEffectSet_ERM);
    }

    @Test
    public void withoutTouchSenseTheModelChoosesAndNoScoreGivesTheFirstSet() {
        ImmVibe.setUp(null, ImmVibe.ACTUATOR_LRA);
        ShadowBuild.setModel("sdk_gphone64_x86_64");
        EffectSetManager emulator = new EffectSetManager(context);
        assertTrue(chosen(emulator) instanceof BuiltinEffectSet_Emulator1);
        MetaData metadata = new MetaData();
        metadata.addModelName("Google", "sdk_gphone64_x86_64");
        // The stored name Google sdk_gphone64_x86_64 contains sdk but not SDK, so the emulator set
        // scores exactly 1.
        assertEquals(1, chosen(emulator).compareMetaData(metadata));

        // The emulator's TouchSense is not queried either: its actuators count for nothing.
        ImmVibe.setUp("3.4.55 emulator", ImmVibe.ACTUATOR_LRA);
        ShadowBuild.setModel("Phone");
        assertEquals(0, new EffectSetManager(context).getBestEffectSetIndex(new MetaData()));
        assertTrue(chosen(new EffectSetManager(context)) instanceof BuiltinEffectSet_Emulator1);
    }
}
