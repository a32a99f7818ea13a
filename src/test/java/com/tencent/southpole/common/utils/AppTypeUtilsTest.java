/*
 * Checks convertToAppType on pairs of a state and a flag: (2, 1) gives 1, (2, 0) gives 2, (3, 1)
 * gives 3 and a null state gives 0.
 */
package com.tencent.southpole.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppTypeUtilsTest {

    @Test
    public void anInvitationTestOfAnOldBetaAppCountsAsBetaAndOtherStatesPassThrough() {
        assertEquals(1, AppTypeUtils.Companion.convertToAppType(2, 1));
        assertEquals(2, AppTypeUtils.Companion.convertToAppType(2, 0));
        assertEquals(3, AppTypeUtils.Companion.convertToAppType(3, 1));
        assertEquals(0, AppTypeUtils.Companion.convertToAppType(null, 1));
    }
}
