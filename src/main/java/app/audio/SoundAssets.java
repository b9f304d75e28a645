package app.audio;

import com.badlogic.gdx.assets.AssetManager;

import logging.Logger2;
import logging.LoggerFactory;

/**
 * Pairs a logger with the AssetManager that SoundPlayer looks sounds up in by file name.
 */
public final class SoundAssets {
    public final Logger2 logger;
    public final AssetManager assets;
    /** The same asset manager, as the sound loading task reads it. */
    public final AssetManager manager;

    public SoundAssets(LoggerFactory factory, AssetManager assetManager) {
        this.logger = factory.getLogger(SoundAssets.class);
        this.assets = assetManager;
        this.manager = assetManager;
    }
}
