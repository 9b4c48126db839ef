// Stand-in for ML Kit text recognition (Chinese model; not served here): a plain replacement that lets the code run.
package com.google.mlkit.vision.text;

/** Options of one recognition model. */
public interface TextRecognizerOptionsInterface {
}
