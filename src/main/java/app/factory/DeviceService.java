package app.factory;

import app.promo.DeviceDetector;
import logging.LoggerFactory;

/**
 * The platform helpers the app is given: its display (from the app module), a logger factory,
 * and the device, whose TV mode asks for overscan margins.
 */
public final class DeviceService extends ComponentBundle {
    public DeviceService(DispatchHolder module, LoggerFactory loggerFactory, DeviceDetector device) {
        super(new DisplayHelper(module.primary), loggerFactory, device);
    }
}
