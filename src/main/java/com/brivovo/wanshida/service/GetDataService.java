/*
 * Queues data requests and routes their results back to registered screens. Screens register as
 * ResultCallback through pushActivity. Tasks queued through addRequest are tagged with the class
 * name of the newest registered callback. Both lists are static, so every caller shares them.
 * onCreate creates the ResultHandler before starting a TaskWorker thread with running set.
 * processRequest turns one task into a handler Message carrying the task type and that tagged
 * name, and always removes the task from the queue.
 */
package com.brivovo.wanshida.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.NetworkUtils;
import unnamed.ResponseBuilder;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.ServiceTask;
import unnamed.TaskWorker;

public class GetDataService extends Service {

	private static final String logTag = GetDataService.class.getSimpleName();
	/**
	 * A CopyOnWriteArrayList gives each iterator a snapshot, so removals in processRequest do not
	 * throw ConcurrentModificationException in a concurrent iteration.
	 */
	private static List pendingRequests = new CopyOnWriteArrayList();
	private static ArrayList activities = new ArrayList();
	private Thread dataThread = null;
	private ResultHandler handler = null;
	private boolean running = false;

	 public static ResultCallback getActivity(String paramString)
	  {
	    return findActivity(paramString);
	  }
	/**
	   *清空所有服务
	   */
	  public static void clearAll()
	  {
	    if (pendingRequests != null)
	      pendingRequests.clear();
	    if (activities != null)
	      activities.clear();
	    // Besides emptying both lists, any request in progress is cancelled through AppUtils.
	    AppUtils.cancelRequest();
	  }
	  
	/**
	 * At most one earlier entry is replaced, and the new callback is always appended last, where
	 * addRequest reads it. Matching is by substring: pushing com.a.Main removes an existing
	 * com.a.MainDetail, because the old name contains the new one.
	 */
	public static synchronized void pushActivity(ResultCallback paramBaseActivity)
	  {
	    int i = 0;
	    String str1 = paramBaseActivity.getClass().getName();
	    Iterator localIterator = activities.iterator();
	    while (localIterator.hasNext())
	    {
	      //找到相同activity,删除
	      String str2 = ((ResultCallback)localIterator.next()).getClass().getName();
	      if (str2.indexOf(str1) >= 0)
	      {
	        // The loop breaks right after this removal, so the iterator is never advanced past the
	        // structural change.
	        activities.remove(i);
	        break;
	      }
	      i++;
	    }
	    activities.add(paramBaseActivity);
	  }

	/**
	 * 加入服务
	 */
	public static void addRequest(ServiceTask paramServiceTask) {
		if (activities.size() > 0) {
			// The index is size - 1, the most recently pushed callback. With no callbacks
			// registered, the task keeps whatever name it already had.
			String str = ((ResultCallback) activities.get(-1 + activities
					.size())).getClass().getName();
			paramServiceTask.setName(str);
		}
		pendingRequests.add(paramServiceTask);
	}
	
	/**
	 * 取得运行状态
	 */
	public static boolean isRunning(GetDataService paramGetDataService) {
		return paramGetDataService.running;
	}

	public static String getLogTag() {
		return logTag;
	}

	/**
	 * Unlike pushActivity, this needs an exact class-name match. It returns the first match, or
	 * null when none is registered.
	 */
	private static ResultCallback findActivity(String paramString) {
		Iterator localIterator = activities.iterator();
		ResultCallback localResultCallback = null;
		while (true) {
			if (!(localIterator.hasNext())) {
				return null;
			}
			localResultCallback = (ResultCallback) localIterator.next();
			if (localResultCallback.getClass().getName().equals(paramString)) {
				DebugLog.logVerbose(logTag, logTag + " ac "
						+ localResultCallback);
				return localResultCallback;
			}
		}
	}

	public static List getRequests() {
		return pendingRequests;
	}

	/**
	 * 处理请求
	 */
	public synchronized void processRequest(ServiceTask paramServiceTask) {
		// arg2 tells the receiver the outcome: 1 means no network and 2 means ResponseBuilder
		// threw. Otherwise arg2 keeps whatever ResponseBuilder set, and obtainMessage starts it at
		// 0.
		Message localMessage = this.handler.obtainMessage();
		localMessage.what = paramServiceTask.getType();
		Bundle localBundle = new Bundle();
		localBundle.putString("activityName", paramServiceTask.getName());
		localMessage.setData(localBundle);
		if (!NetworkUtils.isNetworkAvailable(this)) {
			localMessage.arg2 = 1;
			this.handler.sendMessage(localMessage);
			pendingRequests.remove(paramServiceTask);
			return;
		} else {
			try {
				new ResponseBuilder().handle(this, paramServiceTask,
						localMessage);
				this.handler.sendMessage(localMessage);
				pendingRequests.remove(paramServiceTask);
				return;
			} catch (Exception localException) {
				pendingRequests.remove(paramServiceTask);
				localException.printStackTrace();
				// A failed build still reaches the callback, as an empty result.
				localMessage.arg2 = 2;
				this.handler.sendMessage(localMessage);
			}
		}
	}
	
	@Override
	public IBinder onBind(Intent paramIntent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}
	
	  @Override
	  public void onCreate()
	  {
	    super.onCreate();
	    DebugLog.logVerbose(logTag, "GetDataService is start");
	    // The handler is assigned before the worker thread starts, since processRequest
	    // dereferences it.
	    this.handler = new ResultHandler(this, null);
	    this.running = true;
	    this.dataThread = new Thread(new TaskWorker(this, null));
	    this.dataThread.start();
	  }

	  @Override
	  public void onDestroy()
	  {
	    super.onDestroy();
	    // Only the flag read through isRunning changes here; the thread is not interrupted.
	    this.running = false;
	    DebugLog.logVerbose(logTag, "GetDataService onDestory");
	  }
	
}
