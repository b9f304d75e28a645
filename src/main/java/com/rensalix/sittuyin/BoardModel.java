package com.rensalix.sittuyin;

/**
 * The board view as the game module binds it (ModuleBinding kind 24 wraps it in a board presenter).
 */
public interface BoardModel {
}
