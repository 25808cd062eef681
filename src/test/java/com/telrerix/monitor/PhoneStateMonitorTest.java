/*
 * Feeds service-state changes straight into PhoneStateMonitor, with no listen registration, and
 * checks what lands in the CellInfoHolder. In service, the holder reads the operator code; out of
 * service, it leaves the codes as they were.
 */
package com.telrerix.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneStateMonitorTest {

    @Test
    public void inServiceTakesOperatorCodesAndOutOfServiceKeepsTheLast() {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        CellInfoHolder holder = new CellInfoHolder(telephony);
        PhoneStateMonitor monitor = new PhoneStateMonitor(holder);

        // The operator code splits after three digits: 46007 gives mcc 460 and mnc 7.
        shadowOf(telephony).setNetworkOperator("46007");
        monitor.onServiceStateChanged(state(ServiceState.STATE_IN_SERVICE));
        assertTrue(holder.inService);
        assertEquals(460, holder.mcc);
        assertEquals(7, holder.mnc);

        // The operator is blanked before going out of service; the asserts below show that an
        // empty operator does not replace the last codes.
        shadowOf(telephony).setNetworkOperator("");
        monitor.onServiceStateChanged(state(ServiceState.STATE_OUT_OF_SERVICE));
        assertFalse(holder.inService);
        assertEquals(460, holder.mcc);
        assertEquals(7, holder.mnc);
    }

    /**
     * Builds a ServiceState that carries only the given state constant.
     */
    private static ServiceState state(int value) {
        ServiceState state = new ServiceState();
        state.setState(value);
        return state;
    }
}
