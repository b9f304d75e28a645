/*
 * Two linked provider kinds. Any kind other than 0 wraps the StreamConfig from its delegate in a
 * new StreamSource. Kind 0 takes a StreamSource from its delegate and returns that source's shared
 * stream. A kind 0 instance whose delegate is a default-kind one therefore turns a config into its
 * stream.
 */
package app.provider;

import javax.inject.Provider;

import app.theme.ProfileHandler;


import com.google.android.gms.internal.play_billing.s0_2;

import messaging.StreamSource;

import source.StreamConfig;

import stream.SharedStream;

public final class ServiceProvider implements Provider {

    public final ProfileHandler module;
    public final Provider delegate;
    public final int kind;

    public ServiceProvider(final ProfileHandler module, final Provider delegate, final int kind) {
        this.kind = kind;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                final StreamConfig config = (StreamConfig) this.delegate.get();
                this.module.getClass();
                return new StreamSource(config);
            case 0:
                final StreamSource source = (StreamSource) this.delegate.get();
                this.module.getClass();
                // This is the source's existing field, so the call returns the stream that source
                // already holds rather than creating one.
                final SharedStream stream = source.stream;
                s0_2.c(stream);
                return stream;
        }
    }
}
