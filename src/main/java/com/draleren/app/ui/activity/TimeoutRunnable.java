package com.draleren.app.ui.activity;

/**
 * The splash screen's timeout: once it runs, the screen stops waiting for the init answer.
 */
public class TimeoutRunnable implements Runnable {
	private final SplashActivity activity;

	public TimeoutRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.timeoutReached = true;
	}
}
