/*
 * Provider of processing objects from a ConfigHolder. Any kind other than 0 returns the holder's
 * stored engine after passing it to s0_2.c. Kind 0 builds a new shared stream fed by a CallbackHub
 * over the holder. Each kind 0 call creates and starts a separate stream.
 */
package app.provider;

import javax.inject.Provider;

import app.factory.CallbackHub;

import app.work.internal.ConfigHolder;


import messaging.Engine;

import com.google.android.gms.internal.play_billing.s0_2;

import checks.ProtoMapUtils;

import reactive.Streams;

import stream.CallbackResult;
import stream.SharedStream;

public final class TaskProvider implements Provider {

    public final ConfigHolder module;
    public final int kind;

    public TaskProvider(final ConfigHolder module, final int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                final Engine engine = (Engine) this.module.engine;
                s0_2.c(engine);
                return engine;
            case 0:
                // The holder is null-checked through getClass before it is handed to CallbackHub.
                final ConfigHolder module = this.module;
                module.getClass();
                final CallbackHub callbackHub = new CallbackHub(module, 23);
                final int bufferSize = Streams.bufferSize;
                ProtoMapUtils.requireNonNull(3, "mode is null");
                final SharedStream stream = new CallbackResult(callbackHub).share();
                // start runs before returning, so the caller receives a stream that is already
                // started.
                stream.start();
                return stream;
        }
    }
}
