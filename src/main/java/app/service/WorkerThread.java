/*
 * A thread whose behaviour depends on the constructor used. Built from a group and name (mode 0),
 * it drops to the lowest priority and blocks on its own monitor until it is interrupted, then
 * ends. Built from a Runnable (mode 1), it runs that Runnable normally.
 */
package app.service;

import android.os.Process;

public final class WorkerThread extends Thread {
	public final int mode;

	public WorkerThread(ThreadGroup threadGroup, String threadName) {
		super(threadGroup, threadName);
		mode = 0;
	}

	public WorkerThread(Runnable runnable, String threadName) {
		super(runnable, threadName);
		mode = 1;
	}

	@Override
	public void run() {
		switch(mode)
		{
			case 0:
			try
			{
				Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
				synchronized (this)
				{
					while (true)
					{
						// The endless loop goes straight back to waiting after any wakeup, so only
						// an interrupt ends the thread.
						this.wait();
					}
				}
			}
			catch (InterruptedException ignored)
			{
			}
			break;
			default:
				super.run();
				break;
		}
	}

}
