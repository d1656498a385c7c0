// Stand-in for libpag (com.tencent.tav:libpag, native-only): a layer of an effect; nothing is rendered here.
package org.libpag;

import android.graphics.Matrix;

/** A layer and the matrix it is drawn with. */
public class PAGLayer {
    private final Matrix matrix = new Matrix();

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }
}
