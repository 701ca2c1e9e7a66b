package app.remix.editor;

/**
 * The editor view's own calls. Callers cast it to RemixEditorFragment for everything else.
 */
public interface RemixViewContract {

    void showTitle(String title);

    void showError(Throwable throwable);

    void showInfoDialog();

    void updateUndoRedo(boolean undoEnabled, boolean redoEnabled);

    void selectLayer(int index);

    void setLoopEnabled(boolean enabled);
}
