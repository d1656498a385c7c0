/*
 * Runnable that runs its task field when one is set, plus a static shared executor that execute2
 * hands tasks to.
 */
package com.bytedance.labcv.bytedcertsdk.executor;

import java.util.concurrent.ExecutorService;

public class ExecutorTask implements Runnable{

    public static volatile ExecutorService executor;

    public Runnable task = null;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ExecutorTask.class) {
            }
        }
        return executor;
    }

    public static void execute2(Runnable task) {
        getExecutor().execute(task);
    }

    @Override
    public void run() {
        // Reads the field once, so a concurrent change between the null check and the run cannot
        // matter.
        Runnable current = task;
        if (current != null) {
            current.run();
        }
    }
}
