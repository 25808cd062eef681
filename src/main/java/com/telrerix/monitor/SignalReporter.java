package com.telrerix.monitor;

/**
 * Takes the samples that SignalPollThread hands over every pollInterval ms while running is set.
 */
public class SignalReporter<T> {
  volatile boolean running = true;
  final T sampleData;
  final long pollInterval;
  // 已收到的采样数及最近一次的时间
  int sampleCount;
  long lastSampleTime;

  public SignalReporter(T sampleData, long pollInterval) {
    this.sampleData = sampleData;
    this.pollInterval = pollInterval;
  }

  /** Counts count samples of data taken at time. */
  synchronized void recordSample(T data, int count, long time) {
    sampleCount += count;
    lastSampleTime = time;
  }
}
