package unnamed;

/**
 * Brings Alipay's result back to the UI thread for PayDialog.
 */
class PayResultTask implements Runnable {

	final PayDialog dialog;
	final String result;

	PayResultTask(PayDialog dialog, String result) {
		this.dialog = dialog;
		this.result = result;
	}

	@Override
	public void run() {
		dialog.handlePayResult(result);
	}
}
