package com.renverix.commhelper.components;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/** The app's open activities, added by each screen in onCreate. */
public final class ActivityStack {
	private static ActivityStack instance;
	private static final Stack<WeakReference<Activity>> stack = new Stack<WeakReference<Activity>>();

	private ActivityStack() {
	}

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public static synchronized void addActivity(Activity activity) {
		stack.push(new WeakReference<Activity>(activity));
	}

	/** Finishes the activities opened after the newest one of the given class. */
	public static synchronized void finishAbove(Class<?> cls) {
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity activity = stack.get(i).get();
			if (activity != null && activity.getClass() == cls) {
				while (stack.size() > i + 1) {
					Activity above = stack.pop().get();
					if (above != null && !above.isFinishing()) {
						above.finish();
					}
				}
				return;
			}
		}
	}
}
