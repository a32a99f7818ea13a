package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;

public class CollectionCardLinkTest extends AppTest {

    @Test
    public void collectionShowsItsApps() throws Exception {
        CollectionCardActivity collection = open("sppage://collection_card?dataSourceId=1", CollectionCardActivity.class);
        String shown = shown(collection);
        // the apps come after the collection's article and video rows: a person scrolls down to them
        RecyclerView list = collection.findViewById(R.id.content_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHost.settle();
        shown += shown(collection);
        assertTrue(shown, shown.contains("QuickNotes") && shown.contains("Star Voyage"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
