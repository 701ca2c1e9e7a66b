/*
 * Marker type for the remix screen's view; the actions cast it to RemixFragment.
 */
package app.remix.ui;

public interface RemixView {}
