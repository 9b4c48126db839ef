// Stand-in for ML Kit text recognition (Chinese model; not served here): a plain replacement that lets the code run.
// No recognition model is bundled: every image reads as carrying no text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            private boolean closed;

            @Override
            public Task<Text> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("TextRecognizer closed"));
                }
                if (image == null) {
                    return Tasks.forException(new IllegalArgumentException("no image"));
                }
                return Tasks.forResult(new Text(""));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
