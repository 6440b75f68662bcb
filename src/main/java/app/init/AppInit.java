/*
 * Holds a shared handler and, when the class is first initialized, builds an image cache and
 * launches it on the process scope.
 */
package app.init;

import actions.Action;

import cache.LruImageCache;

import core.AppHandler;

import runtime.ProcessScope;

import tasks.TaskDispatcher;

public abstract class AppInit
{
	/**
	 * Volatile, so a write from one thread is seen by reads on others.
	 */
	public static volatile AppHandler handler;
	
	static
	{
		ProcessScope processScope = ProcessScope.instance;
		TaskDispatcher dispatcher = co.bravatra.commonlib.CommonPrefs.directExecutor();
		Action action = new Action(4);
		
		LruImageCache cache = new LruImageCache(action, 12);
		processScope.scope.launch(dispatcher, cache);
	}
}
