/*
 * JCE struct of two always-written numbers, averageRating as a double at tag 0 and ratingCount as
 * a long at tag 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * An app's average score and the number of ratings behind it.
 */
public final class RatingInfo extends JceStruct {
    public double averageRating = 0.0;
    public long ratingCount = 0L;

    public RatingInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.averageRating, 0);
        _os.write(this.ratingCount, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag keeps the field's current value, 0 for a fresh instance.
        this.averageRating = _is.read(this.averageRating, 0, false);
        this.ratingCount = _is.read(this.ratingCount, 1, false);
    }
}
