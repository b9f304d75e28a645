package sinks;

import java.io.Serializable;

/**
 * Receives install diagnostics and results.
 */
public interface Sink {
    void logCompressedDiagnostic();

    void logResult(int code, Serializable data);
}
