/*
 * Base for header views that subscribe to night-mode events as soon as they are constructed.
 * Subclasses extend addEvent and removeEvent to manage further events.
 */
package com.solrovia.discover.header;

import com.solrovia.commonlib.events.AppEvent;
import com.solrovia.commonlib.events.AppEventListener;
import com.solrovia.commonlib.events.EventManager;

public abstract class BaseNightModeView implements AppEventListener {
	public BaseNightModeView() {
		// Because this calls an overridable method, a subclass override runs before the subclass's
		// own fields are assigned.
		addEvent();
	}
	
	public void addEvent() {
		EventManager.register(AppEvent.NIGHT_MODE, this);
	}
	
	public void removeEvent(){
		EventManager.unregister(AppEvent.NIGHT_MODE, this);
	}
}
