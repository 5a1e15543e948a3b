/*
 * Callable queued by storeHeartBeat on the executor. While holding the controller's monitor, it
 * saves the current user agent from userAgentProvider together with the current time in
 * milliseconds, and it returns null.
 */
package sa;

import java.util.concurrent.Callable;

public final class HeartBeatStoreTask implements Callable {

    public final HeartBeatController controller;

    public HeartBeatStoreTask(HeartBeatController heartBeatController) {
        this.controller = heartBeatController;
    }

    @Override
    public final Object call() {
        HeartBeatController heartBeatController = this.controller;
        // Synchronizing on the controller keeps this write from landing between the serializer's
        // read and delete.
        synchronized (heartBeatController) {
            HeartBeatStorage storage = heartBeatController.storageProvider.get();
            long currentTimeMillis = System.currentTimeMillis();
            storage.storeHeartBeat(heartBeatController.userAgentProvider.get().getUserAgent(), currentTimeMillis);
        }
        return null;
    }
}
