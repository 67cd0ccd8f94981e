/*
 * Broadcast receiver whose constructor logs initialization and sets up two dependencies that are
 * built lazily. Each is made by a DependencyInitializer given this receiver and index 0 or 1, and
 * is not built until it is first read.
 */
package no.ixmevex.mobile.mimebex.service;

import logging.DebugLog;
import di.ComponentHolder;
import diagnostics.LogFormatter;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import lazyfactory.LazyFactory;
import logging.Logger2;
import push.DependencyInitializer;
import app.ixmevex.code.CodeBroadcastReceiver;

public final class MimeBexBroadcastReceiver extends CodeBroadcastReceiver implements ComponentHolder {

    public final Lazy notificationController;
    public final Lazy wearDataSender;

    public MimeBexBroadcastReceiver() {
        super();
        DebugLog.debug("AuthBroadcastReceiver", "Init");

        // SYNCHRONIZED means the first getValue from any thread runs the initializer once, and
        // every thread then sees that same instance.
        notificationController = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyInitializer(this, 0));

        wearDataSender =
            LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyInitializer(this, 1));

        Logger2.info(
            LogFormatter.format(
                this, "Init", "Invoked"
            )
        );
    }

}
