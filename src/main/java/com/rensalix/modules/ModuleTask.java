package com.rensalix.modules;

/**
 * Work a module hands on to be run later (the game menu's dialog action).
 */
public interface ModuleTask extends Runnable {
}
