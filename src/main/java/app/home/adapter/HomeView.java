/*
 * Marker type for the home screen; it declares no methods.
 */
package app.home.adapter;

public interface HomeView {}
