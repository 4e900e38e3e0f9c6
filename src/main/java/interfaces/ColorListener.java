package interfaces;

/** Receives the solid colour the colour picker returns. */
public interface ColorListener {
    void onColorSelected(int color);
}
