// Stand-in for Chroma's ChromaDialog (not served): a small colour picker (one SeekBar per channel and a
// preview) that starts from the given colour and hands the picked one to the listener on OK.
package me.priyesh.chroma;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

public class ChromaDialog extends DialogFragment {

    private static final String KEY_COLOR = "color";
    private static final String KEY_MODE = "mode";

    private ColorSelectListener listener;
    private int color;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = savedInstanceState != null ? savedInstanceState : requireArguments();
        color = args.getInt(KEY_COLOR);
        // Channels as bit shifts: alpha only in ARGB mode, otherwise the colour is opaque.
        final int[] shifts = ColorMode.valueOf(args.getString(KEY_MODE)) == ColorMode.ARGB
                ? new int[]{24, 16, 8, 0} : new int[]{16, 8, 0};
        // Every mode but ARGB gets plain red, green and blue bars in this stub, whereas Chroma
        // shows each mode's own channels, such as hue, saturation and value for HSV.
        if (shifts.length == 3) {
            color |= 0xFF000000;
        }
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, 0);
        final View preview = new View(context);
        preview.setBackgroundColor(color);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * padding));
        for (final int shift : shifts) {
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress((color >>> shift) & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onColorSelected(color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_COLOR, color);
        outState.putString(KEY_MODE, requireArguments().getString(KEY_MODE));
    }

    public static class Builder {

        private int initialColor = Color.GRAY;
        private ColorMode colorMode = ColorMode.RGB;
        private ColorSelectListener listener;

        public Builder initialColor(int initialColor) {
            this.initialColor = initialColor;
            return this;
        }

        public Builder colorMode(ColorMode colorMode) {
            this.colorMode = colorMode;
            return this;
        }

        public Builder onColorSelected(ColorSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public ChromaDialog create() {
            Bundle args = new Bundle();
            args.putInt(KEY_COLOR, initialColor);
            args.putString(KEY_MODE, colorMode.name());
            ChromaDialog dialog = new ChromaDialog();
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }
    }
}
