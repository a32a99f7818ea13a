package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class CollectionCardLinkTest extends AppTest {

    @Test
    public void collectionShowsItsApps() throws Exception {
        String shown = shown(open("sppage://collection_card?dataSourceId=1", CollectionCardActivity.class));
        assertTrue(shown, shown.contains("QuickNotes") && shown.contains("Star Voyage"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
