/*
 * JCE body with the card list at tag 0 and two ints at tags 1 and 2; the list is optional on the
 * wire, the ints always present.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A page of community cards. A negative nextIndex means there is no further page.
 */
public final class GetCommunityListBody extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static ArrayList<CommunityCardData> cache_RecommendCardList = new ArrayList<CommunityCardData>();
    public ArrayList<CommunityCardData> RecommendCardList = null;
    public int nextIndex = 0;
    public int type = 0;

    static {
        // Seeds the template with one CommunityCardData so list reads know the element type.
        cache_RecommendCardList.add(new CommunityCardData());
    }

    public GetCommunityListBody() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.RecommendCardList != null) {
            _os.write(this.RecommendCardList, 0);
        }
        _os.write(this.nextIndex, 1);
        _os.write(this.type, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.RecommendCardList = (ArrayList<CommunityCardData>) _is.read(cache_RecommendCardList, 0, false);
        // Each int read falls back to the field's current value when its tag is absent, so a
        // freshly built body keeps 0 for both.
        this.nextIndex = _is.read(this.nextIndex, 1, false);
        this.type = _is.read(this.type, 2, false);
    }
}
