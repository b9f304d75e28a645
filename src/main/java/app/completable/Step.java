/*
 * Callback queued on a CompletableBase and run by its dispatch.
 */
package app.completable;

public interface Step {
   void run();
}
