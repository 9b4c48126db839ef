// Stand-in for ML Kit text recognition (Chinese model; not served here): a plain replacement that lets the code run.
package com.google.mlkit.vision.text;

/** The recognised text of one image. */
public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
