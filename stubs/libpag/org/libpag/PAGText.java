// Stand-in for libpag (com.tencent.tav:libpag, native-only): the text of an effect's text layer.
package org.libpag;

public class PAGText {
    public String text = "";
}
