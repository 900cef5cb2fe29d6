/*
 * Runnable that gets the device ID from the ServiceLocator's firstProvider, creating the locator
 * on first use, checks it with Preconditions, and passes it to the executor's report method.
 */
package o;

public final class DeviceIdReportTask implements Runnable {
    private ScheduledTaskExecutor executor;

    @Override
    public final void run() {
        ScheduledTaskExecutor executor = this.executor;
        Preconditions.checkNotNull(executor, "");
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        String deviceId = ServiceLocator.instance.firstProvider.getDeviceId();
        Preconditions.checkValid(deviceId, "");
        executor.report(deviceId);
    }

    public DeviceIdReportTask(ScheduledTaskExecutor scheduledTaskExecutor) {
        this.executor = scheduledTaskExecutor;
    }
}
