package cn.com.prinofen.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One-shot delayed tasks on a single timer thread, kept by their Runnable or by a short key until
 * they run or are cancelled.
 */
public class TimerTaskManager {
    private final Timer mTimer;
    private final Map<Runnable, TimerTask> mTasks = new HashMap<Runnable, TimerTask>();
    private final Map<Short, TimerTask> mKeyTasks = new HashMap<Short, TimerTask>();
    private final Map<Short, TimerTask> mKeyWrappers = new HashMap<Short, TimerTask>();

    public TimerTaskManager(String name) {
        mTimer = new Timer(name, true);
    }

    public synchronized void addTask(final Runnable runnable, long delay) {
        cancelTask(runnable);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                synchronized (TimerTaskManager.this) {
                    if (mTasks.get(runnable) != this) {
                        return;
                    }
                    mTasks.remove(runnable);
                }
                runnable.run();
            }
        };
        mTasks.put(runnable, task);
        mTimer.schedule(task, Math.max(0, delay));
    }

    public synchronized void addTask(final short key, final TimerTask task, long delay) {
        cancelTask(key);
        TimerTask wrapper = new TimerTask() {
            @Override
            public void run() {
                synchronized (TimerTaskManager.this) {
                    if (mKeyWrappers.get(key) != this) {
                        return;
                    }
                    mKeyWrappers.remove(key);
                    mKeyTasks.remove(key);
                }
                task.run();
            }
        };
        mKeyTasks.put(key, task);
        mKeyWrappers.put(key, wrapper);
        mTimer.schedule(wrapper, Math.max(0, delay));
    }

    public synchronized void cancelTask(Runnable runnable) {
        TimerTask task = mTasks.remove(runnable);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized TimerTask cancelTask(short key) {
        TimerTask wrapper = mKeyWrappers.remove(key);
        if (wrapper != null) {
            wrapper.cancel();
        }
        return mKeyTasks.remove(key);
    }

    public synchronized List<Runnable> getAllTasksByList() {
        List<Runnable> list = new ArrayList<Runnable>(mKeyTasks.values());
        list.addAll(mTasks.keySet());
        return list;
    }

    public synchronized void cancelAllTask() {
        for (TimerTask task : mTasks.values()) {
            task.cancel();
        }
        for (TimerTask task : mKeyWrappers.values()) {
            task.cancel();
        }
        mTasks.clear();
        mKeyTasks.clear();
        mKeyWrappers.clear();
    }
}
