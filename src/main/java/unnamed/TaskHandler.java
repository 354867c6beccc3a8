/*
 * Contract for filling a Message with the outcome of one ServiceTask.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

public interface TaskHandler {

	public void handle(Context context, ServiceTask task,
			Message message);
}
