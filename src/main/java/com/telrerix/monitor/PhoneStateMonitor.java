/*
 * Keeps a shared CellInfoHolder current from telephony callbacks. A cell location change stores
 * the location and its time, a service change sets inService and, when in service, mcc and mnc,
 * and a signal change stores a dBm value. Each callback swallows exceptions, so the holder keeps
 * its earlier values.
 */
package com.telrerix.monitor;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

final class PhoneStateMonitor extends PhoneStateListener {
  // 基站信息
  private CellInfoHolder holder;

  PhoneStateMonitor(CellInfoHolder holder) {
    this.holder = holder;
  }

  // 基站变化
  @Override
  public final void onCellLocationChanged(CellLocation location) {
    try {
      holder.cellLocationTime = System.currentTimeMillis();
      holder.cellLocation = location;
      super.onCellLocationChanged(location);
    } catch (Exception e) {
    }
  }

  // 服务变化
  @Override
  public final void onServiceStateChanged( ServiceState serviceState) {
    try {
      if (serviceState.getState() == ServiceState.STATE_IN_SERVICE) {
        holder.inService = true;
        String[] numeric = CellInfoHolder.parseOperatorCodes(holder.telephonyManager);
        // A non-numeric code throws here, leaving inService true but mcc and mnc unchanged.
        holder.mcc = Integer.parseInt(numeric[0]);
        holder.mnc = Integer.parseInt(numeric[1]);
      } else {
        holder.inService = false;
      }
    
      super.onServiceStateChanged(serviceState);
    } catch (Exception e) {
    }
  }

  // 信号强度变化
  @Override
  public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
    try {
      if (holder.isCdma) {
        holder.signalDbm = signalStrength.getCdmaDbm();
      } else {
        holder.signalDbm = signalStrength.getGsmSignalStrength();
        // 99 表示未知，否则由 ASU 换算为 dBm
        if (holder.signalDbm == 99) {
          holder.signalDbm = -1;
        }else {
          // ASU to dBm: 0 gives -113 and 31 gives -51.
          holder.signalDbm = (holder.signalDbm * 2) - 113;
        }
      }

      super.onSignalStrengthsChanged(signalStrength);
    } catch (Exception e) {
    }
  }

}
