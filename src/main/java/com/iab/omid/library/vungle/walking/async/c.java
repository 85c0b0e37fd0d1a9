/*
 * Chains b tasks so that each one starts only after the previous one reports completion. c
 * registers itself as each task's listener, and every task runs on an executor with exactly one
 * thread.
 */
package com.iab.omid.library.vungle.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs queued tasks one after another on a single thread.
 */
public class c implements b.a_2 {
    /**
     * Holds the task that is running now, or null when the queue is idle.
     */
    public b d = null;
    public final ThreadPoolExecutor b;
    public final ArrayDeque c = new ArrayDeque();
    public final BlockingQueue a = new LinkedBlockingQueue();

    public c() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, this.a);
        this.b = threadPoolExecutor;
    }

    public void c(b task) {
        task.a(this);
        this.c.add(task);
        // A new task is started only when nothing is running; otherwise it waits until a finished
        // task advances the queue.
        if (this.d == null) {
            b();
        }
    }

    @Override
    public void a(b task) {
        // Clears the running slot first, so that b() can pick up the next waiting task or leave
        // the queue idle when it is empty.
        this.d = null;
        b();
    }

    public final void b() {
        b task = (b) this.c.poll();
        this.d = task;
        if (task != null) {
            task.c(this.b);
        }
    }
}
