package app.remix.editor;

/**
 * Marker type with no members. Callers cast it to RemixEditorFragment.
 */
public interface RemixViewContract {}
