package com.jalvotra.insurance.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesUtilsTest {

    @Test
    public void tokenRoundTripAndForeignTextUnchanged() {
        String token = "3f2a9c1e-token-令牌";
        String stored = DesUtils.encrypt(token);
        assertNotEquals(token, stored);
        assertEquals(token, DesUtils.decrypt(stored));
        // a value that was never encrypted (an old plain token) comes back as it is
        assertEquals("plain-token", DesUtils.decrypt("plain-token"));
    }
}
