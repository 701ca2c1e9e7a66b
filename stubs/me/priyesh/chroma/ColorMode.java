// Stand-in for Chroma's ColorMode (not served): the picker modes; ARGB adds an alpha bar, the others pick R/G/B.
package me.priyesh.chroma;

public enum ColorMode {
    RGB, ARGB, HSV
}
