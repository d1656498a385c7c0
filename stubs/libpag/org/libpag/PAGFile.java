// Stand-in for libpag (com.tencent.tav:libpag, native-only): an effect file, known by its path; the file is not decoded.
package org.libpag;

import android.content.res.AssetManager;

/**
 * An effect file. Its size and its replaceable images and texts are unknown without decoding,
 * so it reports 0 of each; replacements are kept.
 */
public class PAGFile extends PAGComposition {
    private final String path;
    private final java.util.Map<Integer, PAGImage> images = new java.util.HashMap<>();
    private final java.util.Map<Integer, PAGText> texts = new java.util.HashMap<>();

    private PAGFile(String path) {
        super(0, 0);
        this.path = path;
    }

    /** A file for any non-empty path; null otherwise. */
    public static PAGFile Load(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        return new PAGFile(path);
    }

    /** A file for any non-empty asset name; null otherwise. */
    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        return new PAGFile("assets://" + fileName);
    }

    public int numImages() {
        return 0;
    }

    public int numTexts() {
        return 0;
    }

    public void replaceImage(int editableIndex, PAGImage image) {
        images.put(editableIndex, image);
    }

    public PAGText getTextData(int editableIndex) {
        PAGText text = texts.get(editableIndex);
        return text != null ? text : new PAGText();
    }

    public void replaceText(int editableIndex, PAGText textData) {
        texts.put(editableIndex, textData);
    }
}
