// Stand-in for the Adobe AIR runtime's Java API (the host that loads this extension), written for this project.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext{
	private Activity activity;
	private final List<String> statusEvents = new ArrayList<String>();

	/** The names that ActionScript calls, mapped to functions. */
	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity(){
		return activity;
	}

	/** Called by the host: the activity that runs the app. */
	public void setActivity(Activity activity){
		this.activity = activity;
	}

	/** Hands the event to the host: printed as one line and kept in getStatusEvents(). */
	public void dispatchStatusEventAsync(String code, String level){
		// AIR queues the event for ActionScript, whereas this stub prints and records it at once,
		// on the caller's thread.
		String event = code + " " + level;
		System.out.println(event);
		statusEvents.add(event);
	}

	/** The events dispatched so far, each "code level". */
	public List<String> getStatusEvents(){
		return statusEvents;
	}
}
