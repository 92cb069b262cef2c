/*
 * Adapts several handler and service types to the Executor interface; the kind code decides how
 * the stored handler object is cast and how each command reaches it.
 */
package executor;

import executors.WrappedRunnable;

import handlers.LoopHandler;

import android.os.Handler;
import android.os.Looper;

import records.RecordBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.events.WorkerHost;

public final class HandlerExecutor implements Executor {
    public final int kind;
	public final Object handler;

	public HandlerExecutor(Object handler, int kind) {
        this.kind = kind;
		this.handler = handler;
	}

	/**
	 * Kind 5 takes the default branch, which posts commands to a LoopHandler built on the main
	 * looper.
	 */
	public HandlerExecutor() {
		this.kind = 5;
		LoopHandler mainHandler = new LoopHandler(Looper.getMainLooper(), 6, false);
		Looper.getMainLooper();
		this.handler = mainHandler;
	}

	@Override  // java.util.concurrent.Executor
	public final void execute(Runnable command) {
        switch(this.kind) {
            case 0:
                ((Handler)((RecordBuilder)this.handler).payload).post(command);
                return;
            case 1:
                ((LoopHandler)this.handler).post(command);
                return;
            case 2:
                WrappedRunnable runnable = new WrappedRunnable(command, 1);
                ((ExecutorService)this.handler).execute(runnable);
                return;
            case 3:
                ((Handler)this.handler).post(command);
                return;
            case 4:
                ((WorkerHost)this.handler).worker().runOnWorker(command);
                return;    
            default:
                ((LoopHandler)this.handler).post(command);
                return;
        }
	}


}
