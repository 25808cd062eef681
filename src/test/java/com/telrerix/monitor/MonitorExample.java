/*
 * Runs the example under Robolectric's shadowed telephony service instead of a device. It prints
 * the holder's fields once the three phone events have been pushed, then prints the reporter's
 * sample figures once polling has ended. Nothing is asserted, so the output has to be read by eye.
 */
package com.telrerix.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * The library's example, under Robolectric's telephony (README: "Monitor example"): the phone
 * goes in service on operator 46001, moves to a cell and gets a signal; PhoneStateMonitor copies
 * each change into a CellInfoHolder, and a SignalPollThread hands samples to a SignalReporter until
 * the reporter stops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorExample {

    @Test
    public void run() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        ShadowTelephonyManager phone = shadowOf(telephony);
        CellInfoHolder holder = new CellInfoHolder(telephony);
        // The monitor is registered before any setter below, with the three event flags OR'd
        // together, so it sees the service, cell and signal changes that follow.
        telephony.listen(new PhoneStateMonitor(holder), PhoneStateListener.LISTEN_SERVICE_STATE
                | PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        // The operator is set before the in-service state so its code can be read when that state
        // arrives; 46001 splits like 46007 in PhoneStateMonitorTest, into mcc 460 and mnc 1.
        phone.setNetworkOperator("46001");
        ServiceState inService = new ServiceState();
        inService.setState(ServiceState.STATE_IN_SERVICE);
        phone.setServiceState(inService);
        Bundle cell = new Bundle();
        cell.putInt("lac", 4101);
        cell.putInt("cid", 20871);
        phone.setCellLocation(new GsmCellLocation(cell));
        // Only the GSM entry carries a reading: -83 as its RSSI, with Integer.MAX_VALUE marking
        // the timing advance as unavailable.
        phone.setSignalStrength(new SignalStrength(new CellSignalStrengthCdma(),
                new CellSignalStrengthGsm(-83, 0, Integer.MAX_VALUE), new CellSignalStrengthWcdma(),
                new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr()));
        System.out.println("in service: " + holder.inService + ", mcc " + holder.mcc + ", mnc " + holder.mnc
                + ", cell " + holder.cellLocation + " at " + holder.cellLocationTime + ", signal " + holder.signalDbm + " dBm");

        SignalReporter<CellInfoHolder> reporter = new SignalReporter<>(holder, 50);
        SignalPollThread poll = new SignalPollThread(reporter);
        poll.start();
        Thread.sleep(300);
        reporter.running = false;
        // Clearing running asks the reporter to stop, and join waits for the thread to end, so the
        // figures printed next are read after its last write.
        poll.join();
        System.out.println("samples: " + reporter.sampleCount + ", last at " + reporter.lastSampleTime);
    }
}
