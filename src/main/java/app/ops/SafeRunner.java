package app.ops;

import events.GameExceptionEvent;

import logging.Logger2;
import logging.LoggerFactory;

public final class SafeRunner {
    public final Logger2 logger;
    public final ClientHolder holder;

    public SafeRunner(LoggerFactory loggerFactory, ClientHolder holder) {
        this.logger = loggerFactory.getLogger(SafeRunner.class);
        this.holder = holder;
    }

    /**
     * Runs the given operation, logging whether it succeeded and posting a
     * GameExceptionEvent when it throws.
     *
     * @param operation   The Runnable to execute.
     * @param operationId An identifier for the operation, used in the log and the event.
     */
    public final void runSafely(Runnable operation, String operationId) {
        // Only Exception is caught, so an Error escapes with neither a log line nor an event.
        Logger2 log = this.logger;
        try {
            operation.run();
            // This log sits inside the try, so if it throws, the operation is reported as failed.
            log.log("[%s] Operation succeeded.", operationId);
        } catch (Exception e) {
            log.log("[%s] Operation failed: %s", operationId, e);
            ClientHolder feedback = this.holder;
            GameExceptionEvent exceptionEvent = new GameExceptionEvent(operationId, e);
            feedback.client.dispatch(exceptionEvent);
        }
    }

    /** The same as runSafely. */
    public final void run(Runnable operation, String operationId) {
        runSafely(operation, operationId);
    }

    /** runSafely under the name the sign-in task uses. */
    public final void submit(Runnable operation, String operationId) {
        runSafely(operation, operationId);
    }
}
