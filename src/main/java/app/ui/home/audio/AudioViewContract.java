package app.ui.home.audio;

/**
 * Empty marker. The lambdas here cast every receiver to AudioFragment.
 */
public interface AudioViewContract {

}
