/*
 * Declares two constants, NoCaptures and Captures; the constructor does no work.
 */
package search;

public enum CaptureMode {
  NoCaptures,
  Captures;

  CaptureMode() {}
}
