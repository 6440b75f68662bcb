package ads.worker;

import tasks.WrappedRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory
{
	public final int    mode;
	// Mode 1: a thread counter; otherwise the default thread factory
	public final Object delegate;
	public final String prefix;
	
	public WorkerThreadFactory(String prefix, int mode)
	{
		this.mode = mode;
		switch (mode) {
			case 1:
				this.prefix = prefix;
				delegate = new AtomicInteger(1);
				return;
			default:
				delegate = Executors.defaultThreadFactory();
				this.prefix = prefix;
				return;
		}
	}
	
	@Override
	public Thread newThread(Runnable runnable)
	{
		// Mode 1 numbers its threads from 1, for example "AdWorker(x) #1". Other modes name every
		// thread just the prefix.
		switch (mode) {
			default: {
				Thread t = ((ThreadFactory) delegate).newThread(new WrappedRunnable(runnable, 1));
				t.setName(prefix);
				return t;
			}
			case 1: {
				// getAndIncrement gives each thread its own number, even when threads are created
				// concurrently.
				int num = ((AtomicInteger) delegate).getAndIncrement();
				return new Thread(runnable, "AdWorker(" + prefix + ") #" + num);
			}
		}
	}
}
