/*
 * Runnable that, for kind 0, builds the collected sequence and reports it with a period id to a
 * dispatcher's listener. For any other kind it submits the task, wrapped with its queue entry, to
 * a serial executor's delegate.
 */
package media.playback;

import mediasource.MediaSource;

import collect.ImmutableSequence;

public final class TaskRunnable implements Runnable{

	public final int kind;
	public final Object host;
	public final Object task;
	public final Object listener;

	@Override
	public final void run() {
       switch (kind){
		   case 0:
			   PeriodEventDispatcher dispatcher = (PeriodEventDispatcher) host;
			   ImmutableSequence.Builder builder = (ImmutableSequence.Builder) task;
			   MediaSource.PeriodId periodId = (MediaSource.PeriodId) listener;
			   dispatcher.listener.onPeriodUpdated(builder.build(), periodId);
			   return;
		   default:
			   executors.SerialExecutor executor = (executors.SerialExecutor) host;
			   Runnable runnable = (Runnable) task;
			   executors.ExecutionQueue.Entry entry = (executors.ExecutionQueue.Entry) listener;
			   executor.delegate.execute(new DeferredRunnable(runnable, 2, entry));
			   return;
	   }
	}

	/**
	 * The argument order differs from the field order: kind comes last.
	 */
	public TaskRunnable(Object host, Object task, Object listener, int kind) {
		this.kind = kind;
		this.host = host;
		this.task = task;
		this.listener = listener;
	}

}
