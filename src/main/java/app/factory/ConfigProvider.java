/*
 * Makes a new object on each get(), by kind: 0 an AssetManager, 1 a LoaderB, and any other kind a
 * GdxExecutor built with 0. module is only null-checked, through getClass().
 */
package app.factory;

import javax.inject.Provider;

import app.loader.LoaderB;
import app.threads.ThreadPool;

import com.badlogic.gdx.assets.AssetManager;

public final class ConfigProvider implements Provider {
    @Override
    public Object get() {
        switch (kind) {
            case 0: module.getClass(); return new AssetManager();
            case 1: module.getClass(); return new LoaderB();
            default: module.getClass(); return new GdxExecutor(0);
        }
    }

    public final ThreadPool module;
    public final int kind;
    public ConfigProvider(ThreadPool module, int kind) { this.kind = kind; this.module = module; }
}
