// Stand-in for Chroma's ColorSelectListener (not served): gets the colour picked in ChromaDialog.
package me.priyesh.chroma;

public interface ColorSelectListener {
    void onColorSelected(int color);
}
