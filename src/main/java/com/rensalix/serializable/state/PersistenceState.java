package com.rensalix.serializable.state;

/**
 * A state that the app saves and restores (slots, autosave, cloud saves).
 */
public interface PersistenceState {
}
