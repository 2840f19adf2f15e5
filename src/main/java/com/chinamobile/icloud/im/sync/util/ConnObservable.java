package com.chinamobile.icloud.im.sync.util;

import java.util.ArrayList;
import java.util.List;

/** Holds the cancel actions of the requests under way. */
public class ConnObservable {
    private final List<Runnable> observers = new ArrayList<Runnable>();

    public synchronized void attach(Runnable r) {
        observers.add(r);
    }

    public synchronized void detach(Runnable r) {
        observers.remove(r);
    }
}
