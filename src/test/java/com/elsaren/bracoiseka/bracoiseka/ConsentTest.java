/*
 * Builds Consent through a full setup and checks that it holds a consent form while no consent
 * status is known; the field is private, so the test reads it by reflection.
 */
package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void showsTheFormWhileTheStatusIsUnknown() throws Exception {
        Consent consent = Robolectric.buildActivity(Consent.class).setup().get();
        Field form = Consent.class.getDeclaredField("consentForm");
        form.setAccessible(true);

        assertNotNull(form.get(consent));
    }
}
