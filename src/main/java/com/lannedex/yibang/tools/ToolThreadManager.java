/*
 * A process-wide singleton that runs background Runnables on one shared, unbounded thread pool.
 */
package com.lannedex.yibang.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ToolThreadManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ToolThreadManager instance = new ToolThreadManager();
    /**
     * A cached pool reuses idle threads and starts new ones when all are busy, with no upper
     * limit. It is never shut down here.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ToolThreadManager getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
