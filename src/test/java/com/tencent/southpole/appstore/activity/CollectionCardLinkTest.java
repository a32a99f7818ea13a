package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;

import org.junit.Test;

public class CollectionCardLinkTest extends AppTest {

    @Test
    public void collectionShowsItsApps() throws Exception {
        CollectionCardActivity collection = open("sppage://collection_card?dataSourceId=1", CollectionCardActivity.class);
        // the apps come after the collection's article and video rows: a person scrolls down to them
        String shown = shownToEnd(collection, R.id.content_list);
        assertTrue(shown, shown.contains("QuickNotes") && shown.contains("Star Voyage"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
