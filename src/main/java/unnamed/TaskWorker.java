/*
 * While the service is running, checks the shared request list every 500 ms and hands its first
 * task to processRequest while holding the list's lock.
 */
package unnamed;

import com.brivovo.wanshida.service.GetDataService;

public class TaskWorker implements Runnable {
	final GetDataService service; 

	private TaskWorker(GetDataService service) {
		this.service = service; 
	}

	// Accessor constructor; the marker argument is not used.
	public TaskWorker(GetDataService service, AccessMarker marker) {
		this(service);
	}

	@Override 
	public void run() {
		DebugLog.logVerbose(GetDataService.getLogTag(), "into thread first"); 
		while (GetDataService.isRunning(service)) { 
			try { 
				synchronized (GetDataService.getRequests()) {
					if (GetDataService.getRequests().size() > 0) {
						// Element 0 is read but not removed here; the sleep runs only after the
						// lock is released.
						ServiceTask task = (ServiceTask) GetDataService.getRequests().get(0);
						service.processRequest(task); 
						DebugLog.printDebug("do task:" + task.getName());
					}
				}
				Thread.sleep(500l);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
