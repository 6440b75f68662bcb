/*
 * Checks under Robolectric that ClientFactory.create returns a client for a camera id the
 * CameraManager knows, and that an unknown id makes it throw a ServiceCreationException whose
 * cause is a ServiceException.
 */
package factory;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import service.ServiceCreationException;
import service.ServiceException;

@RunWith(RobolectricTestRunner.class)
public class ClientFactoryTest {
    @Test
    public void createReturnsTheManagerOrWrapsItsFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager cameras = context.getSystemService(CameraManager.class);
        // Robolectric's CameraManager starts with no cameras, so id "0" is registered here with
        // empty characteristics; id "7" is never added, which makes it the failing case below.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        assertNotNull(ClientFactory.create(context, cameras, new LinkedHashSet<>(Collections.singleton("0"))));
        ServiceCreationException error = assertThrows(ServiceCreationException.class,
                () -> ClientFactory.create(context, cameras, new LinkedHashSet<>(Collections.singleton("7"))));
        assertTrue(error.getCause() instanceof ServiceException);
    }
}
