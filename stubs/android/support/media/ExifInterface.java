// Stand-in for the pre-AndroidX support library's ExifInterface (not on Maven Central), which
// Picasso 2.71828 still calls: it hands on to androidx.exifinterface, which does the work.
package android.support.media;

import java.io.IOException;

public class ExifInterface extends androidx.exifinterface.media.ExifInterface {

    public ExifInterface(String filename) throws IOException {
        super(filename);
    }
}
