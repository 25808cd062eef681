/*
 * Records reporter.sampleData every pollInterval ms until reporter.running turns false. An
 * interrupt cuts only one sleep short and does not end the loop.
 */
package com.telrerix.monitor;

public final class SignalPollThread extends Thread {
  private SignalReporter reporter;

  public SignalPollThread(SignalReporter reporter) {
    this.reporter = reporter;
  }
  
  // 定时任务
  @Override
  public final void run() {
    try {
      while(reporter.running){
        reporter.recordSample(reporter.sampleData, 1, System.currentTimeMillis());
        try {
          Thread.sleep(reporter.pollInterval);
        } catch (Exception e) {
        }
      }
    } catch (Exception e) {
    }
}
}
