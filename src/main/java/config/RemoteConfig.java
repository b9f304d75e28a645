package config;

import app.factory.MultiFunction;

import d4.n_2;

import java.util.Map;
import java.util.concurrent.Executor;

import logging.Logger2;
import logging.LoggerFactory;

import remote.ConfigClient;

/**
 * The app's remote settings: a key's active value, converted, or the default when the key has no
 * value or its value does not convert.
 */
public final class RemoteConfig {
    public final Logger2 logger;
    public final ConfigClient client;

    public RemoteConfig(LoggerFactory loggerFactory) {
        this.logger = loggerFactory.getLogger(RemoteConfig.class);
        this.client = new ConfigClient(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    public Object get(String key, Object defaultValue, MultiFunction converter) {
        Map values = (Map) client.activeCache.values;
        Object text = values != null ? values.get(key) : null;
        // Source 2 is a value fetched from the server; a key without one answers the default.
        if (text == null) {
            return defaultValue;
        }
        try {
            return converter.apply(new n_2(text.toString(), 2));
        } catch (IllegalArgumentException e) {
            logger.warn("Remote config %s: %s", key, e.getMessage());
            return defaultValue;
        }
    }
}
