package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class CollectionCardLinkTest extends LinkTestBase {

    @Test
    public void collectionShowsItsApps() throws Exception {
        String shown = open("sppage://collection_card?dataSourceId=1", CollectionCardActivity.class);
        assertTrue(shown, shown.contains("QuickNotes") && shown.contains("Star Voyage"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
