/*
 * Starts a background thread for push messages when the service is created. onCreate loads the app
 * config, stores the system NotificationManager and then runs the PushMessageTask, which was built
 * with this service, on a new thread. getNotificationManager exposes the stored manager.
 */
package com.brivovo.wanshida.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.PushMessageTask;

public class PushService extends Service {

	/**
	 * Built at field initialisation, before onCreate runs. Each onCreate starts it on a fresh
	 * thread.
	 */
	private Runnable pushTask = new PushMessageTask(this);

	private NotificationManager notificationManager;

	public static NotificationManager getNotificationManager(
			PushService paramPushService) {
		return paramPushService.notificationManager;
	}

	@Override
	public IBinder onBind(Intent paramIntent) {
		return null;
	}

	@Override
	public void onCreate() {
		DebugLog.logVerbose("push", "push service onCreate...");
		AppUtils.initConfig(this);
		this.notificationManager = ((NotificationManager) getSystemService("notification"));
		// The manager is stored before the thread starts, so getNotificationManager returns it
		// from then on.
		new Thread(this.pushTask).start();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		DebugLog.logVerbose("push", "push service onDestroy...");
		super.onDestroy();
	}
}
