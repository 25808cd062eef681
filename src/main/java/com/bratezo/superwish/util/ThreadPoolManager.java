/*
 * Runs submitted Runnables on a fixed-size executor through a lazily created singleton. Tasks are
 * first put in a LinkedList, and the single PoolWorker thread drains it, so the queue order (FIFO
 * or LIFO) decides which task reaches the executor next. The list's monitor guards it and is also
 * the signal enqueue uses to wake the worker. release() shuts everything down and clears the
 * singleton, so the next getInstance builds a new pool.
 */
package com.bratezo.superwish.util;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
	
	private static int DEFAULT_POOL_SIZE = 4;
	private static final int MIN_POOL_SIZE = 1;
	private static final int MAX_POOL_SIZE = 10;
	final String tag = ThreadPoolManager.class.getName();

	private static ThreadPoolManager instance = null;
	private PoolWorker worker;
	ExecutorService executor;
	LinkedList<Runnable> taskQueue;
	private int poolSize;
	private int mode;

	public static final int MODE_FIFO = 0;
	public static final int MODE_LIFO = 1;

	private ThreadPoolManager(int mode, int poolSize) {
		// Any mode value other than MODE_FIFO is treated as LIFO.
		this.mode = (mode == MODE_FIFO ? MODE_FIFO : MODE_LIFO);
		// The pool size is clamped to the range 1 to 10. For example, 0 becomes 1 and 20 becomes
		// 10.
		if (poolSize < MIN_POOL_SIZE) {
			poolSize = MIN_POOL_SIZE;
		}
		if (poolSize > MAX_POOL_SIZE) {
			poolSize = MAX_POOL_SIZE;
		}
		this.poolSize = poolSize;
		executor = Executors.newFixedThreadPool(this.poolSize);
		taskQueue = new LinkedList<Runnable>();
		startWorker();
	}

	/**
	 * The first call creates a FIFO pool with 4 threads, and later calls return that same pool
	 * until release().
	 */
	public synchronized static ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager(MODE_FIFO, DEFAULT_POOL_SIZE);
		}
		return instance;
	}

	/**
	 * FIFO removes the oldest task and LIFO removes the newest. An empty queue gives null.
	 */
	final Runnable pollTask() {
		synchronized (taskQueue) {
			if (taskQueue.size() > 0) {
				return (mode == MODE_FIFO ? taskQueue.removeFirst()
						: taskQueue.removeLast());
			}
		}
		return null;
	}

	private void startWorker() {
		if (worker == null) {
			worker = new PoolWorker(this);
			worker.start();
		}
	}

	private void shutdown() {
		clearQueue();
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
		if (worker != null) {
			worker.shutdown();
			worker = null;
		}
	}

	private void clearQueue() {
		if (taskQueue != null) {
			synchronized (taskQueue) {
				taskQueue.clear();
			}
		}
	}

	/**
	 * notify() is enough here because only one worker thread ever waits on this queue.
	 */
	public void enqueue(Runnable runnable) {
		synchronized (taskQueue) {
			taskQueue.addLast(runnable);
			taskQueue.notify();
		}
	}

	/**
	 * Queued tasks are dropped, running tasks are interrupted through shutdownNow, and the worker
	 * is stopped. Calling this again afterwards does nothing.
	 */
	public void release() {
		if (instance != null) {
			instance.shutdown();
			instance = null;
		}
	}

}
