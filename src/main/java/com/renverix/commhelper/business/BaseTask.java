/*
 * Abstract unit of work carrying a priority, name, tag, result callback, message and kind;
 * subclasses supply execute(), and markDone sets the done flag that isDone reports.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;

/**
 * 任务对象
 */
public abstract class BaseTask {

    /**
     * Both constructors overwrite priority and tag, so these defaults never survive; only kind
     * keeps its default of 2, and only when the first constructor is used.
     */
    private int priority = 2;
    private String name;
    private String tag = "-1";
    private TaskCallback callback;
    private boolean done;
    private String message;
    private int kind = 2;

    /**
     * Delivers a group contact with its JSON data, and a separate signal once the work has
     * finished.
     */
    public interface TaskCallback {
        void onResult(EdeskGroupContact groupContact, String jsonData);

        void onFinished();
    }

    public BaseTask(int priority, String name, String tag, TaskCallback callback, String message) {
        this.priority = priority;
        this.name = name;
        this.tag = tag;
        this.callback = callback;
        done = false;
        this.message = message;
    }


    /**
     * The priority here is always 1, whatever the task; done and kind come from the caller instead
     * of defaults.
     */
    public BaseTask(String name, String tag, TaskCallback callback, boolean done, String message, int kind) {
        this.priority = 1;
        this.name = name;
        this.tag = tag;
        this.callback = callback;
        this.done = done;
        this.message = message;
        this.kind = kind;
    }

    public final int getKind() {
        return kind;
    }

    public final String getMessage() {
        return message;
    }

    public final boolean isDone() {
        return done;
    }

    /**
     * One-way: nothing in this class sets done back to false.
     */
    public final void markDone() {
        done = true;
    }


    public abstract void execute();

    public final int getPriority() {
        return priority;
    }

    public final String getName() {
        return name;
    }

    public final String getTag() {
        return tag;
    }

    public final TaskCallback getCallback() {
        return callback;
    }
}
