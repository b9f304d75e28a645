// Stand-in for Firebase's executors registrar: its three shared scheduled executors (a, b, c),
// each made on first use.
package com.google.firebase.concurrent;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = Suppliers.memoize(() -> Executors.newSingleThreadScheduledExecutor());
    public static final Supplier<ScheduledExecutorService> b = Suppliers.memoize(() -> Executors.newSingleThreadScheduledExecutor());
    public static final Supplier<ScheduledExecutorService> c = Suppliers.memoize(() -> Executors.newSingleThreadScheduledExecutor());

    private ExecutorsRegistrar() {
    }
}
