/*
 * Runs seq 1 100000 twice through ShellUtils.execCmd, once without its output kept and once with
 * it, and checks that both finish with exit code 0.
 */
package com.tencent.southpole.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShellUtilsTest {

    @Test(timeout = 60000)
    public void aCommandWithMoreOutputThanAPipeHoldsFinishesWhetherOrNotItsOutputIsWanted() {
        ShellUtils.CommandResult unwanted = ShellUtils.execCmd("seq 1 100000", false, false);
        assertEquals(0, unwanted.result);
        assertNull(unwanted.successMsg);

        ShellUtils.CommandResult wanted = ShellUtils.execCmd("seq 1 100000", false, true);
        assertEquals(0, wanted.result);
        // The output ends with 99999 then 100000 and nothing between them, so the lines are joined
        // without separators.
        assertTrue(wanted.successMsg.endsWith("99999100000"));
    }
}
