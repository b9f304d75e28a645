package service;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import games.client.LoggingCall;

/**
 * Binds to a remote service and runs requests once bound; tracks the pending requests.
 */
public final class ServiceConnector {
    public final Object lock = new Object();
    public final List pendingSources = new ArrayList();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final LoggingCall logger;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnector(LoggingCall logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }
}
