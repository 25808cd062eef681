/*
 * A single dispatcher thread for ThreadPoolManager. Holding the task queue's lock, it takes the
 * next task and hands it to the fixed executor. When the queue is empty it waits on the queue
 * until enqueue notifies it. shutdown clears the running flag and interrupts any wait, so the loop
 * exits.
 */
package com.bratezo.superwish.util;

class PoolWorker extends Thread {
	
	
	final ThreadPoolManager pool;
	
	private boolean running = true;
	
	PoolWorker(ThreadPoolManager pool) {
		this.pool = pool;
	}
	
	public void shutdown() {
		running = false;
		
		try {
			this.interrupt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void run() {
		Runnable run = null;
		while(running) {
			run = null;
			synchronized (pool.taskQueue) {
				run = pool.pollTask();
				if (run == null) {
					try {
						AppLog.logDebug(pool.tag, "PoolWorker wait");
						// wait() releases the queue lock, which lets enqueue add a task and
						// notify. After waking, the loop polls again.
						pool.taskQueue.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					if (pool.executor != null) {
						pool.executor.execute(run);
					}
				}
			}
		}
	}
	
}
