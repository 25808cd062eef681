package com.telrerix.monitor;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

/**
 * The last cell, service and signal state that PhoneStateMonitor copied from the telephony
 * callbacks.
 */
public final class CellInfoHolder {
  final TelephonyManager telephonyManager;
  final boolean isCdma;
  // 基站及其更新时间
  long cellLocationTime;
  CellLocation cellLocation;
  // 服务状态及运营商编码
  boolean inService;
  int mcc;
  int mnc;
  // 信号强度，-1 表示未知
  int signalDbm = -1;

  public CellInfoHolder(TelephonyManager telephonyManager) {
    this.telephonyManager = telephonyManager;
    isCdma = telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA;
  }

  /** Splits the operator's numeric code ("46001") into its mcc ("460") and mnc ("01"). */
  static String[] parseOperatorCodes(TelephonyManager telephonyManager) {
    String numeric = telephonyManager.getNetworkOperator();
    return new String[] {numeric.substring(0, 3), numeric.substring(3)};
  }
}
